/*
 * Turns the single pay-popup scheme number MySwitch.isCaseA into the separate popup flags. The
 * flags hold their derived values only after initCaseA has run, once the SDK fields are set.
 */
package com.sg.synefen.gameLogic.message;

import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

/** 渠道与计费弹窗开关 */
public class GameSpecial {
	// 由 SDK 设置
	public static int isSimId;
	public static boolean isMoreGame;
	public static boolean isExit;
	/** 家长模式：只用最平和的弹窗方案 */
	public static boolean isParent;

	// 弹窗方案
	/** 货币不足时自动弹出礼包 */
	public static boolean autoPop;
	/** 计费失败后再弹一次 */
	public static boolean continuousPop;
	/** 礼包按钮样式 0~2 */
	public static int button;
	/** 价格说明 0 图片 2 文字 */
	public static int price;
	public static boolean hand, delay, hitAnyWhere, addgetRightTop;
	/** 每次打开转盘都有一次免费 */
	public static boolean isFShowTurntable;

	/** 按 MySwitch.isCaseA 设定各弹窗开关 */
	public static void initCaseA() {
		// Parent mode forces scheme 0 before anything is derived, so every flag below takes its
		// scheme-0 value.
		if (isParent)
			MySwitch.isCaseA = 0;
		// The SDK's sim value and the scheme are copied so MySwitch and MyGamePlayData read the
		// same values as this class.
		MySwitch.isSimId = isSimId;
		int c = MySwitch.isCaseA;
		MyGamePlayData.isCaseA = c;
		// Every scheme except 0 auto-pops. Schemes 3 and above also pop again and set delay, and
		// schemes 2 and above set hand.
		autoPop = c != 0;
		continuousPop = c >= 3;
		// Schemes 1, 3 and 5 give button 2, scheme 2 gives 1, and schemes 0 and 4 give 0.
		if (c == 0 || c == 4)
			button = 0;
		else
			button = c % 2 + 1;
		price = c == 2 ? 2 : 0;
		hand = c >= 2;
		delay = c >= 3;
		// Only scheme 5 sets addgetRightTop and hitAnyWhere.
		addgetRightTop = c == 5;
		hitAnyWhere = c == 5;
	}
}
