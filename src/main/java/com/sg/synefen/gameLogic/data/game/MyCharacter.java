/*
 * Row type for roles.json, filled by libGDX Json through MyData.loadTables into the static
 * roleData list, whose positions serve as role ids in MyData.PlayerAbility. Apart from getLev,
 * which reads the live level from the save by this row's id, every value is read-only table data.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;

/** 角色数据(roles.json) */
public class MyCharacter {
	public static ArrayList<MyCharacter> roleData = new ArrayList<MyCharacter>();

	private int id;
	private String name;
	/** 购买花费(钻石) */
	private int buyCost;
	private int levelMax;
	/** 初始血量、最大血量；hpLevAdd 为加一颗心的等级 */
	private int hpMin, hpMax;
	/**
	 * Each entry is a level; PlayerAbility.getHeartNums adds one heart per entry the play level
	 * has reached, e.g. hpMin 3 with entries 5 and 10 at level 7 gives 4.
	 */
	private int[] hpLevAdd;
	/** 各进阶阶段(0~3)拥有的技能 id */
	private int[] skill0, skill1, skill2, skill3;
	/** 进阶花费：(精魄, 金币) x 3 阶 */
	private int[] advance;
	/** 1级与满级时的能力：磁铁、飞币、变大、扶梯、冲刺、猎杀 */
	private float[] ability, abilityMax;
	/** 分数、金币加成(%) */
	private float score, gold;

	public int getBuyCost() {
		return buyCost;
	}

	public int getLevelMax() {
		return levelMax;
	}
	/** 当前等级(存档中的) */
	public int getLev() {
		return MyData.gameData.getRoleLev()[id];
	}

	public int getHpMin() {
		return hpMin;
	}

	public int getHpMax() {
		return hpMax;
	}

	public int[] getHpLevAdd() {
		return hpLevAdd;
	}

	public int[] getSkill0() {
		return skill0;
	}

	public int[] getSkill1() {
		return skill1;
	}

	public int[] getSkill2() {
		return skill2;
	}

	public int[] getSkill3() {
		return skill3;
	}

	public int[] getAdvance() {
		return advance;
	}

	public float[] getAbility() {
		return ability;
	}

	public float[] getAbilityMax() {
		return abilityMax;
	}

	public float getScore() {
		return score;
	}

	public float getGold() {
		return gold;
	}
}
