/*
 * Base activity that shows the page named by its launching intent. onCreate applies the
 * "Orientation" extra. A subclass sets a layout holding a webview id and then calls configWebView,
 * which enables JavaScript, routes page-finished events to the overridable WebView_PageFinished,
 * and loads the "URL" extra.
 */
package com.cybevia.xyforest;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.mwebview.R;

public class UnityWebViewActivity extends Activity {
	protected WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without the extra, the current requested orientation is kept.
		setRequestedOrientation(getIntent().getIntExtra("Orientation", getRequestedOrientation()));
	}

	protected void configWebView() {
		mWebView = findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				WebView_PageFinished();
			}
		});
		setWebViewLoadURL();
	}

	/**
	 * Empty hook; subclasses override it to react after each page load.
	 */
	public void WebView_PageFinished() {
	}

	protected void setWebViewLoadURL() {
		mWebView.loadUrl(getIntent().getStringExtra("URL"));
	}
}
