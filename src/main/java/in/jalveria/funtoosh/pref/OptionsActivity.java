/*
 * Builds its preference screen in code with one checkbox bound to
 * PrefsContract.PREF_DONT_SHOW_AGAIN. Pointing the PreferenceManager at
 * PrefsContract.SHARED_PREFS_NAME makes the checkbox read and write the file AppRate.init checks.
 * Checking it therefore silences the rate prompt, and a Rate or No thanks answer shows up here as
 * checked.
 */
package in.jalveria.funtoosh.pref;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import in.jalveria.apprate.PrefsContract;
import in.jalveria.funtoosh.R;

/**
 * The app's preferences: the rate prompt's "don't ask again", kept in the AppRate preferences file.
 */
public class OptionsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.options_activity);

			// Set before the screen and the checkbox are created, so that they use this file
			// rather than the default one.
			getPreferenceManager().setSharedPreferencesName(PrefsContract.SHARED_PREFS_NAME);
			PreferenceScreen objScreen = getPreferenceManager().createPreferenceScreen(this);

			CheckBoxPreference objDontShow = new CheckBoxPreference(this);
			objDontShow.setKey(PrefsContract.PREF_DONT_SHOW_AGAIN);
			objDontShow.setTitle("Don't ask to rate the app");
			objDontShow.setSummary("The rate prompt is not shown again");
			objScreen.addPreference(objDontShow);

			setPreferenceScreen(objScreen);
		}
		catch (Exception ex)
		{
			// Any failure is only logged, leaving the activity with whatever was set up before it.
			ex.printStackTrace();
		}
	}
}
