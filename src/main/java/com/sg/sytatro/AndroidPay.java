/*
 * Bridges the game's PayInterface calls to the Android activity. Billing points go as messages to
 * MainActivity.handler, while exit and pause are posted as runnables onto that handler's thread
 * before reaching the SDK object MainActivity.unity. Dialing and more-games delegate directly.
 * MainActivity.onCreate must have set me and unity before any of these calls.
 */
package com.sg.sytatro;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.sg.game.pay.UnityExitCallback;
import com.sg.synefen.core.charging.PayInterface;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;

public class AndroidPay implements PayInterface {

	public Context context;

	public AndroidPay(Context ctx) {
		this.context = ctx;
	}

	@Override
	public void getName() {

	}

	@Override
	public void call(String phoneno) {
		MainActivity.me.call(phoneno);
	}

	@Override
	public void send(int pointid) {

		// The message uses what 0 and a boxed Integer, which are exactly what MainActivity.handler
		// checks and casts.
		MainActivity.handler.sendMessage(MainActivity.handler.obtainMessage(0,
				pointid));
	}

	@Override
	public void updataPlayer() {

	}

	@Override
	public void exit() {
		MainActivity.handler.post(new Runnable() {

			@Override
			public void run() {
				MainActivity.unity.exitGame(new UnityExitCallback() {

					@Override
					public void exit() {
						System.out.println("------exit");
						// 先保存记录，System.exit 之后的代码不会执行
						GRecord.writeRecord(0, MyData.gameData);
						// The record is already written, so both shutdown steps can follow.
						Gdx.app.exit();// 退出游戏
						System.exit(0);
					}

					// Cancelling does nothing, so the game keeps running.
					@Override
					public void cancel() {

					}
				});
			}
		});
	}

	/**
	 * 更多游戏
	 */
	@Override
	public void moreGame() {

		MainActivity.unity.moreGame();
	}

	@Override
	public void pause() {

		MainActivity.handler.post(new Runnable() {

			@Override
			public void run() {
				MainActivity.unity.pause();
			}
		});
	}

	/**
	 * sg Manager 初始化
	 */
	@Override
	public String[] initSGManger() {
		return XiaXing.initSGManager();
	}
}
