package in.jalveria.funtoosh.misc;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import in.jalveria.funtoosh.R;

/**
 * Untitled, non-cancelable dialog with a spinning progress bar, shown while a task runs.
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Activity activity)
	{
		super(activity);
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_progressbar);
		setCancelable(false);
	}
}
