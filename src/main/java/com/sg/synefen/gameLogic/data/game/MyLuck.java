/*
 * Row type for lucks.json plus a weighted draw over a chosen subset; luckData positions serve as
 * ids in getLuck.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;

import com.badlogic.gdx.math.MathUtils;

/** 抽奖奖品(lucks.json)，按 id */
public class MyLuck {
	public static ArrayList<MyLuck> luckData = new ArrayList<MyLuck>();

	private int id;
	private MyReward.reward type;
	private String name;
	/** 权重 */
	private int weight;
	private int num;
	/** 图标名(不含 .png) */
	private String image;

	public MyLuck() {
	}

	public MyLuck(int id, MyReward.reward type, String name, int weight, int num, String image) {
		this.id = id;
		this.type = type;
		this.name = name;
		this.weight = weight;
		this.num = num;
		this.image = image;
	}

	/** 在给定 id 中按权重抽取一个 */
	public static MyLuck getLuck(int[] ids) {
		int sum = 0;
		for (int id : ids)
			sum += luckData.get(id).weight;
		// When every given weight is zero, each given id is equally likely.
		if (sum <= 0)
			return luckData.get(ids[MathUtils.random(ids.length - 1)]);
		// r lies in 0..sum-1 and each weight is subtracted in turn, so weights 1 and 3 map r 0 to
		// the first id and r 1 to 3 to the second.
		int r = MathUtils.random(sum - 1);
		for (int id : ids) {
			r -= luckData.get(id).weight;
			if (r < 0)
				return luckData.get(id);
		}
		return luckData.get(ids[ids.length - 1]);
	}

	public int getId() {
		return id;
	}

	public MyReward.reward getType() {
		return type;
	}

	public int getNum() {
		return num;
	}

	public String getImage() {
		return image;
	}
}
