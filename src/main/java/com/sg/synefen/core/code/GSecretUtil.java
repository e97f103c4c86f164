/*
 * Redeemed groups are flags in MyData.gameData.getGiftGet().
 */
package com.sg.synefen.core.code;

import com.sg.synefen.gameLogic.data.game.MyData;

/**
 * 激活码。没有已知的激活码规则，也不编造：任何激活码都不被接受。已兑换的组记在存档中。
 */
public class GSecretUtil {
	/** 返回激活码所属的奖励组(0~31)，无效返回 -1 */
	public static int checkNum(String code) {
		return -1;
	}

	public static boolean isGiftGet(int group) {
		// group indexes the array directly, so a -1 from checkNum must be filtered out first.
		return MyData.gameData.getGiftGet()[group];
	}

	public static void setGiftGet(int group) {
		MyData.gameData.getGiftGet()[group] = true;
	}
}
