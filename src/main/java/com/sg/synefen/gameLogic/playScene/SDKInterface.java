package com.sg.synefen.gameLogic.playScene;

/**
 * 计费接口：向 SDK 发起计费点的支付
 */
public interface SDKInterface {
	void sendMessage(int payIndex);
}
