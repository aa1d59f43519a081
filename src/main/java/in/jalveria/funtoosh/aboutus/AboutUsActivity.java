/*
 * Shows the static about-us layout and offers the app's shared main menu. Each handled menu item
 * starts another screen and returns true. Items it does not handle, and any exception thrown while
 * handling one, fall through to the base class. The favourite item opens the message pager only
 * when the database reports that favourite contents are ready; otherwise it shows a toast.
 */
package in.jalveria.funtoosh.aboutus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import in.jalveria.funtoosh.MainActivity;
import in.jalveria.funtoosh.R;
import in.jalveria.funtoosh.SubCategoryListActivity;
import in.jalveria.funtoosh.base.BaseActivity;
import in.jalveria.funtoosh.contents.ContentsFragmentActivity;
import in.jalveria.funtoosh.pref.OptionsActivity;

public class AboutUsActivity extends BaseActivity{

	// ---------------------------------------------------------------------------------------------------------------------------
	// Base Class Overrided Methods
	// ---------------------------------------------------------------------------------------------------------------------------
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{		
		// Any exception from the base setup or from inflating the layout is only printed, so the
		// activity stays open.
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.aboutus_activity);	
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
		// Returning true makes the inflated main menu visible.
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
					// This goes back to the main screen as this activity's parent instead of
					// starting a new copy on top of it.
					NavUtils.navigateUpTo(this, new Intent(this, MainActivity.class));
					return bReturn;

				case R.id.menu_favorite:
					// The boolean result decides the outcome. True opens the pager with no extras,
					// so it runs in delete mode because SHOW_FAV_ICON defaults to false. False
					// shows only a toast.
					if(MainActivity.GetDB().PrepareFavContents())
					{
						Intent i = new Intent(getApplicationContext(), ContentsFragmentActivity.class);
						startActivity(i);
					}
					else
						Toast.makeText(getApplicationContext(), "No favourite message is available", Toast.LENGTH_SHORT).show(); 
					return bReturn;
					
				case R.id.menu_mostviewed:
					{
						Intent i = new Intent(getApplicationContext(),SubCategoryListActivity.class);
						// The category name is passed as a fixed string under the CATEGORY key.
						i.putExtra("CATEGORY", "Funtime");
						startActivity(i);
					}
					return bReturn;

				case R.id.menu_preferences:
					Intent i = new Intent(getApplicationContext(),OptionsActivity.class);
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
}
