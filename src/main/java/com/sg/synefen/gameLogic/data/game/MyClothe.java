/*
 * Row type for clothes.json, loaded by MyData.loadTables into clotheData; only the price is
 * exposed.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;

/** 角色服装数据(clothes.json)，按角色 id */
public class MyClothe {
	public static ArrayList<MyClothe> clotheData = new ArrayList<MyClothe>();

	private int id;
	private String name;
	/** 价格(钻石) */
	private int buyCost;

	public int getBuyCost() {
		return buyCost;
	}
}
