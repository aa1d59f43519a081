/*
 * Shows one entry of the about-us texts, chosen by the host activity's POSITION extra, as HTML in
 * a single text view. onCreateView sets m_tvContent before its first call to updateContent, and
 * later calls reuse that same view.
 */
package in.jalveria.funtoosh.aboutus;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.jalveria.funtoosh.R;

public class ContentFragment extends Fragment {
	
    TextView m_tvContent = null;

	@Override
	public View  onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) 
	{
		View viewer = null;
		try
		{			
			// When the extra is missing it defaults to 0, the first entry.
			int nPos = getActivity().getIntent().getIntExtra("POSITION",0); 
			
	        viewer = inflater.inflate(R.layout.aboutus_content_fragment,  container,  false);
	        
	        m_tvContent = (TextView)viewer.findViewById(R.id.textSample);
	        
	        updateContent(nPos);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return viewer;
 }

	/**
	 * Renders Contents.m_arrContent[nPos] as styled text. The only valid indices are 0 to 2; any
	 * other index throws inside the try, the exception is printed, and the view keeps its previous
	 * text.
	 */
	public void updateContent(int nPos)
	{
		try
		{
			m_tvContent.setText(Html.fromHtml(Contents.m_arrContent[nPos]));
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
