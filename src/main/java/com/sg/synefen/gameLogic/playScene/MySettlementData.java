package com.sg.synefen.gameLogic.playScene;

/**
 * 本局结算数据
 * compile skeleton; filled by the play-screen work
 */
public class MySettlementData {
	public static int getScore() {
		return 0;
	}

	public static int getGold() {
		return 0;
	}

	public static boolean isGourdLegendTask1finish() {
		return false;
	}

	public static boolean isGourdLegendTask2finish() {
		return false;
	}

	public static boolean isGourdLegendTask3finish() {
		return false;
	}
}
