package com.sdk.play800.demo;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start: Robolectric hosts MainActivity, taps each id name in the system property
 * "tap" (comma-separated; "back" presses the back key), then closes it. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void run() {
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = app.get();
		for (String name : System.getProperty("tap", "").split(",")) {
			if (name.equals("back")) {
				activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			} else if (!name.isEmpty()) {
				activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName())).performClick();
			}
		}
		app.pause().stop().destroy();
	}
}
