/*
 * Sends a billing point to the SDK and hands the result back to the game. The pay code is taken by
 * index from the pP_jd table of a newly built GMessage, and both callbacks post
 * GMessage.sendSuccess or sendFail through Gdx.app.postRunnable, so game state changes run on the
 * render thread.
 */
package com.sg.sytatro;

import com.badlogic.gdx.Gdx;
import com.sg.game.pay.UnityPayCallback;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.gameLogic.playScene.SDKInterface;

/**
 * 计费：向 SDK 发起计费点支付，结果回到游戏渲染线程处理
 */
public class SDKMessage implements SDKInterface {

	public SDKMessage(MainActivity activity) {
	}

	@Override
	public void sendMessage(int payIndex) {
		MainActivity.unity.pay(new GMessage().pP_jd[payIndex], new UnityPayCallback() {

			@Override
			public void success() {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						GMessage.sendSuccess();
					}
				});
			}

			@Override
			public void fail(String message) {
				// The SDK's failure message is not passed on; the game only learns that the
				// payment failed.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						GMessage.sendFail();
					}
				});
			}
		});
	}
}
