/*
 * Lists the About Us headers from Contents.m_arrHeader and, on a tap, passes the tapped position
 * to the ContentFragment registered under R.id.viewers so it shows that page.
 */
package in.jalveria.funtoosh.aboutus;

import android.app.ListFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import in.jalveria.funtoosh.R;

/**
 * The About Us header list; a tap shows that page in the ContentFragment beside it.
 */
public class HeaderFragment extends ListFragment {

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// Each row is inflated from aboutus_header_fragment, with the header text placed in
		// txtHeader.
		setListAdapter(new ArrayAdapter<String>(getActivity(), R.layout.aboutus_header_fragment, R.id.txtHeader, Contents.m_arrHeader));
	}

	@Override
	public void onListItemClick(ListView l, View v, int nPos, long id) 
	{
		// findFragmentById returns null when no fragment has that id; the call then throws, is
		// only logged, and the tap does nothing.
		try
		{
			((ContentFragment) getFragmentManager().findFragmentById(R.id.viewers)).updateContent(nPos);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
