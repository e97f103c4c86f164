/*
 * Collects one run's results as static state. Code in this package adds to gold, monster, item and
 * hurt during play, reset clears everything for a new run, and settle takes a snapshot of score,
 * gold and the three task flags, which the public getters then read.
 */
package com.sg.synefen.gameLogic.playScene;

import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

/**
 * 本局结算数据：跑动中累计金币、击败怪物、吃到道具与受伤次数，结算时记下分数、金币与三个任务的完成情况
 */
public class MySettlementData {
	/** 本局金币(含加成)，跑动中累计 */
	static float gold;
	static int monster, item, hurt;

	private static int score, goldGet;
	private static final boolean[] task = new boolean[3];

	/** 新的一局 */
	static void reset() {
		gold = 0;
		monster = item = hurt = 0;
		score = goldGet = 0;
		task[0] = task[1] = task[2] = false;
	}

	/** 记下本局结果，完成的任务数为 MyGamePlayData.finishNum */
	static void settle() {
		score = MyGamePlayData.score;
		// The cast truncates, so 12.9 gold settles as 12.
		goldGet = (int) gold;
		MyGamePlayData.finishNum = 0;
		for (int i = 0; i < 3; i++) {
			// With no MyRank.judgeTask, all three flags are false and finishNum stays 0.
			task[i] = MyRank.judgeTask != null && MyRank.judgeTask.isFinish(i);
			if (task[i])
				MyGamePlayData.finishNum++;
		}
	}

	public static int getScore() {
		return score;
	}

	public static int getGold() {
		return goldGet;
	}

	public static boolean isGourdLegendTask1finish() {
		return task[0];
	}

	public static boolean isGourdLegendTask2finish() {
		return task[1];
	}

	public static boolean isGourdLegendTask3finish() {
		return task[2];
	}
}
