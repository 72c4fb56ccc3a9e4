/*
 * Opens the URI it was started with in a JavaScript-enabled WebView under a Mendeley-titled action
 * bar, keeping all link navigation inside that WebView.
 */
package com.calbevel.pubchase;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

public class Mendeleev extends SherlockFragmentActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mendeleev);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(R.string.connect_to_mendeley);
		actionBar.setDisplayUseLogoEnabled(false);
		// A transparent drawable as the icon leaves the icon space empty.
		actionBar.setIcon(android.R.color.transparent);

		final WebView myWebView = (WebView) this.findViewById(R.id.webView);
		WebSettings webSettings = myWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		// The intent must carry a data URI, because toString is called on it below.
		final Uri data = this.getIntent().getData();
		
		myWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every link is loaded in the same WebView, and returning true marks the URL as
				// handled so no external browser opens.
				view.loadUrl(url);
				return true;
			}
		});

		myWebView.loadUrl(data.toString());

	}
}
