/*
 * Holds one magic-treasure record behind read-only getters. The static magicData list keeps the
 * loaded records, and MyReward reads entry id minus 10 to get a fragment reward's name and image.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;

/** 法宝数据(magics.json) */
public class MyMagic {
	/**
	 * Fragment reward ids 10 to 39 read indexes 0 to 29 here, so the list order has to follow
	 * those ids.
	 */
	public static ArrayList<MyMagic> magicData = new ArrayList<MyMagic>();

	private int id;
	private String name;
	private String imgName;
	/** 品级 0~2 */
	private int level;
	/** 专属角色，-1 为无 */
	private int belongRoleID = -1;
	/** 合成所需碎片数 */
	private int flag;
	/** 技能 id */
	private int[] skill;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getImgName() {
		return imgName;
	}

	public int getLevel() {
		return level;
	}

	public int getBelongRoleID() {
		return belongRoleID;
	}

	public int getFlag() {
		return flag;
	}

	public int[] getSkill() {
		return skill;
	}
}
