/*
 * Static per-run state shared by gameplay, UI and MyData.PlayerAbility, with no methods. Whoever
 * starts a run must set the mode, stage ids and the role, mount and pet play ids before
 * PlayerAbility.start or get is called.
 */
package com.sg.synefen.gameLogic.data.game;

import com.badlogic.gdx.graphics.Color;

/** 一局游戏中的数据 */
public class MyGamePlayData {
	/** 遮罩颜色 */
	public static Color mengBanColor = new Color(0, 0, 0, 0.6f);

	public static MyConstant.ModeType modeType = MyConstant.ModeType.GourdLegend;
	public static MyConstant.MapType mapType = MyConstant.MapType.ground;
	public static MyConstant.PlayMode playMode;
	public static MyConstant.GamePlayStatus playStatus = MyConstant.GamePlayStatus.ST_RUN;
	public static MyConstant.MyInterface face = MyConstant.MyInterface.GameRunning;

	/** 普通关卡序号(从1开始) */
	public static int generalModeRankID = 1;
	/** 炼狱关卡序号(从1开始) */
	public static int infernoRankID = 1;
	/** 无尽模式的许愿id，-1为无 */
	public static byte endLessWishId = -1;
	public static MyOpenWish.WishData wish;

	/** 排名(越小越好) */
	public static int generalRanking;
	public static int endlessRanking;

	/**
	 * distance also drives the endless snatch level in PlayerAbility.getSnatchLevel.
	 */
	public static int distance, lastDistance, score, power;
	public static int baoXiangNum, finishNum, reBirth, indexRankRun, rankAllSocre, propsTalentNum;
	public static int shujiaoFontNum1, shujiaoFontNum2, shujiaoFontNum3, shujiaoFontNum4;
	public static int isCaseA;

	/**
	 * -1 means unset or none; PlayerAbility treats mount and pet -1 as absent, but the role id
	 * must name a roleData row.
	 */
	public static int role_playId = -1, role_playLv = -1, mount_playId = -1, mount_playLv = -1, pet_playId = -1,
			relayTemp_role_Id = -1;

	public static boolean isRankOver, isReBegin, isRankJustOpen, isBossBeKill, changObjectType, isDeathFlyTime,
			isMoveScreen, isUseCharacter_deathFly, isUseCharacter_Realy, isInfernoCostPass, isAddIndiana,
			isIndianaOver;
}
