/*
 * Pages through the shared contents list, one message per page, starting at the page given by
 * POSITION. SHOW_FAV_ICON picks the mode for the favourite button. When true, it adds the current
 * message to favourites. When false, it deletes the message and returns to the main screen. Every
 * page change rebuilds the options menu so that the Previous item's state follows the current
 * page. Page indices match indices in MainActivity.GetDB().GetContentsList().
 */
package in.jalveria.funtoosh.contents;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import in.jalveria.funtoosh.CategoryListActivity;
import in.jalveria.funtoosh.MainActivity;
import in.jalveria.funtoosh.R;

public class ContentsFragmentActivity extends FragmentActivity {
    private PagerAdapter mPagerAdapter;
    private ViewPager m_vpMsg = null;
    /**
     * True when opened from the message list. The favourites path starts this screen without the
     * extra, so it gets false.
     */
    private Boolean m_bShowFavIcon = false;
    private int m_nCurrentPos = 0;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        try
        {
         	super.onCreate(savedInstanceState);
            setContentView(R.layout.contents_screenslide_activity);
            // The up arrow arrives as android.R.id.home in onOptionsItemSelected.
            getActionBar().setDisplayHomeAsUpEnabled(true);

             Intent intent = getIntent();
            
            m_bShowFavIcon = intent.getBooleanExtra("SHOW_FAV_ICON", false);
            
            // The start page defaults to 0 when no POSITION is given.
            m_nCurrentPos = intent.getIntExtra("POSITION", 0);
            
            // Instantiate a ViewPager and a PagerAdapter.
            m_vpMsg = (ViewPager) findViewById(R.id.pager);
            mPagerAdapter = new ScreenSlidePagerAdapter(getFragmentManager());
            m_vpMsg.setAdapter(mPagerAdapter);
            // The adapter must be set before this call. ViewPager clamps an index past the end to
            // the last page.
            m_vpMsg.setCurrentItem(m_nCurrentPos);
            
           // Calling invalidateOptionsMenu makes onCreateOptionsMenu run again for the newly
           // selected page.
           m_vpMsg.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // When changing pages, reset the action bar actions since they are dependent
                    // on which page is currently active.
                    invalidateOptionsMenu();
                }
            });
        }
        catch(Exception ex)
        {
        	ex.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) 
    {
    	super.onCreateOptionsMenu(menu);
        
    	getMenuInflater().inflate(R.menu.contents_screenslide_menu, menu);
    	
        // Previous is disabled only on the first page. For example, the third page has index 2, so
        // Previous is enabled. Next has no such check, and ViewPager clamps it at the last page.
        menu.findItem(R.id.menu_content_previous).setEnabled(m_vpMsg.getCurrentItem() > 0);
       
        if(!m_bShowFavIcon)
        {
        	// In delete mode the favourite icon is switched to the unfavourite drawable, matching
        	// what a tap on it will do.
        	menu.findItem(R.id.menu_content_favorite).setIcon(R.drawable.ic_contentmenu_unfavorite);
        }
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) 
    {
    	try
    	{
	        switch (item.getItemId()) 
	        {
		 		case android.R.id.home:
		          	
		 			NavUtils.navigateUpTo(this, new Intent(this, CategoryListActivity.class));
		          	return true;
		
		          	
		        case R.id.menu_content_next:
		          	
					m_vpMsg.setCurrentItem(m_vpMsg.getCurrentItem() + 1);
		          	return true;
		
		        case R.id.menu_content_previous:              
				   
		        	m_vpMsg.setCurrentItem(m_vpMsg.getCurrentItem() - 1);
		        	return true;                           	
		
			    case R.id.menu_content_favorite:
		                
		        	// The current page index is also the index of its message in the shared list.
		        	int nPos = m_vpMsg.getCurrentItem();
			        
		        	String strUID = MainActivity.GetDB().GetContentsList().get(nPos).get("uid");
			                
			        if(!m_bShowFavIcon)
			        {
			        	// The favourite row is deleted by its uid, then the screen returns to the
			        	// main activity.
			        	MainActivity.GetDB().DeleteRow(strUID);

			        	NavUtils.navigateUpTo(this, new Intent(this, MainActivity.class));
			        }
			        else
			        {
			        	String strSubCategory = MainActivity.GetDB().GetContentsList().get(nPos).get("mm_subcategory");					 
		
			        	String strMsg = MainActivity.GetDB().GetContentsList().get(nPos).get("mm_message");
					
			        	// Only a true result shows a toast; a false result gives no feedback.
			        	if(MainActivity.GetDB().AddRow(strUID, strSubCategory, strMsg))
			        		Toast.makeText(getApplicationContext(), "Message is added to favourite successfully", Toast.LENGTH_SHORT).show(); 
			        }
		          	return true;
			
		        case R.id.menu_content_send:
		            Intent intent = new Intent(Intent.ACTION_SEND);
		            intent.setType("text/plain");
		            intent.putExtra(Intent.EXTRA_SUBJECT, "funtoosh");
		            // fromHtml(...).toString() removes the markup, so the shared text is plain.
		            intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(MainActivity.GetDB().GetContentsList().get(m_vpMsg.getCurrentItem()).get("mm_message")).toString());
		            // The chooser title is an empty string.
		            startActivity(Intent.createChooser(intent, ""));
		            return true;
	            
	            default:
	            break;	          
	        }
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}	        
        // This is reached for unhandled items and for any exception caught above.
        return super.onOptionsItemSelected(item);    
    }

    
   	private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter 
    {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page fragment stores only its position and reads its message from the shared
            // list when it builds its view.
            return ContentsPageFragment.create(position);
        }

        @Override
        public int getCount() {
            // The page count is the shared list's current size, so an empty list gives no pages.
            return MainActivity.GetDB().GetContentsList().size();
        }
    }
}
