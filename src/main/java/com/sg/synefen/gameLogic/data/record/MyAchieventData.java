/*
 * Stores achievement progress as record 1: one counter and one reward-claimed flag for each
 * AchievementType, indexed by ordinal.
 */
package com.sg.synefen.gameLogic.data.record;

/** 成就数据(记录1) */
public class MyAchieventData {
	public enum AchievementType {
		/** 单局最远距离、单局最高分(取最大值) */
		RunLength, SingleScore,
		/** 以下为累计次数 */
		GetMount, GetMaxMount, GetMaxRole, HaveRole, HaveClothes, GetPet, TreasureStart, TreasurePlundered
	}

	/**
	 * Both arrays are sized from the enum and indexed by ordinal, so reordering the types would
	 * move saved values onto other types.
	 */
	private int[] data = new int[AchievementType.values().length];
	/** 成就奖励是否已领取 */
	private boolean[] rewardGet = new boolean[AchievementType.values().length];

	/** 记录成就：距离与分数保留最大值，其余累加 */
	public void saveAchievementData(AchievementType type, int n) {
		int i = type.ordinal();
		// Best-of types keep the larger value: RunLength 300 then 250 stays 300. Counted types add
		// up: GetPet 2 then 1 gives 3.
		if (type == AchievementType.RunLength || type == AchievementType.SingleScore)
			data[i] = Math.max(data[i], n);
		else
			data[i] += n;
	}

	public void addTreasureStartTimes(int n) {
		saveAchievementData(AchievementType.TreasureStart, n);
	}

	public void addTreasurePlunderedNum(int n) {
		saveAchievementData(AchievementType.TreasurePlundered, n);
	}

	public int getAchievementData(AchievementType type) {
		return data[type.ordinal()];
	}

	/**
	 * Returns the live array, so flags set by callers change this object directly.
	 */
	public boolean[] getRewardGet() {
		return rewardGet;
	}
}
