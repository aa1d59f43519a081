/*
 * Counts app launches and the time since the first one in a private preferences file, and shows a
 * three-button rate dialog once both reach the configured minimums; each answer is written back to
 * the same file. The host activity builds it, optionally chains the two setters, then calls init
 * on a launch, and the instance is also the dialog's click listener. The don't-show flag, the
 * launch count and the first-launch time live under PrefsContract.SHARED_PREFS_NAME, so anything
 * else writing that flag also silences the prompt.
 */
package in.jalveria.apprate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.format.DateUtils;

/**
 * Asks the user to rate the app once it was launched often enough over enough days.
 */
public class AppRate implements DialogInterface.OnClickListener {

	/**
	 * Used for the preferences file, the app label, the dialog and the store intent.
	 */
	private Activity m_hostActivity;
	private SharedPreferences m_prefs;
	/**
	 * Both minimums default to 0, so without the setters the very first init already prompts:
	 * count 1 >= 0 and now >= first launch + 0 days.
	 */
	private long m_nMinLaunchesUntilPrompt = 0;
	private long m_nMinDaysUntilPrompt = 0;

	public AppRate(Activity hostActivity)
	{
		m_hostActivity = hostActivity;
		m_prefs = hostActivity.getSharedPreferences(PrefsContract.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	public AppRate setMinLaunchesUntilPrompt(long nMinLaunchesUntilPrompt)
	{
		m_nMinLaunchesUntilPrompt = nMinLaunchesUntilPrompt;
		return this;
	}

	public AppRate setMinDaysUntilPrompt(long nMinDaysUntilPrompt)
	{
		m_nMinDaysUntilPrompt = nMinDaysUntilPrompt;
		return this;
	}

	/**
	 * Counts this launch and shows the dialog once the launches and days reach their minimums.
	 */
	public void init()
	{
		// Once the flag is set, nothing more is counted, so the stored count and first date stay
		// as they were.
		if (m_prefs.getBoolean(PrefsContract.PREF_DONT_SHOW_AGAIN, false))
			return;

		SharedPreferences.Editor editor = m_prefs.edit();

		// A missing key reads as 0, so the first launch stores 1.
		long nLaunchCount = m_prefs.getLong(PrefsContract.PREF_LAUNCH_COUNT, 0) + 1;
		editor.putLong(PrefsContract.PREF_LAUNCH_COUNT, nLaunchCount);

		long nDateFirstLaunch = m_prefs.getLong(PrefsContract.PREF_DATE_FIRST_LAUNCH, 0);
		// 0 means no first launch was recorded yet; the time is stored once here and kept until a
		// Later answer overwrites it.
		if (nDateFirstLaunch == 0)
		{
			nDateFirstLaunch = System.currentTimeMillis();
			editor.putLong(PrefsContract.PREF_DATE_FIRST_LAUNCH, nDateFirstLaunch);
		}
		// Committed before the check, so this launch is counted even if the dialog is never
		// answered.
		editor.commit();

		// Both conditions must hold. With 5 launches and 3 days, the fifth launch prompts only if
		// at least 3 * 86,400,000 ms have passed since the first; a sixth launch on day 3 prompts
		// if the fifth was too early.
		if (nLaunchCount >= m_nMinLaunchesUntilPrompt
				&& System.currentTimeMillis() >= nDateFirstLaunch + m_nMinDaysUntilPrompt * DateUtils.DAY_IN_MILLIS)
		{
			// The app's label from its application info, put into the title and the message.
			CharSequence strAppName = m_hostActivity.getApplicationInfo().loadLabel(m_hostActivity.getPackageManager());
			new AlertDialog.Builder(m_hostActivity)
				.setTitle("Rate " + strAppName)
				.setMessage("If you enjoy using " + strAppName + ", please take a moment to rate it. Thanks for your support!")
				.setPositiveButton("Rate", this)
				.setNeutralButton("Later", this)
				.setNegativeButton("No thanks", this)
				.show();
		}
	}

	@Override
	public void onClick(DialogInterface dialog, int nWhich)
	{
		SharedPreferences.Editor editor = m_prefs.edit();
		switch (nWhich)
		{
		case DialogInterface.BUTTON_POSITIVE:
			try
			{
				// A failure to open the store page is only logged; the flag below is still set, so
				// the prompt does not come back.
				m_hostActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + m_hostActivity.getPackageName())));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			editor.putBoolean(PrefsContract.PREF_DONT_SHOW_AGAIN, true);
			break;

		case DialogInterface.BUTTON_NEGATIVE:
			editor.putBoolean(PrefsContract.PREF_DONT_SHOW_AGAIN, true);
			break;

		case DialogInterface.BUTTON_NEUTRAL:
			// Ask again once the minimums pass anew
			editor.putLong(PrefsContract.PREF_LAUNCH_COUNT, 0);
			// Storing now rather than 0 keeps the next init from replacing it. With minimums of 5
			// and 3, the prompt waits for five more launches and three more days.
			editor.putLong(PrefsContract.PREF_DATE_FIRST_LAUNCH, System.currentTimeMillis());
			break;

		default:
			break;
		}
		editor.commit();
		// The answer is committed before the dialog closes.
		dialog.dismiss();
	}
}
