package in.jalveria.funtoosh;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void launcherStartsMainActivityWithTextsAndButtons() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("in.jalveria.funtoosh");
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals("Sharing Message Made Easy!!!", ((TextView) main.findViewById(R.id.txtAppTheme)).getText().toString());
		assertTrue(((TextView) main.findViewById(R.id.txtAppInfo)).getText().toString().startsWith("Enjoy sharing"));
		assertEquals("Select message", ((Button) main.findViewById(R.id.btnSelectMessage)).getText().toString());
		assertEquals("Submit message", ((Button) main.findViewById(R.id.btnSubmitMessage)).getText().toString());
	}
}
