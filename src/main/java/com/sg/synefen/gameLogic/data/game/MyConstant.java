/*
 * Enum groups for game mode, stage play, map, run status and current screen, referenced from
 * MyGamePlayData and the task tables.
 */
package com.sg.synefen.gameLogic.data.game;

/** 游戏常量 */
public class MyConstant {
	/** 游戏模式：葫芦传说(普通关卡)、炼狱、无尽 */
	public enum ModeType {
		GourdLegend, inferno, endLess
	}

	/** 关卡玩法 */
	public enum PlayMode {
		GeneralMode, bossMode
	}

	/** 地图类型 */
	public enum MapType {
		ground
	}

	/** 游戏运行状态 */
	public enum GamePlayStatus {
		ST_RUN
	}

	/** 游戏中当前界面 */
	public enum MyInterface {
		GameRunning, GamePause, GameRelive, RenturnMainmenu
	}
}
