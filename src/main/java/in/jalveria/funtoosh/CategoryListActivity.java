/*
 * Shows the top-level category list and routes row taps and menu choices to other screens.
 * onCreate sets the layout and then calls loadCategory. loadCategory pairs the category names from
 * resources with six fixed drawables in a CategoryModel, builds one string id per item and hands
 * both to CategoryItemAdapter. Tapping a row sends that row's name as the CATEGORY extra to
 * SubCategoryListActivity. The options menu goes home, to favourites when the shared database
 * prepares some, to the Funtime subcategory list, or to the about screen.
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

public class CategoryListActivity extends BaseActivity {

	private CategoryModel m_objModel = null;
	private ListView m_objListView = null;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_category_activity);
		
        // Must run after setContentView, since loadCategory looks up R.id.listView in that layout.
        loadCategory();
	}
	
    private void loadCategory()
    {
    	try
    	{
			String[] arrCategory = getResources().getStringArray(R.array.Array_Category);
			// Icons are matched to names by index, so the drawable order must follow
			// Array_Category. With more than six names, the model constructor throws and the catch
			// below leaves the list without an adapter.
			m_objModel = new CategoryModel(arrCategory, new int[] {R.drawable.menu_anniversary, R.drawable.menu_festival, R.drawable.menu_funtime,
					R.drawable.menu_greetings, R.drawable.menu_personal, R.drawable.menu_regional});
			
    		// One id string per item, taken from its index; three items give {"0","1","2"}.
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
    					
    					// The row position can be used as the item id because CategoryModel
    					// numbers items 0..n-1 in list order.
    					String strCategory = m_objModel.GetbyId(position).m_strName;
    					Intent i = new Intent(getApplicationContext(), SubCategoryListActivity.class);
    					i.putExtra("CATEGORY", strCategory);
    					startActivity(i);
    				}    				
    			}
            );   		
    	}
        catch (Exception ex)
        {
        	// Failures are only logged, and the activity stays open with whatever was set up
        	// before the exception.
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

	    // Reached for unhandled items or after an exception, so the superclass handles the item.
	    return super.onOptionsItemSelected(item);
	}		
}
