/*
 * Holds per-day task counters and claimed-reward flags, saved as record 2 through GRecord after
 * every change, so each add call writes the record at once. clearData resets everything and also
 * zeroes two turntable counters in the main save, without writing record 0 itself.
 */
package com.sg.synefen.gameLogic.data.game;

import com.sg.synefen.gameLogic.data.record.GRecord;

/** 每日任务计数(记录2)，新的一天 clearData() 清零 */
public class DailyData {
	private int landingNum, normalNum, endlessNum, infernoNum, roleUpgradeNum, mountUpgradeNum, newPetNum, treasureNum;
	/** 每日任务奖励是否已领取 */
	private boolean[] rewardGet = new boolean[8];

	/** 新的一天：清空每日计数和每日免费次数 */
	public void clearData() {
		landingNum = normalNum = endlessNum = infernoNum = 0;
		roleUpgradeNum = mountUpgradeNum = newPetNum = treasureNum = 0;
		// A fresh array replaces the old one, so an array returned earlier by getRewardGet no
		// longer reflects the saved state.
		rewardGet = new boolean[8];
		MyData.gameData.setMoonFreeTurntable(0);
		MyData.gameData.setDailyShowTurntable(0);
		save();
	}

	private void save() {
		GRecord.writeRecord(2, this);
	}

	public void addLandingNum(int n) {
		landingNum += n;
		save();
	}

	public void addNormalNum(int n) {
		normalNum += n;
		save();
	}

	public void addEndlessNum(int n) {
		endlessNum += n;
		save();
	}

	public void addInfernoNum(int n) {
		infernoNum += n;
		save();
	}

	public void addRoleUpgradeNum(int n) {
		roleUpgradeNum += n;
		save();
	}

	public void addMountUpgradeNum(int n) {
		mountUpgradeNum += n;
		save();
	}

	public void addNewPetNum(int n) {
		newPetNum += n;
		save();
	}

	public void addTreasureNum(int n) {
		treasureNum += n;
		save();
	}

	public int getLandingNum() {
		return landingNum;
	}

	public int getNormalNum() {
		return normalNum;
	}

	public int getEndlessNum() {
		return endlessNum;
	}

	public int getInfernoNum() {
		return infernoNum;
	}

	public int getRoleUpgradeNum() {
		return roleUpgradeNum;
	}

	public int getMountUpgradeNum() {
		return mountUpgradeNum;
	}

	public int getNewPetNum() {
		return newPetNum;
	}

	public int getTreasureNum() {
		return treasureNum;
	}

	/**
	 * Returns the live array; writing into it changes state, but nothing is saved until the next
	 * add or clearData.
	 */
	public boolean[] getRewardGet() {
		return rewardGet;
	}
}
