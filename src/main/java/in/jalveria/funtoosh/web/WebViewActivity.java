/*
 * Loads Constants.m_strSubmitUrl, read when the activity is created, into the layout's WebView.
 * Setting a plain WebViewClient keeps pages reached from there inside the view.
 */
package in.jalveria.funtoosh.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import in.jalveria.funtoosh.R;
import in.jalveria.funtoosh.misc.Constants;

/**
 * Shows the message server's submit page; its links and form stay inside the WebView.
 */
public class WebViewActivity extends Activity {

	WebView m_wvSubmit;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		try
		{
			super.onCreate(savedInstanceState);
			setContentView(R.layout.submit_activity);

			m_wvSubmit = (WebView) findViewById(R.id.webview);
			// Without a client, a followed link would be handed to another app; the default
			// WebViewClient lets the WebView load it itself.
			m_wvSubmit.setWebViewClient(new WebViewClient());
			m_wvSubmit.loadUrl(Constants.m_strSubmitUrl);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
}
