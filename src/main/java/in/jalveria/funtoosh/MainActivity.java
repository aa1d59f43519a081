/*
 * Acts as the entry screen. It creates the DBManager that other screens reach through the static
 * GetDB, fills two text views from HTML strings, wires buttons to the category list and web view
 * screens, and sets up AppRate with thresholds of 3 days and 5 launches. It handles the same
 * options menu as the list screens: home does nothing here and preferences opens OptionsActivity.
 * Because the database lives in a static field, favourite handling in the other activities depends
 * on this onCreate having run first in the process.
 */
package in.jalveria.funtoosh;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import in.jalveria.apprate.AppRate;
import in.jalveria.funtoosh.base.BaseActivity;
import in.jalveria.funtoosh.contents.ContentsFragmentActivity;
import in.jalveria.funtoosh.misc.DBManager;
import in.jalveria.funtoosh.pref.OptionsActivity;
import in.jalveria.funtoosh.web.WebViewActivity;

public class MainActivity extends BaseActivity {
	
	Button 		m_btnAboutUs;
	Button 		m_btnSelectMsg;
	Button 		m_btnSubmit;
	TextView 	m_tvInfo;
	TextView 	m_tvTheme;
	
	/**
	 * Static so that other activities can reach it. It is null until the first onCreate and is
	 * replaced by a new instance each time this activity is created.
	 */
	private static DBManager m_dbMgr = null;
	
	public static DBManager GetDB()
    {
    	return m_dbMgr;
    }
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.main_activity);
			
			// Instance DB
			m_dbMgr = new DBManager(this);
			
			m_tvTheme = (TextView) findViewById(R.id.txtAppTheme);
			// The markup is parsed by Html.fromHtml into styled text rather than shown as literal
			// tags.
			String strTheme = "<font size=\"20dip\" color=\"#fd0612\"><b>Sharing Message Made Easy!!!</b></font>";
			m_tvTheme.setText(Html.fromHtml(strTheme));
			
			m_tvInfo = (TextView) findViewById(R.id.txtAppInfo);
			String strInfo = "<i>Enjoy sharing nice, short and sweet messages for every occasion.</i>";
			m_tvInfo.setText(Html.fromHtml(strInfo));
			
			m_btnSelectMsg = (Button) findViewById(R.id.btnSelectMessage);
			m_btnSelectMsg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					
					Intent i = new Intent(getApplicationContext(), CategoryListActivity.class);
					startActivity(i);
				}
			});
			
			m_btnSubmit = (Button) findViewById(R.id.btnSubmitMessage);
			m_btnSubmit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Go to web view page
			        Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
			        startActivity(intent);
				}
			});	        
			
			// Show App Rate Dialog after 3 days and 5 launches
			new AppRate(this)
		        .setMinDaysUntilPrompt(3L)
		        .setMinLaunchesUntilPrompt(5L)
		        .init();
		}
		catch (Exception ex)
		{
			// super.onCreate runs inside this try too, so any failure is only logged and the
			// screen may be left partly wired.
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

		        // Already on the home screen, so the item is consumed without navigating.
		        return true;
		    	
		    case R.id.menu_favorite:
		    	
		    	// Prepare fav messages
		    	boolean bSuccess = GetDB().PrepareFavContents();
		    	if (bSuccess)
		    	{
		    		// Go to content preview activity
			        Intent i = new Intent(getApplicationContext(), ContentsFragmentActivity.class);
			        // Opens the favourites viewer at its first entry, index 0.
			        i.putExtra("POSITION", 0);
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
		        // Go to preferences
		        i = new Intent(getApplicationContext(), OptionsActivity.class);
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

	    // Reached for unhandled items or after a caught exception.
	    return super.onOptionsItemSelected(item);
	}		

}
