/*
 * Applies the intent's "Title" extra, inflates the pay layout, then sets up and loads the web
 * view.
 */
package com.cybevia.xyforest;

import android.os.Bundle;

import com.example.mwebview.R;

public class PayMoneyActivity extends UnityWebViewActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("Title"));
		setContentView(R.layout.activity_pay);
		// Must follow setContentView, since configWebView looks up the web view in this layout.
		configWebView();
	}
}
