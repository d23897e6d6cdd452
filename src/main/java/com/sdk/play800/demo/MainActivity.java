/*
 * Demo screen that drives the SDK singleton returned by ZSwanCore.getInstance(). onCreate wires
 * every button to onClick and calls init with a listener whose callbacks print success when code
 * is 1 and failure otherwise. Button taps become SDK calls: login, account change, payment,
 * cancellation, exit, and game-event reports built from fixed sample maps. Each lifecycle,
 * activity-result, intent, focus and configuration event calls super first and is then passed to
 * the SDK. The isexit field links the two halves: InitCallback sets it, and the logout button only
 * acts when it is true.
 */
package com.sdk.play800.demo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import com.mayisdk.means.OutilTool;
import com.mayisdk.msdk.ZSwanCore;
import com.mayisdk.msdk.api.listener.TgPlatFormListener;
import com.qmzgh5.awtzf.R;

import java.util.HashMap;

public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Root view inflated from wx_pm_main; the buttons found by findViewById live inside it once it
	 * is set as the content view.
	 */
	View main;
    /**
     * Starts false and is only set by a successful InitCallback, so the logout button cannot exit
     * before init reports back.
     */
    private boolean isexit = false;
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with no parent, so the layout's root layout params are not applied until
		// setContentView attaches it.
		main = LayoutInflater.from(MainActivity.this).inflate(R.layout.wx_pm_main, null);
		setContentView(main);
		// onClick matches this view against com.brivivo.play800.R.id.loginBtn, so this name lookup
		// must resolve to that same id or login taps fall through to default.
		findViewById(
				OutilTool.getIdByName("loginBtn", "id", getPackageName(),
						this)).setOnClickListener(this);
		findViewById(com.brivivo.play800.R.id.payBtn).setOnClickListener(this);
		findViewById(com.brivivo.play800.R.id.logoutBtn).setOnClickListener(this);
		findViewById(com.brivivo.play800.R.id.loginserver).setOnClickListener(this);
		findViewById(com.brivivo.play800.R.id.logincreate).setOnClickListener(this);
		findViewById(com.brivivo.play800.R.id.loginRoleLevel).setOnClickListener(this);
		findViewById(com.brivivo.play800.R.id.loginRoleInfo).setOnClickListener(this);
		findViewById(com.brivivo.play800.R.id.changeAccountBtn).setOnClickListener(this);
		findViewById(com.brivivo.play800.R.id.loginServerBefore).setOnClickListener(this);
		findViewById(com.brivivo.play800.R.id.entryGameView).setOnClickListener(this);
		findViewById(com.brivivo.play800.R.id.logoutaccount).setOnClickListener(this);
		// Init must run before any button can reach the SDK meaningfully; the listener passed here
		// receives the results of every later call.
		ZSwanCore.getInstance().init(MainActivity.this, "",
				new TgPlatFormListener() {

					@Override
					public void ExitCallback(int code, Bundle bundle) {
						if (code == 1) {
							System.out.println("退出成功");
						} else
							System.out.println("退出失败");
					}

					@Override
					public void InitCallback(int code, Bundle bundle) {
						if (code == 1) {
							System.out.println("初始化成功");
                            // Bundle.getBoolean returns false when the key is absent, so a success
                            // bundle without "isexit" leaves the logout button inert.
                            isexit = bundle.getBoolean("isexit");
						} else
							System.out.println("初始化失败");
					}

					@Override
					public void LoginCallback(int code, Bundle bundle) {
						if (code == 1) {
							System.out.println("登陆成功");
                            // showFolatcent is called after a successful login here and after a
                            // successful account change below.
                            ZSwanCore.getInstance().showFolatcent();
						} else
							System.out.println("登陆失败");
					}

					@Override
					public void payCallback(int code, Bundle bundle) {
						if (code == 1) {
							System.out.println("支付成功");
						} else
							System.out.println("支付失败");
					}

					@Override
					public void ChangeAccountCallback(int code, Bundle bundle) {
						if (code == 1) {
                            ZSwanCore.getInstance().showFolatcent();
							System.out.println("切换账号成功");
						} else
							System.out.println("切换账号失败");
					}

					@Override
					public void LoginOutCallback(int code, Bundle bundle) {
						if (code == 1) {
							System.out.println("注销成功");
						} else
							System.out.println("注销失败");
					}
				});



	}

	@Override
	public void onClick(View view) {
		// Taps on views registered in onCreate but not listed here, such as loginRoleInfo, reach
		// default and do nothing.
		switch (view.getId()) {
			case com.brivivo.play800.R.id.loginBtn:
				ZSwanCore.getInstance().login(MainActivity.this);
				break;
			case com.brivivo.play800.R.id.changeAccountBtn:
				ZSwanCore.getInstance().changeAccount(MainActivity.this);
				break;
			// The braces scope this infos map so the loginServerBefore case can declare its own
			// map with the same name.
			case com.brivivo.play800.R.id.payBtn: {
			HashMap<String, String> infos = new HashMap<String, String>();
			// Millisecond time as a decimal string gives each tap its own order id, unless two
			// taps land in the same millisecond.
			infos.put("gameOrder", System.currentTimeMillis()+"");
			infos.put("server", "1");
			infos.put("money", "1");
			infos.put("goodsId", "1");
			infos.put("goodName", "钻石");
			infos.put("gooddescribe", "钻石");
			infos.put("goodsNum", "1");
			infos.put("roleLevel", "1");
			infos.put("rolename", "小李");
			infos.put("roleid", "1");
			infos.put("serverName", "1");
			infos.put("pext", "");
			infos.put("vipLevel", "1");
			ZSwanCore.getInstance().pay(MainActivity.this, infos);
		}
			break;
			case com.brivivo.play800.R.id.logoutaccount:

				// zhuxiao is the SDK call behind the logoutaccount button, separate from the exit
				// path of logoutBtn.
				ZSwanCore.getInstance().zhuxiao(MainActivity.this);
				break;
		case com.brivivo.play800.R.id.logoutBtn:
				System.out.println("logoutBtnlogoutBtn");
                // When isexit is false the tap only prints the marker line above and nothing else
                // happens.
                if(isexit){
                    ZSwanCore.getInstance().exitGame(MainActivity.this);
                }
       			break;
			case com.brivivo.play800.R.id.loginserver:
				// The loginServer, createRoleInfo, postRoleLevel and enterGameView reports all
				// send the same sample role data and differ only by event name.
				ZSwanCore.getInstance().sendInfoAboutGame("loginServer",sendinfo());
				break;
			case com.brivivo.play800.R.id.logincreate:
				ZSwanCore.getInstance().sendInfoAboutGame("createRoleInfo",sendinfo());
				break;
			case com.brivivo.play800.R.id.loginRoleLevel:
				ZSwanCore.getInstance().sendInfoAboutGame("postRoleLevel",sendinfo());

				break;
			case com.brivivo.play800.R.id.loginServerBefore: {
				HashMap<String, String> infos = new HashMap<String, String>();
				infos.put("serverId", "1");

				// This event sends only serverId, because it is reported before a role is chosen.
				ZSwanCore.getInstance().sendInfoAboutGame("loginServerBefore", infos);
			}
			break;
			case com.brivivo.play800.R.id.entryGameView:
				ZSwanCore.getInstance().sendInfoAboutGame("enterGameView",sendinfo());
				break;
		default:
			break;
		}

	}
	@Override
	public void onStart() {
		super.onStart();
		ZSwanCore.getInstance().onStart();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		ZSwanCore.getInstance().onRestart();
	}
	@Override
	public void onResume() {
		super.onResume();
		ZSwanCore.getInstance().onResume();
	}
	@Override
	public void onPause() {
		super.onPause();
		ZSwanCore.getInstance().onPause();
	}
	@Override
	public void onStop() {
		super.onStop();
		ZSwanCore.getInstance().onStop();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		ZSwanCore.getInstance().onDestroy();
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ZSwanCore.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		ZSwanCore.getInstance().onNewIntent(intent);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		ZSwanCore.getInstance().onWindowFocusChanged(hasFocus);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ZSwanCore.getInstance().onConfigurationChanged(newConfig);

    }
	/**
	 * Builds a new map on every call, so changes the SDK makes to one report's map do not carry
	 * into the next report.
	 */
	private HashMap<String, String> sendinfo() {
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("serverId", "1");
		infos.put("serverName", "风云再起");
		infos.put("roleid", "3");
		infos.put("rolename", "啦啦");
		infos.put("roleLevel", "2");
		infos.put("roleCTime", "1477895887");
		infos.put("roleLevelMTime", "1477895887");
		infos.put("vip", "1");
		return infos;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
		// Back key hands exiting over to the SDK
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			// The repeat-count check above means a held back key triggers this only once, and
			// returning true stops the default finish of the activity.
			ZSwanCore.getInstance().exitGame(MainActivity.this);
			return true;
		}

		// Keys other than a first back press keep their default handling.
		return super.onKeyDown(keyCode, event);
	}

	
}
