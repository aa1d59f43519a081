/*
 * Base for the app's background loaders. It is an AsyncTask with String arguments, String progress
 * and an Integer result. onPreExecute runs on the UI thread before doInBackground and shows a
 * progress dialog built for the given activity. Subclasses must dismiss that dialog themselves
 * when they finish or stop.
 */
package in.jalveria.funtoosh.base;

import android.app.Activity;
import android.os.AsyncTask;

import in.jalveria.funtoosh.misc.CustomProgressDialog;

public abstract class BaseTask extends AsyncTask<String, String, Integer> 
{
	// ----------------------------------------------------------------------------------------------------------------------------------
	// Member Variable Section
	// ----------------------------------------------------------------------------------------------------------------------------------
	protected CustomProgressDialog 	m_ProgessDlg;
	/**
	 * Kept only so the progress dialog can be created later.
	 */
	private Activity 				m_Activity;

	// ----------------------------------------------------------------------------------------------------------------------------------
	// Constructor
	// ----------------------------------------------------------------------------------------------------------------------------------
	public BaseTask(Activity activity)
	{
		m_Activity = activity;
	}
	
	// ----------------------------------------------------------------------------------------------------------------------------------
	// Override functions of base class
	// ----------------------------------------------------------------------------------------------------------------------------------
	@Override
	protected void onPreExecute() 
	{
		// The dialog field is null until execute() reaches this point, so subclasses must not
		// dismiss it before that.
		super.onPreExecute();

		m_ProgessDlg = new CustomProgressDialog(m_Activity);
		m_ProgessDlg.show();
	}	
}
