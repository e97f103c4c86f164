// Stand-in for the operator SDK (not available here): only the members the game calls.
// Billing answers unpaid unless payAnswer is set; exitGame answers as exitAnswer says (default cancel);
// the flags are plain settable fields; every call is recorded in calls.
package com.sg.game.unity;

import android.app.Activity;
import android.content.Intent;

import com.sg.game.pay.UnityExitCallback;
import com.sg.game.pay.UnityInitCallback;
import com.sg.game.pay.UnityLoginCallback;
import com.sg.game.pay.UnityPayCallback;

import java.util.ArrayList;
import java.util.List;

public class SGUnity {
	public static int simID;
	public static boolean moreGameShow, exitGameShow;
	public static String name = "";
	public static boolean payAnswer;
	public static boolean exitAnswer;

	public final List<String> calls = new ArrayList<String>();
	private final UnityInitCallback initCallback;

	public SGUnity(Activity activity, UnityInitCallback cb) {
		this.initCallback = cb;
	}

	public void onCreate() {
		calls.add("onCreate");
	}

	public void init() {
		calls.add("init");
		initCallback.success();
	}

	public void login(UnityLoginCallback cb) {
		calls.add("login");
		cb.loginFinish();
	}

	public int getSimID() {
		return simID;
	}

	public boolean moreGameShow() {
		return moreGameShow;
	}

	public boolean exitGameShow() {
		return exitGameShow;
	}

	public String getName() {
		return name;
	}

	public void pay(String code, UnityPayCallback cb) {
		calls.add("pay " + code);
		if (payAnswer)
			cb.success();
		else
			cb.fail("unpaid");
	}

	public void exitGame(UnityExitCallback cb) {
		calls.add("exitGame");
		if (exitAnswer)
			cb.exit();
		else
			cb.cancel();
	}

	public void moreGame() {
		calls.add("moreGame");
	}

	public void pause() {
		calls.add("pause");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		calls.add("onActivityResult");
	}

	public void onDestroy() {
		calls.add("onDestroy");
	}

	public void onRestart() {
		calls.add("onRestart");
	}

	public void onPause() {
		calls.add("onPause");
	}

	public void onStart() {
		calls.add("onStart");
	}

	public void onStop() {
		calls.add("onStop");
	}

	public void onResume() {
		calls.add("onResume");
	}

	public void onNewIntent(Intent intent) {
		calls.add("onNewIntent");
	}
}
