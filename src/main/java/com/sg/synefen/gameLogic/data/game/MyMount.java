/*
 * Holds one mount record: maximum level, purchase cost kind and amount, skill ids, and ability
 * values at level 1 and at maximum level. No field has a setter, so whatever loads the records
 * writes the private fields directly.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;

/** 坐骑数据(mounts.json) */
public class MyMount {
	public static ArrayList<MyMount> mountData = new ArrayList<MyMount>();

	private int id;
	private String name;
	private int levelMax;
	/**
	 * The price kind reuses the reward enum, so a mount can cost any reward currency.
	 */
	private MyReward.reward buyCostType;
	private int buyCost;
	/** 坐骑技能 id */
	private int[] lvSkill0;
	/** 1级与满级时的能力：磁铁、飞币、变大、扶梯、冲刺、猎杀 */
	private float[] ability, abilityMax;

	public int getLevelMax() {
		return levelMax;
	}

	public MyReward.reward getBuyCostType() {
		return buyCostType;
	}

	public int getBuyCost() {
		return buyCost;
	}

	public int[] getLvSkill0() {
		return lvSkill0;
	}

	public float[] getAbility() {
		return ability;
	}

	public float[] getAbilityMax() {
		return abilityMax;
	}
}
