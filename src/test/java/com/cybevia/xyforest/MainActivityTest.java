/*
 * Drives MainActivity's two entry points under Robolectric and checks the activity each one
 * starts. Start.next builds that activity from the intent MainActivity sent, and Start.page reads
 * the URL its web view last loaded. click stands in for a finished page load so the button state
 * can be checked after each navigation.
 */
package com.cybevia.xyforest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.example.mwebview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * The shop format filled with uid 7, a number, and 32 lowercase hex characters.
	 */
	static final String SHOP = "s\\?7&\\d+&[0-9a-f]{32}";

	static Activity reward(String ordersPrefix) throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Orientation 0, shop and orders formats, the given orders prefix, uid 7 and user name
		// "ann".
		main.openRewardView(0, "s?%d&%d&%s", "o/%d/%d/%s", ordersPrefix, 7, "ann");
		return Start.next(main);
	}

	// Clicks, finishes the page through the web view's client; is "my orders" on?
	static boolean click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		WebView web = activity.findViewById(R.id.webview);
		// Robolectric does not finish page loads itself, so the client's callback is called by
		// hand with the last loaded URL.
		shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
		return activity.findViewById(R.id.imagebutton_4).isEnabled();
	}

	@Test
	public void openUrlShowsThePayPage() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.openUrl("pay", 1, "Pay");
		Activity pay = Start.next(main);
		assertEquals("pay", Start.page(pay));
		assertEquals("Pay", pay.getTitle());
		assertEquals(1, pay.getRequestedOrientation());
	}

	@Test
	public void openRewardViewLoadsTheSignedShop() throws Exception {
		Activity shop = reward(null);
		assertTrue(Start.page(shop).matches(SHOP));
		// With no orders prefix, the orders button stays enabled after it is clicked.
		assertTrue(click(shop, R.id.imagebutton_4));
	}

	@Test
	public void buttonsLoadSignedPagesAndOrdersIsOffOnOrders() throws Exception {
		Activity shop = reward("o/");
		// With prefix "o/", the orders page loaded by the click starts with it, so the orders
		// button is disabled.
		assertFalse(click(shop, R.id.imagebutton_4));
		assertTrue(Start.page(shop).matches("o/7/\\d+/[0-9a-f]{32}"));
		// Going back to the shop page re-enables the orders button.
		assertTrue(click(shop, R.id.imagebutton_3));
		assertTrue(Start.page(shop).matches(SHOP));
	}
}
