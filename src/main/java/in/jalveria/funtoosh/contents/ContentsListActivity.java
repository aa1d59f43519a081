package in.jalveria.funtoosh.contents;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import in.jalveria.funtoosh.MainActivity;
import in.jalveria.funtoosh.R;
import in.jalveria.funtoosh.SubCategoryListActivity;
import in.jalveria.funtoosh.aboutus.AboutUsActivity;
import in.jalveria.funtoosh.base.BaseTask;
import in.jalveria.funtoosh.misc.Constants;
import in.jalveria.funtoosh.misc.HTTPInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentsListActivity extends ListActivity {
	 
  	JSONArray m_objMessageArray = null;
    ListView m_objLV = null;
    String m_strSubCategory = null;
    LoadAllMessages m_objLoadTask = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.contents_activity);
       
        // The shared list is cleared before loading, so any other screen still reading it, such as
        // an open pager, sees it empty until new rows arrive.
        MainActivity.GetDB().GetContentsList().clear();
        
        m_strSubCategory = getIntent().getStringExtra("SUB_CATEGORY");
        
        // Loading messages in Background Thread
        m_objLoadTask = new LoadAllMessages(this);
        m_objLoadTask.execute();
        
        // get list view
        m_objLV = getListView();
        
        // Launching new screen on Selecting Single ListItem
        m_objLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				
		        Log.d("ContentsListview", "Content Item List Clicked");
		        
		        try
		        {
                    Intent i = new Intent(getApplicationContext(), ContentsFragmentActivity.class);
                    i.putExtra("SHOW_FAV_ICON", true);
                    // The clicked row position becomes the pager page. This works because the
                    // adapter shows the shared list in the same order.
                    i.putExtra("POSITION", position);
                    startActivity(i);
		        }
		        catch(Exception ex)
		        {
		        	ex.printStackTrace();
		        }
			}
        }); 
    }

	
	// ---------------------------------------------------------------------------------------------------
	// Override functions of base class Activity
	// ---------------------------------------------------------------------------------------------------
	
	@Override
	protected void onDestroy() 
	{
		// A load still running must neither fill the shared list of the next screen nor dismiss
		// the dialog of this one after it is gone.
		m_objLoadTask.Stop();
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) 
	{
		super.onCreateOptionsMenu(menu);
	    getMenuInflater().inflate(R.menu.main_menu, menu);
	
	    return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) 
	{
		boolean bReturn = true;
		try
		{
			switch (item.getItemId()) 
			{
			  case R.id.menu_home:
			      	
			      	NavUtils.navigateUpTo(this, new Intent(this, MainActivity.class));
			      	return bReturn;
			
			  // Favourites is already handled here as a no-op, and it still consumes the event.
			  case R.id.menu_favorite:
			      	return bReturn;
	              			
			  case R.id.menu_mostviewed:
			      	{
			      		Intent i = new Intent(getApplicationContext(),SubCategoryListActivity.class);
			      		i.putExtra("CATEGORY", "Funtime");
			      		startActivity(i);
			      	}
			      	return bReturn;
			
			  case R.id.menu_preferences:
	              	// In this screen the preferences entry opens About Us, not OptionsActivity as
	              	// it does in AboutUsActivity.
	              	Intent i = new Intent(getApplicationContext(),AboutUsActivity.class);
	              	startActivity(i);
	              	
			      	return bReturn;
			
			  default:
			      break;
			}  
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Unhandled items and failures fall back to the base class
		bReturn = super.onOptionsItemSelected(item);
		return bReturn;
	}
	
    /**
     * Background Async Task to Load all messages by making HTTP Request
     * */
    class LoadAllMessages extends BaseTask 
    {
    	ArrayList<HashMap<String, String>> m_listMessages = new ArrayList<HashMap<String, String>>();

    	public LoadAllMessages(Activity a) 
    	{
    		super(a);
    	}

    	public void Stop()
    	{
    		cancel(true);
    		m_ProgessDlg.dismiss();
    	}

        /**
         * getting All messages from url
         * */
        protected Integer doInBackground(String... args) 
        {
        	// Result is 1 whenever the server returned text, even if parsing fails or success is
        	// not 1. It is 0 only for an empty response.
        	Integer nResult = 0;
        	
          	// Building Parameters
          	List<NameValuePair> params = new ArrayList<NameValuePair>();
          	params.add(new BasicNameValuePair("mm_subcategory", m_strSubCategory));
      	
            HTTPInterface objHTTP = new HTTPInterface();

            
        	// getting JSON string from URL
            String strResult = objHTTP.AccessDB(Constants.m_strAllMessageUrl, "GET", params);
            
            if(!"".equals(strResult))
            {
                loadMessages(strResult);
                
                nResult = 1;
            }
            
            return nResult;
        }

        /**
         * Runs on the background thread and collects the rows in the task's own list; onPostExecute
         * hands them to the shared list on the UI thread and attaches the adapter.
         */
        private void loadMessages(String strResult)
        {
            try {
                JSONObject jObj = new JSONObject(strResult);
              
                // Checking for SUCCESS TAG
                int success = jObj.getInt("success");             
                // Any success value other than 1 leaves the list empty without logging. A JSON
                // error aborts the loop and keeps the rows added so far.
                if (success == 1)
                {
                	// Getting Array of Messages
                	m_objMessageArray = jObj.getJSONArray("messages");
                	
                	// looping through All Messages                	
                	for (int i = 0; i < m_objMessageArray.length(); i++) 
                	{
                		JSONObject c = m_objMessageArray.getJSONObject(i);
                		
                		// Storing each json item in variable
                		String strUid = c.getString("uid");
                		String strSubCategory = c.getString("mm_subcategory");
                		String strMessage = c.getString("mm_message");
                			
                		// creating new HashMap
                		HashMap<String, String> map = new HashMap<String, String>();
                		
                		// adding each child node to HashMap key => value
                		map.put("count", Integer.toString(i + 1));
                		map.put("uid", strUid);
                		map.put("mm_subcategory", strSubCategory);
                		map.put("mm_message", strMessage);

                		m_listMessages.add(map);
                     }
                }
            }
            catch (JSONException e) 
            {
                e.printStackTrace();
            }
        }

        /**
         * After completing background task Dismiss the progress dialog
         * **/
        protected void onPostExecute(Integer nResult) 
        {
            // onPostExecute already runs on the UI thread, so the runOnUiThread call below only
            // queues the adapter setup.
            super.onPostExecute(nResult);
            
            // dismiss the dialog after getting all messages
            m_ProgessDlg.dismiss();
            MainActivity.GetDB().GetContentsList().addAll(m_listMessages);
            // updating UI from Background Thread
            ContentsListActivity.this.runOnUiThread(new Runnable() {
                public void run() {
            		
            		String[] from = {"count", "mm_message"};
            		               		
                    // Updating parsed JSON data into ListView
                    ListAdapter adapter = new ContentItemAdapter(ContentsListActivity.this, 
                    		                                             MainActivity.GetDB().GetContentsList(),
                                                                         R.layout.contents_listviewrow, from,
                                                                         new int[]{R.id.txtCounter,R.id.txtMessage});
                    
                    // updating listview
                    setListAdapter(adapter);
                }
            });
        }
    }    
}
