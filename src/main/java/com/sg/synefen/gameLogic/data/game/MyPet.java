/*
 * Holds one pet entry. petData is indexed by pet id, and six consecutive ids share one kind, so
 * MyReward turns reward id 107 into kind (107-100)/6 = 1, and MyRank turns inferno pet kind 2 into
 * entry 2*6 = 12.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;

/** 宠物数据(pets.json)，id/6 为种类 */
public class MyPet {
	public static ArrayList<MyPet> petData = new ArrayList<MyPet>();

	private int id;
	/** 种类(拼音) */
	private String name;
	private int lv, star;
	/**
	 * Of these, MyRankMap reads scorePercent and coinPercent into the session's score and gold
	 * multipliers.
	 */
	private float magnetTime, flyCionMultiple, powerTime, escalatorTime, rushTime, scorePercent, coinPercent;

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getLv() {
		return lv;
	}

	public int getStar() {
		return star;
	}

	public float getMagnetTime() {
		return magnetTime;
	}

	public float getFlyCionMultiple() {
		return flyCionMultiple;
	}

	public float getPowerTime() {
		return powerTime;
	}

	public float getEscalatorTime() {
		return escalatorTime;
	}

	public float getRushTime() {
		return rushTime;
	}

	public float getScorePercent() {
		return scorePercent;
	}

	public float getCoinPercent() {
		return coinPercent;
	}
}
