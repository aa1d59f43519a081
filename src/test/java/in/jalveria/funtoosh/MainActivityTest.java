/*
 * Robolectric tests of MainActivity's first screen and of the rate prompt it shows, which these
 * tests expect on the fifth launch once three days have passed. The prompt is driven by writing
 * the first-launch time straight into the AppRate preferences file and setting up MainActivity
 * repeatedly. promptShowing reads the latest AlertDialog, and answerPrompt clicks one of its three
 * buttons.
 */
package in.jalveria.funtoosh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.widget.Button;
import android.widget.TextView;

import in.jalveria.apprate.PrefsContract;
import in.jalveria.funtoosh.pref.OptionsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * One day in milliseconds, the same span as DateUtils.DAY_IN_MILLIS in AppRate.
	 */
	private static final long DAY = 24L * 60 * 60 * 1000;

	private SharedPreferences ratePrefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(PrefsContract.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
	}

	private Activity launch() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * The latest dialog may come from an earlier launch; isShowing tells an open prompt from one
	 * already answered and dismissed.
	 */
	private boolean promptShowing() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing();
	}

	private void answerPrompt(int nButton) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(nButton).performClick();
		// Idling the main looper runs the queued button handling, so the answer is committed
		// before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Launches the app up to its fifth launch, the first one three days ago; only the fifth may prompt. */
	private boolean promptOnFifthLaunchThreeDaysOn() {
		// Backdating the first launch works because init writes the date only when none is stored.
		// The loop starts at the stored count: from 0, launches 1 to 4 must not prompt and the
		// fifth decides; after one extra launch the loop runs only three times.
		ratePrefs().edit().putLong(PrefsContract.PREF_DATE_FIRST_LAUNCH, System.currentTimeMillis() - 3 * DAY).commit();
		for (long n = ratePrefs().getLong(PrefsContract.PREF_LAUNCH_COUNT, 0); n < 4; n++) {
			launch();
			assertFalse(promptShowing());
		}
		launch();
		return promptShowing();
	}

	@Test
	public void launcherStartsMainActivityWithTextsAndButtons() {
		// The launcher intent resolved from the manifest must target MainActivity.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("in.jalveria.funtoosh");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals("Sharing Message Made Easy!!!", ((TextView) main.findViewById(R.id.txtAppTheme)).getText().toString());
		assertTrue(((TextView) main.findViewById(R.id.txtAppInfo)).getText().toString().startsWith("Enjoy sharing"));
		assertEquals("Select message", ((Button) main.findViewById(R.id.btnSelectMessage)).getText().toString());
		assertEquals("Submit message", ((Button) main.findViewById(R.id.btnSubmitMessage)).getText().toString());
		// A first launch must not prompt.
		assertFalse(promptShowing());
	}

	@Test
	public void ratePromptOnFifthLaunchAfterThreeDaysAndNoThanksStopsIt() {
		assertTrue(promptOnFifthLaunchThreeDaysOn());
		// No thanks sets the don't-show flag, so the next launch shows nothing.
		answerPrompt(AlertDialog.BUTTON_NEGATIVE);
		launch();
		assertFalse(promptShowing());
	}

	@Test
	public void rateOpensStorePage() {
		assertTrue(promptOnFifthLaunchThreeDaysOn());
		answerPrompt(AlertDialog.BUTTON_POSITIVE);
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store intent carries the market details URI for this package.
		assertEquals("market://details?id=in.jalveria.funtoosh", store.getDataString());
		launch();
		assertFalse(promptShowing());
	}

	@Test
	public void laterAsksAgainOnlyAfterTheMinimumsPassAnew() {
		assertTrue(promptOnFifthLaunchThreeDaysOn());
		// Later resets the count to 0 and the first date to now, so the next launch, count 1, must
		// not prompt, while the helper's backdating lets the fifth launch prompt again.
		answerPrompt(AlertDialog.BUTTON_NEUTRAL);
		launch();
		assertFalse(promptShowing());
		assertTrue(promptOnFifthLaunchThreeDaysOn());
	}

	@Test
	public void preferencesOptionKeepsTheRatePromptAway() {
		Activity main = launch();
		shadowOf(main).clickMenuItem(R.id.menu_preferences);
		Intent options = shadowOf(main).getNextStartedActivity();
		assertEquals(OptionsActivity.class.getName(), options.getComponent().getClassName());
		OptionsActivity prefs = Robolectric.buildActivity(OptionsActivity.class, options).setup().get();
		CheckBoxPreference dontAsk = (CheckBoxPreference) prefs.findPreference(PrefsContract.PREF_DONT_SHOW_AGAIN);
		// Position 0 is the only checkbox; once it is checked, init returns early and the fifth
		// launch must not prompt.
		prefs.getListView().performItemClick(null, 0, 0);
		assertTrue(dontAsk.isChecked());
		prefs.finish();
		assertFalse(promptOnFifthLaunchThreeDaysOn());
	}
}
