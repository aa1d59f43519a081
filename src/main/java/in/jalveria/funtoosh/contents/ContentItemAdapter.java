/*
 * Binds rows of string maps into a list. It overrides SimpleAdapter's own binding and sets just
 * two fields per row: the counter from the "count" key and the message from the "mm_message" key,
 * rendered as HTML. The from and to arrays are passed to the base class, but getView does not use
 * them.
 */
package in.jalveria.funtoosh.contents;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import in.jalveria.funtoosh.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ContentItemAdapter extends SimpleAdapter {

	private Context m_objContext;
    private int m_nRowResourceId;
    /**
     * This is the same list object the caller passed in, so later changes to it show up the next
     * time the list is redrawn.
     */
    private ArrayList<HashMap<String, String>> m_listContents;
 
    public ContentItemAdapter(Context context, ArrayList<HashMap<String, String>> data, int nResource, String[] from, int[] to) 
    {
        super(context, data, nResource, from, to);
        m_objContext = context;
        m_nRowResourceId = nResource;
        m_listContents = data;
    }
	
    @Override
    public View getView(final int nPos, View convertView, ViewGroup parent)
	{
    	View rowView = null;
    	try
    	{
	        LayoutInflater inflater = (LayoutInflater) m_objContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	       
	        // convertView is never reused; every call inflates a new row view.
	        rowView = inflater.inflate(m_nRowResourceId, parent, false);
	        
	        TextView tvCount = (TextView)rowView.findViewById(R.id.txtCounter);
	        // For example, the first message loaded has "count" set to "1", so its row shows 1.
	        tvCount.setText(m_listContents.get(nPos).get("count"));
	        
	        TextView tvMsg = (TextView)rowView.findViewById(R.id.txtMessage);
			tvMsg.setText(Html.fromHtml(m_listContents.get(nPos).get("mm_message")));
    	}
    	catch (Exception e) {
			e.printStackTrace();
		}
		return rowView;
	}
}
