/*
 * Shows the subcategories of the category named in the CATEGORY extra and opens a content list for
 * the tapped one. loadSubCategory maps the category name to a string-array resource, builds a
 * CategoryModel that gives every row the same icon, and binds it through CategoryItemAdapter. A
 * tap only shows a toast when NetworkUtil reports no connection; otherwise the row name is sent as
 * SUB_CATEGORY to ContentsListActivity. The options menu is handled the same way as in
 * CategoryListActivity.
 */
package in.jalveria.funtoosh;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import in.jalveria.funtoosh.aboutus.AboutUsActivity;
import in.jalveria.funtoosh.base.BaseActivity;
import in.jalveria.funtoosh.contents.ContentsFragmentActivity;
import in.jalveria.funtoosh.contents.ContentsListActivity;
import in.jalveria.funtoosh.misc.NetworkUtil;

public class SubCategoryListActivity extends BaseActivity {

	private CategoryModel m_objModel = null;
	private ListView m_objListView = null;
	
	/**
	 * These must exactly match the names coming from Array_Category, since loadSubCategory
	 * compares them with equals. The Funtime menu item also sends the literal "Funtime".
	 */
	String cANNIVERSARY = "Anniversary";
	String cFESTIVALS = "Festivals";
	String cFUNTIME = "Funtime";
	String cGREETINGS = "Greetings";
	String cPERSONAL = "Personal";
	String cREGIONAL = "Regional";
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_category_activity);
		
		loadSubCategory();
	}
	
    private void loadSubCategory()
    {
    	try
    	{
    		Intent intent = getIntent();
    		
    		// This is null when the extra is absent. The equals call below then throws, and the
    		// catch leaves the list without an adapter.
    		String strCategory = intent.getStringExtra("CATEGORY");
    		
    		// Names that match none of the six constants fall back to Array_None; "Sports", for
    		// example, shows that array.
    		int nSubCategory = R.array.Array_None;
    		if (strCategory.equals(cANNIVERSARY))
    			nSubCategory = R.array.Array_Anniversary;
    		else if (strCategory.equals(cFESTIVALS))
    			nSubCategory = R.array.Array_Festivals;
    		else if (strCategory.equals(cFUNTIME))
    			nSubCategory = R.array.Array_Funtime;
    		else if (strCategory.equals(cGREETINGS))
    			nSubCategory = R.array.Array_Greetings;
    		else if (strCategory.equals(cPERSONAL))
    			nSubCategory = R.array.Array_Personal;
    		else if (strCategory.equals(cREGIONAL))
    			nSubCategory = R.array.Array_Regional;
    		
			String[] arrSubCategories = getResources().getStringArray(nSubCategory);
			// Every subcategory gets the same ic_subcategory icon, while ids still run 0..n-1 by
			// position.
			m_objModel = new CategoryModel(arrSubCategories, R.drawable.ic_subcategory);
			
        		
    		// One index string per item, as in CategoryListActivity; four subcategories give
    		// {"0","1","2","3"}.
    		String[] strIds = new String[m_objModel.m_arrItems.size()];
    		for (int nCnt = 0; nCnt < strIds.length; nCnt++)
    		{
    			strIds[nCnt] = Integer.toString(nCnt);
    		}
			    		
			CategoryItemAdapter objAdapter = new CategoryItemAdapter(this, R.layout.main_category_listviewrow, m_objModel, strIds);
            
			m_objListView = (ListView) findViewById(R.id.listView);
			m_objListView.setAdapter(objAdapter);
			m_objListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

    				@Override
    				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    					// Connectivity is checked on each tap, so rows stay listed while offline
    					// but only show the toast.
    					int nStatus = NetworkUtil.getConnectivityStatus(getApplicationContext());
    					if (NetworkUtil.TYPE_NOT_CONNECTED == nStatus)
    					{
    						Toast toast = Toast.makeText(getApplicationContext(), "Internet connection not available.", Toast.LENGTH_SHORT 	);
    						toast.show();
    					}
    					else
    					{
        					// The position equals the item id because CategoryModel numbers items
        					// in list order.
        					String strSubCategory = m_objModel.GetbyId(position).m_strName;
        					Intent i = new Intent(getApplicationContext(), ContentsListActivity.class);
        					i.putExtra("SUB_CATEGORY", strSubCategory);
        					startActivity(i);    						
    					}
    				}    				
    			}
            );   		
    	}
        catch (Exception ex)
        {
        	// Failures are only logged, and the screen stays open with whatever was bound before
        	// the exception.
        	ex.printStackTrace();
        }
    }

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.main_menu, menu);
	    
		return true;
	}

	@Override	
	public boolean onOptionsItemSelected(MenuItem item) 
	{
	    // Handle item selection
		try
		{
		    switch (item.getItemId()) 
		    {
		    case R.id.menu_home:
		    	// Go back main activity
		        NavUtils.navigateUpTo(this, new Intent(this, MainActivity.class));
		        return true;
		    	
		    case R.id.menu_favorite:
		    	
		    	// Prepare fav messages
		    	boolean bSuccess = MainActivity.GetDB().PrepareFavContents();
		    	// A false result from PrepareFavContents means there are no favourites, so a toast
		    	// replaces the viewer.
		    	if (bSuccess)
		    	{
		    		// Go to content preview activity
			        Intent i = new Intent(getApplicationContext(), ContentsFragmentActivity.class);
		    		startActivity(i);
		    		
		    		return true;
		    	}
		    	else
		    	{
		    		Toast toast = Toast.makeText(getApplicationContext(), "No favourite message is available", Toast.LENGTH_SHORT);
					toast.show();
		
					return true;
		    	}
		    		    	
		    case R.id.menu_mostviewed:
		        // Go to Funtime page
		        Intent i = new Intent(getApplicationContext(), SubCategoryListActivity.class);
				// Starts this activity again with Funtime as the category, even when Funtime is
				// already the category shown.
				i.putExtra("CATEGORY", "Funtime");
		        startActivity(i);
		        return true;
		        
		    case R.id.menu_preferences:
		        // Go to about us
		        i = new Intent(getApplicationContext(), AboutUsActivity.class);
		        startActivity(i);
		        return true;
		        
		    default:
		    	break;
		    }
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	    // Unhandled items and caught exceptions both end here and are passed to the superclass.
	    return super.onOptionsItemSelected(item);
	}			
}
