/*
 * Loads the address from the launching intent's "url" extra into a WebView with JavaScript on, and
 * keeps every link the page follows inside that same view instead of handing it to another app.
 */
package com.calbevel.pubchase;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * Shows the article page given in the "url" extra, as Mendeleev shows the Mendeley page.
 */
public class ArticleWebView extends SherlockFragmentActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.article_webview);

        final WebView webView = (WebView) this.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView that the host has handled the link, so it does
                // not also load it itself.
                return true;
            }
        });

        webView.loadUrl(this.getIntent().getStringExtra("url"));
    }
}
