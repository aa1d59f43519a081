package in.jalveria.funtoosh.contents;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import in.jalveria.funtoosh.MainActivity;
import in.jalveria.funtoosh.R;

/**
 * One pager page showing the message at its page index in the shared contents list.
 */
public class ContentsPageFragment extends Fragment
{
    /** 
     * The argument key for the page number this fragment represents.
     */
    public static final String ARG_PAGE = "page";

    /** 
     * The fragment's page number, which is set to the argument value for {@link #ARG_PAGE}.
     */
    private int mPageNumber;
    
    /**
     * Factory method for this fragment class. Constructs a new fragment for the given page number.
     */
    public static ContentsPageFragment create(int pageNumber) 
    {
    	// Returns null if construction fails, and the pager adapter passes that null straight on.
    	ContentsPageFragment fragment = null;
    	
       	try
       	{
	    	fragment = new ContentsPageFragment();
	        Bundle args = new Bundle();
	        args.putInt(ARG_PAGE, pageNumber);
	        fragment.setArguments(args);   
       	}
       	catch(Exception e)
       	{
       		e.printStackTrace();
       	}
      
        return fragment;
    }

    public ContentsPageFragment() 
    {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The page number is kept in the arguments, not a field set by create. This lets the
        // framework restore it when it rebuilds the fragment.
        mPageNumber = getArguments().getInt(ARG_PAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) 
    {
        // On failure the container itself is returned as the view, so the page may show nothing.
        ViewGroup rootView = container;
        try
        {
        	// Inflate the layout containing a title and body text.
	   	    rootView = (ViewGroup) inflater.inflate(R.layout.contents_screenslidepage_fragment, container, false);	
	   	    	   	    
	   	    ((TextView) rootView.findViewById(android.R.id.text1)).setText(getString(R.string.title_template_step,mPageNumber + 1,MainActivity.GetDB().GetContentsList().size()));
	   	    
	   	    ((TextView) rootView.findViewById(android.R.id.text1)).setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
	
	   	    // The page number must still be a valid index. If the shared list shrank after the
	   	    // page was made, get throws and the error is only logged.
	   	    String strMsg = MainActivity.GetDB().GetContentsList().get(mPageNumber).get("mm_message");
	   	    
	   	    ((TextView) rootView.findViewById(R.id.txtContentMessage)).setText(Html.fromHtml(strMsg));
	   	    ((TextView) rootView.findViewById(R.id.txtContentMessage)).setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
        }
		return rootView;
    }

    /**
     * Returns the page number represented by this fragment object.
     */
    public int getPageNumber() 
    {
        return mPageNumber;
    }
}
