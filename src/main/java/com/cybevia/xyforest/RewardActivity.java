/*
 * Shows a reward shop in the inherited web view, with one button for the home page and one for the
 * orders page. setWebViewLoadURL reads the page templates, order prefix and user id from intent
 * extras. initUI needs these values, because it loads the home page at once. Each page URL is a
 * format template filled with the user id, the current time in seconds and a lowercase hex MD5
 * token. After every page load, the orders button is enabled or disabled by the URL prefix.
 */
package com.cybevia.xyforest;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.example.mwebview.R;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class RewardActivity extends UnityWebViewActivity {
	private ImageButton allCommodityButton, myPayButton;

	private String allCommodityUrl = null;
	private String myPayUrl = null;
	private String orderPrefix = null;
	private int mUserId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main1);
		configWebView();

		initUI();
	}

	/**
	 * 页面加载完成
	 */
	@Override
	public void WebView_PageFinished() {
		// 根据当前页面，是否启用订单按钮
		if (orderPrefix != null) {
			// Disabled while the page URL starts with the order prefix and enabled elsewhere; with
			// no prefix given, the button stays enabled.
			myPayButton.setEnabled(!mWebView.getUrl().startsWith(orderPrefix));
		}
	}

	@Override
	protected void setWebViewLoadURL() {
		allCommodityUrl = getIntent().getStringExtra("RewardURL");
		myPayUrl = getIntent().getStringExtra("OrdersURL");
		orderPrefix = getIntent().getStringExtra("OrdersPrefix");
		mUserId = getIntent().getIntExtra("UID", 0);
	}

	// 根据时间及用户ID生成校验令牌
	protected String getHomePageUrl() {
		long currentTime = System.currentTimeMillis() / 1000;
		String token = null;
		String key = "YOUR_LOBBY_KEY";
		int last_login = 1010;

		// The hash uses the current seconds minus a fixed 1010, but the URL carries the unshifted
		// currentTime.
		long sum_time = currentTime - last_login;

		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");
			// sum_time + mUserId is numeric addition before concatenation: sum 1000 and user 5
			// give "1005" followed by the key.
			md5.update((sum_time + mUserId + key).getBytes());
			byte[] hash = md5.digest();
			token = getString(hash);
			token = token.toLowerCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		// If the digest is unavailable, token stays null and a %s slot renders "null".
		return String.format(allCommodityUrl, mUserId, currentTime, token);
	}

	// 根据时间及用户ID生成校验令牌
	protected String getOrdersPageUrl() {
		long currentTime = System.currentTimeMillis() / 1000;
		String token = null;
		String key = "YOUR_LOBBY_KEY";
		int last_login = 1010;

		long sum_time = currentTime - last_login;

		MessageDigest md5;
		try {
			md5 = MessageDigest.getInstance("MD5");
			// Joined as text with slashes, unlike the home token: user 5 and sum 1000 give
			// "5/1000/" followed by the key.
			md5.update(Integer.toString(mUserId).concat("/").concat(Long.toString(sum_time)).concat("/").concat(key).getBytes());
			byte[] hash = md5.digest();
			token = getString(hash);
			token = token.toLowerCase();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return String.format(myPayUrl, mUserId, currentTime, token);
	}

	private void initUI() {
		mWebView.loadUrl(getHomePageUrl());

		// 全部商品按钮，点击加载首页
		allCommodityButton = findViewById(R.id.imagebutton_3);
		allCommodityButton.setEnabled(true);
		allCommodityButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mWebView.loadUrl(getHomePageUrl());
			}
		});

		// 我的订单按钮，点击加载订单页
		myPayButton = findViewById(R.id.imagebutton_4);
		myPayButton.setEnabled(true);
		myPayButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mWebView.loadUrl(getOrdersPageUrl());
			}
		});
	}

	private static final char[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',

	'6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

	private String getString(byte[] b) {
		StringBuffer resultSb = new StringBuffer();
		for (int i = 0; i < b.length; i++) {
			// Masking before the shift keeps the index in 0..15 for sign-extended bytes: 0xA3
			// yields 'A' then '3'.
			resultSb.append(HEX_DIGITS[(b[i] & 0xf0) >> 4]);
			// 取出这个字节的低位
			resultSb.append(HEX_DIGITS[b[i] & 0x0f]);
		}
		// Two uppercase hex characters per byte, so an MD5 digest gives 32 characters; callers
		// lowercase the result.
		return resultSb.toString();
	}
}
