/*
 * A runnable test that makes one MainActivity call from -D system properties and prints the title
 * and page of the activity it starts. The helpers next and page are shared with MainActivityTest.
 */
package com.cybevia.xyforest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.example.mwebview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start: launches MainActivity and makes the game scripts' call, from -D properties.
@RunWith(RobolectricTestRunner.class)
public class Start {
	// The activity that MainActivity asked for, built from the intent that it sent
	static Activity next(MainActivity main) throws Exception {
		Intent intent = shadowOf(main).getNextStartedActivity();
		// If nothing was started, the intent is null and this throws; the class is loaded by name
		// and must be an Activity.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	static String page(Activity activity) {
		// Gives null if the web view never loaded a URL.
		return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
	}

	@Test
	public void run() throws Exception {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Without -Dorientation, -1 is passed on.
		int orientation = Integer.getInteger("orientation", -1);
		String url = System.getProperty("url");
		// A set url chooses openUrl; otherwise the reward view is opened, with uid 0 when -Duid is
		// missing.
		if (url != null) {
			main.openUrl(url, orientation, System.getProperty("title"));
		} else {
			main.openRewardView(orientation, System.getProperty("shopUrl"), System.getProperty("ordersUrl"),
					System.getProperty("ordersPrefix"), Integer.getInteger("uid", 0), System.getProperty("uname"));
		}
		Activity activity = next(main);
		System.out.println("title: " + activity.getTitle() + "\npage: " + page(activity));
	}
}
