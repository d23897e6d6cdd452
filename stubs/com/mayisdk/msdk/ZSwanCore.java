// Stand-in for the platform SDK (sign-in, billing and game data): the maker's SDK can't be had
// here. Every call succeeds except pay, which answers unpaid; each call prints what it was handed.
package com.mayisdk.msdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.mayisdk.msdk.api.listener.TgPlatFormListener;

import java.util.HashMap;

public class ZSwanCore {
	private static final ZSwanCore INSTANCE = new ZSwanCore();
	private TgPlatFormListener listener;

	public static ZSwanCore getInstance() {
		return INSTANCE;
	}

	public void init(Activity activity, String appKey, TgPlatFormListener listener) {
		this.listener = listener;
		Bundle bundle = new Bundle();
		bundle.putBoolean("isexit", true);
		listener.InitCallback(1, bundle);
	}

	public void login(Activity activity) {
		listener.LoginCallback(1, new Bundle());
	}

	public void changeAccount(Activity activity) {
		listener.ChangeAccountCallback(1, new Bundle());
	}

	public void zhuxiao(Activity activity) {
		listener.LoginOutCallback(1, new Bundle());
	}

	public void pay(Activity activity, HashMap<String, String> infos) {
		System.out.println("pay " + infos);
		listener.payCallback(0, new Bundle());
	}

	public void exitGame(Activity activity) {
		listener.ExitCallback(1, new Bundle());
		activity.finish();
	}

	public void sendInfoAboutGame(String type, HashMap<String, String> infos) {
		System.out.println("sendInfoAboutGame " + type + " " + infos);
	}

	public void showFolatcent() {
		System.out.println("showFolatcent: floating view shown");
	}

	public void onStart() {
		System.out.println("onStart");
	}

	public void onRestart() {
		System.out.println("onRestart");
	}

	public void onResume() {
		System.out.println("onResume");
	}

	public void onPause() {
		System.out.println("onPause");
	}

	public void onStop() {
		System.out.println("onStop");
	}

	public void onDestroy() {
		System.out.println("onDestroy");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		System.out.println("onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void onNewIntent(Intent intent) {
		System.out.println("onNewIntent " + intent);
	}

	public void onWindowFocusChanged(boolean hasFocus) {
		System.out.println("onWindowFocusChanged " + hasFocus);
	}

	public void onConfigurationChanged(Configuration newConfig) {
		System.out.println("onConfigurationChanged " + newConfig);
	}
}
