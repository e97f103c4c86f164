/*
 * Runs MainActivity under Robolectric and checks how it links GMain to the SGUnity SDK: startup
 * flags, lifecycle forwarding, purchases, exit, more games, dialing, channel, connectivity and
 * screenshot scanning. start() resets SGUnity's static answers before each test. launch() builds
 * the activity, and tests that touch the game then call surfaceCreated(), because no GL surface
 * comes up here. Work posted to the main looper runs only on idle(), and libGDX runnables run only
 * on renderThreadRuns(), so a purchase answer is checked in two steps: first the SDK call, then
 * its effect in the game.
 */
package com.sg.sytatro;

import static org.junit.Assert.*;
import static com.sg.synefen.GameDriver.hint;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.utils.Array;
import com.sg.game.unity.SGUnity;
import com.sg.synefen.GMain;
import com.sg.synefen.GdxTestSupport;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.gameLogic.data.game.GameData;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyRevive;

import java.security.Permission;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = { "com.badlogic.gdx.backends.android" })
public class MainActivityTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void start() {
		// SGUnity's statics set what the SDK reports and answers. Tests change them before
		// launch(), so each test starts from zeros, falses and an empty name.
		SGUnity.simID = 0;
		SGUnity.moreGameShow = SGUnity.exitGameShow = SGUnity.payAnswer = SGUnity.exitAnswer = false;
		SGUnity.name = "";
		GameSpecial.isParent = false;
	}

	void launch() {
		// setup() runs create, start and resume, so the SDK has seen the activity start before a
		// test acts.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	static void idle() {
		// Runs what has been posted to the main looper, so calls the activity queued there are
		// made before the checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What the GL surface does once it is up: a (mocked) GL, then the listener's create(). */
	static void surfaceCreated() {
		// The GL is set first so that create() finds one in place.
		Gdx.gl = Gdx.gl20 = GdxTestSupport.mockGL();
		Gdx.app.getApplicationListener().create();
	}

	/** What the render thread does each frame with Gdx.app.postRunnable's runnables. */
	static void renderThreadRuns() {
		// The runnables are copied before the list is cleared, so a runnable that posts another
		// leaves it for the next call instead of running it now or losing it.
		Array<Runnable> posted = new Array<Runnable>(((AndroidApplication) Gdx.app).getRunnables());
		((AndroidApplication) Gdx.app).getRunnables().clear();
		for (Runnable r : posted) r.run();
	}

	@Test
	public void onCreateStartsGameAndSdk() {
		SGUnity.simID = 1;
		SGUnity.moreGameShow = true;
		SGUnity.name = "cmcc";
		launch();
		assertTrue(Gdx.app.getApplicationListener() instanceof GMain);
		assertTrue(GMain.payInter instanceof AndroidPay);
		// unity.calls records SDK calls in order, and launch makes these three first.
		assertEquals(Arrays.asList("onCreate", "init", "login"), MainActivity.unity.calls.subList(0, 3));
		assertEquals(1, GameSpecial.isSimId);
		assertTrue(GameSpecial.isMoreGame);
		assertTrue("isExit is the inverse of exitGameShow", GameSpecial.isExit);
		assertTrue(GameSpecial.isParent);
	}

	@Test
	public void otherChannelIsNoParent() {
		SGUnity.name = "other";
		launch();
		assertFalse(GameSpecial.isParent);
	}

	@Test
	public void lifecycleReachesSdk() {
		launch();
		controller.newIntent(new Intent());
		Intent asked = new Intent("pay");
		activity.startActivityForResult(asked, 1);
		shadowOf(activity).receiveResult(asked, 0, new Intent());
		controller.pause().stop().restart().destroy();
		assertTrue(MainActivity.unity.calls.containsAll(Arrays.asList("onStart", "onResume", "onNewIntent",
				"onActivityResult", "onPause", "onStop", "onRestart", "onDestroy")));
	}

	@Test
	public void unpaidPurchaseFails() {
		launch();
		surfaceCreated();
		MyRevive.isStop = false;
		GMessage.send(GMessage.PP_SCFHLB);
		idle();
		// The last SDK call is the pay request for the item.
		assertEquals("pay 008", MainActivity.unity.calls.get(MainActivity.unity.calls.size() - 1));
		assertNull("the answer waits for the render thread", hint());
		renderThreadRuns();
		assertTrue("the revive countdown resumes", MyRevive.isStop);
		assertEquals("购买失败", hint());
	}

	@Test
	public void paidPurchaseGrants() {
		launch();
		surfaceCreated();
		SGUnity.payAnswer = true;
		// PP_DIAMOND1 grants 20 diamonds and adds 2 to the money spent.
		int diamond = MyData.gameData.getDiamond(), spent = MyData.gameData.getSpendRMB();
		GMessage.send(GMessage.PP_DIAMOND1);
		idle();
		renderThreadRuns();
		assertEquals(diamond + 20, MyData.gameData.getDiamond());
		assertEquals(spent + 2, MyData.gameData.getSpendRMB());
		assertEquals(diamond + 20, GRecord.readRecord(0, GameData.class).getDiamond());
		assertEquals("获得钻石X20", hint());
	}

	@Test
	public void exitCancelKeepsRunning() {
		launch();
		// exitAnswer is false from start(), so the exit prompt is declined.
		GMain.payInter.exit();
		idle();
		assertTrue(MainActivity.unity.calls.contains("exitGame"));
		assertFalse(activity.isFinishing());
	}

	@Test
	@SuppressWarnings("removal")
	public void exitSavesRecordThenEnds() {
		launch();
		SGUnity.exitAnswer = true;
		// Deleting record 0 first means its presence afterwards shows that exit saved it.
		GRecord.getFile(0).delete();
		// System.exit must not end the test JVM: a security manager refuses it (allowed by surefire's argLine).
		System.setSecurityManager(new SecurityManager() {
			// Every permission but exit is allowed, so the rest of the test runs as usual.
			public void checkPermission(Permission p) {
			}

			// Turns System.exit into an exception whose message carries the status, here 0.
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			GMain.payInter.exit();
			idle();
			fail("exit answer should end the process");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// This runs in finally, so the manager does not outlast this test.
			System.setSecurityManager(null);
		}
		assertTrue(GRecord.getFile(0).exists());
	}

	@Test
	public void moreGameAndPauseReachSdk() {
		launch();
		GMain.payInter.moreGame();
		GMain.payInter.pause();
		idle();
		assertTrue(MainActivity.unity.calls.containsAll(Arrays.asList("moreGame", "pause")));
	}

	@Test
	public void callOpensDialer() {
		launch();
		GMain.payInter.call("4000000000");
		idle();
		// The dialer intent is the next activity the shadow saw started.
		Intent dial = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals(Uri.parse("tel:4000000000"), dial.getData());
	}

	@Test
	public void channelFromFile() {
		launch();
		assertEquals("dianxin", MainActivity.getChannel());
	}

	@Test
	public void internetFollowsConnectivity() {
		launch();
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(MainActivity.isHaveInternet(activity));
		// With no active network the check reports no internet.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(MainActivity.isHaveInternet(activity));
	}

	@Test
	public void refreshPngScansAndToasts() {
		launch();
		MainActivity.refreshPNG("/sdcard/shot.png");
		// The first broadcast sent is the media scan for the saved file.
		Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
		assertEquals(Uri.parse("file:///sdcard/shot.png"), scan.getData());
		assertEquals("截图成功，已保存在手机相册中。", ShadowToast.getTextOfLatestToast());
	}
}
