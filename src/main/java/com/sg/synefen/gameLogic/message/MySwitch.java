package com.sg.synefen.gameLogic.message;

/** 运营开关 */
public class MySwitch {
	/** 是否有 sim 卡(运营商) */
	public static int isSimId;
	/** 计费弹窗方案 0~5，0 为最平和的方案；启动时 GMain 从 payInter.initSGManger() 取得 */
	public static int isCaseA;
}
