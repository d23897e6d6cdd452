/*
 * Drives MainActivity under Robolectric and checks what reaches ZSwanCore by reading System.out,
 * since each ZSwanCore method shown prints what it receives or calls a listener. Before each test,
 * start redirects System.out into the buffer and only then builds the activity, so the lines
 * printed during setup are captured; restore puts the real stream back afterwards. Tests tap views
 * by id name, or send key and lifecycle events, then match the printed text by prefix, suffix or
 * substring, or parse one printed map with fields.
 */
package com.sdk.play800.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;
	private ActivityController<MainActivity> app;
	private MainActivity activity;

	@Before
	public void start() {
		stdout = System.out;
		// This must come before setup, because setup already prints the init, start and resume
		// lines.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		app = Robolectric.buildActivity(MainActivity.class).setup();
		activity = app.get();
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	private String printed() {
		// Decoded as UTF-8, the charset the stream encodes with, so the Chinese result lines
		// compare exactly.
		return out.toString(StandardCharsets.UTF_8);
	}

	private void tap(String name) {
		activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName())).performClick();
	}

	/** The fields of the map printed at the end of the line that starts with prefix. */
	private Map<String, String> fields(String prefix) {
		// The first line carrying the prefix wins, so a prefix printed twice only checks its first
		// map.
		for (String line : printed().split("\n")) {
			if (line.startsWith(prefix + " {")) {
				Map<String, String> map = new HashMap<>();
				// For "pay {a=1, b=2}" with prefix "pay", cutting from 5 to length-1 leaves "a=1,
				// b=2"; a value containing ", " would split wrongly.
				for (String field : line.substring(prefix.length() + 2, line.length() - 1).split(", ")) {
					// A limit of -1 keeps an empty value, so "a=" yields the pair ["a", ""]
					// instead of an array of one.
					String[] pair = field.split("=", -1);
					map.put(pair[0], pair[1]);
				}
				return map;
			}
		}
		// Fails with the whole output, which shows what was printed instead.
		throw new AssertionError("no line " + prefix + " in " + printed());
	}

	@Test
	public void startInitialisesSdk() {
		// Setup runs create, start and resume in order, so the init result line must come before
		// the start and resume lines.
		assertTrue(printed().startsWith("初始化成功\nonStart\nonResume\n"));
	}

	@Test
	public void loginShowsFloatingView() {
		tap("loginBtn");
		assertTrue(printed().endsWith("登陆成功\nshowFolatcent: floating view shown\n"));
	}

	@Test
	public void changeAccountShowsFloatingViewAgain() {
		tap("changeAccountBtn");
		assertTrue(printed().endsWith("showFolatcent: floating view shown\n切换账号成功\n"));
	}

	@Test
	public void payHandsOrderToSdkAndPrintsUnpaid() {
		// Taken before the tap, so the bounds below prove that gameOrder is a millisecond
		// timestamp made during the tap.
		long before = System.currentTimeMillis();
		tap("payBtn");
		Map<String, String> order = fields("pay");
		assertEquals(new HashSet<>(Arrays.asList("gameOrder", "server", "money", "goodsId", "goodName",
				"gooddescribe", "goodsNum", "roleLevel", "rolename", "roleid", "serverName", "pext", "vipLevel")),
				order.keySet());
		long gameOrder = Long.parseLong(order.get("gameOrder"));
		assertTrue(gameOrder >= before && gameOrder <= System.currentTimeMillis());
		// ZSwanCore.pay answers code 0, so the unpaid line is expected last.
		assertTrue(printed().endsWith("支付失败\n"));
	}

	@Test
	public void logoutAccount() {
		tap("logoutaccount");
		assertTrue(printed().endsWith("注销成功\n"));
	}

	@Test
	public void exitButtonExitsThroughSdk() {
		tap("logoutBtn");
		assertTrue(printed().endsWith("logoutBtnlogoutBtn\n退出成功\n"));
		// exitGame calls finish on the activity it is given.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void reportsGameData() {
		for (String name : new String[] {"loginserver", "logincreate", "loginRoleLevel", "entryGameView", "loginServerBefore"}) {
			tap(name);
		}
		HashSet<String> roleFields = new HashSet<>(Arrays.asList("serverId", "serverName", "roleid", "rolename",
				"roleLevel", "roleCTime", "roleLevelMTime", "vip"));
		for (String type : new String[] {"loginServer", "createRoleInfo", "postRoleLevel", "enterGameView"}) {
			assertEquals(roleFields, fields("sendInfoAboutGame " + type).keySet());
		}
		// Unlike the other four report types, loginServerBefore must carry exactly serverId with
		// value "1".
		assertEquals(Map.of("serverId", "1"), fields("sendInfoAboutGame loginServerBefore"));
	}

	@Test
	public void backKeyExitsThroughSdk() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(printed().endsWith("退出成功\n"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void heldBackKeyAndLoginRoleInfoDoNothing() {
		String before = printed();
		// The last argument is a repeat count of 1, the form a held key takes, which must neither
		// exit nor finish.
		activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 1));
		tap("loginRoleInfo");
		assertEquals(before, printed());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void lifecycleAndSystemEventsReachSdk() {
		// Orientation is changed on a copy so that configurationChange is handed a configuration
		// that differs from the current one.
		Configuration landscape = new Configuration(activity.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		app.pause().stop().restart().resume().windowFocusChanged(true).newIntent(new Intent("next"))
				.configurationChange(landscape);
		activity.onActivityResult(7, 1, null);
		app.pause().stop().destroy();
		String printed = printed();
		for (String event : new String[] {"onPause", "onStop", "onRestart", "onStart", "onResume",
				"onWindowFocusChanged true", "onNewIntent Intent { act=next }", "onConfigurationChanged",
				"onActivityResult 7 1 null", "onDestroy"}) {
			// The leading newline requires each event to start its own line;
			// onConfigurationChanged is matched without the configuration's text.
			assertTrue(event, printed.contains("\n" + event));
		}
	}
}
