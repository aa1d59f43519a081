/*
 * Binds each id string to a list row by parsing it as an integer, looking that item up in the
 * CategoryModel and putting its icon resource and name into the row's ImageView and TextView. Rows
 * are recycled through convertView, or else inflated from the layout id given to the constructor.
 */
package in.jalveria.funtoosh;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row per id string; each row shows the icon and name of the model's item with that id.
 */
public class CategoryItemAdapter extends ArrayAdapter<String> {

	private Context m_objContext;
	private int m_nRowResourceId;
	private CategoryModel m_objModel;
	private String[] m_arrIds;

	public CategoryItemAdapter(Context context, int nResource, CategoryModel objModel, String[] arrIds)
	{
		super(context, nResource, arrIds);
		m_objContext = context;
		m_nRowResourceId = nResource;
		m_objModel = objModel;
		m_arrIds = arrIds;
	}

	@Override
	public View getView(int nPos, View convertView, ViewGroup parent)
	{
		View rowView = convertView;
		try
		{
			if (rowView == null)
			{
				LayoutInflater inflater = (LayoutInflater) m_objContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(m_nRowResourceId, parent, false);
			}

			// Any exception from parsing, lookup or binding is only logged and the row is returned
			// as far as it got, so a recycled row can keep the previous item's icon and text.
			CategoryItem objItem = m_objModel.GetbyId(Integer.parseInt(m_arrIds[nPos]));

			((ImageView) rowView.findViewById(R.id.imageView)).setImageResource(objItem.m_nIconFile);
			((TextView) rowView.findViewById(R.id.textView)).setText(objItem.m_strName);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return rowView;
	}
}
