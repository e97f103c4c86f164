/*
 * Hosts the libGDX game and wires it to the SGUnity SDK object. onCreate starts the game,
 * publishes the activity as me, installs AndroidPay as the game's payment bridge, then creates,
 * initialises and logs in the SDK and copies its feature flags into GameSpecial. Each lifecycle
 * callback calls super first and then forwards to unity. The static handler and sdkInterface carry
 * billing-point ids from game code to SDKMessage, and the static helpers rely on me.
 */
package com.sg.sytatro;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.utils.StreamUtils;
import com.sg.game.pay.UnityInitCallback;
import com.sg.game.pay.UnityLoginCallback;
import com.sg.game.unity.SGUnity;
import com.sg.synefen.GMain;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.playScene.SDKInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class MainActivity extends AndroidApplication {

	public static SGUnity unity;

	// 将计费点消息转发给 SDK 接口
	public static Handler handler = new Handler() {
		// Only what 0 is handled, and obj must be an Integer as AndroidPay.send supplies.
		// sdkInterface is assigned in onCreate, so messages must not arrive before that.
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				int t = (Integer) msg.obj;
				sdkInterface.sendMessage(t);

			}
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		unity.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		GMain hlw = new GMain();
		initialize(hlw, cfg);
		// me is set before AndroidPay is built and before refreshPNG or call can use it.
		me = this;
		GMain.payInter = new AndroidPay(me);

		unity = new SGUnity(this, new UnityInitCallback() {

			@Override
			public void fail(String message) {

			}

			@Override
			public void success() {

			}
		});
		unity.onCreate();
		unity.init();

		unity.login(new UnityLoginCallback() {
			@Override
			public void loginFinish() {


			}
		});

		sdkInterface = new SDKMessage(this);

		GameSpecial.isSimId = unity.getSimID();
		GameSpecial.isMoreGame = unity.moreGameShow();
		// isExit is the inverse of exitGameShow, so it is true when the SDK reports it will not
		// show its own exit dialog.
		GameSpecial.isExit = !unity.exitGameShow();
		// isParent is only ever set to true here, for these four names. For any other name it
		// keeps its existing value.
		if (unity.getName().equals("cucc") || unity.getName().equals("ctcc")
				|| unity.getName().equals("cmcc")
				|| unity.getName().equals("mm"))
			GameSpecial.isParent = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unity.onDestroy();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		unity.onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		unity.onPause();
	}

	@Override
	protected void onStart() {
		super.onStart();
		unity.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		unity.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		unity.onResume();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		unity.onNewIntent(intent);
	}

	public static SDKInterface sdkInterface;

	static MainActivity me;

	/**
	 * 读取打包时的渠道号
	 */
	public static String getChannel() {
		// The channel is read from an asset in Properties format. On IOException the trace is
		// printed and prop stays empty, so the method returns null, as it also does when the key
		// is absent.
		InputStream is = GRes
				.openFileHandle("songgeChannel.txt").read();
		Properties prop = new Properties();
		try {
			prop.load(is);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			StreamUtils.closeQuietly(is);
		}
		return prop.getProperty("songgeChannel");
	}

	public static boolean isHaveInternet(Context context) { // 判断是否有网络
		try {

			ConnectivityManager manger = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manger.getActiveNetworkInfo();
			// Returns true only when an active network exists and is connected. Any exception,
			// such as a missing service, falls through to false.
			return (info != null && info.isConnected());
		} catch (Exception e) {
		}
		return false;
	}

	// 使用广播通知媒体库扫描以更新相册：
	public static void refreshPNG(String pngname) {
		Intent scanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(new File(pngname));
		scanIntent.setData(uri);
		// The broadcast makes the media scanner index the file at this path, so a saved screenshot
		// shows up in the gallery.
		me.sendBroadcast(scanIntent);

		Toast.makeText(me, "截图成功，已保存在手机相册中。", Toast.LENGTH_SHORT).show();
	}

	Handler phoneHandler = new Handler();

	// 拨打电话
	public void call(final String phoneno) {

		// phoneHandler is bound to the thread that constructed the activity, so startActivity runs
		// there even when call comes from the game thread.
		phoneHandler.post(new Runnable() {

			@Override
			public void run() {
				// ACTION_DIAL only opens the dialer with the number filled in; the user still
				// places the call.
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ phoneno));
				startActivity(intent);
			}
		});

	}

}
