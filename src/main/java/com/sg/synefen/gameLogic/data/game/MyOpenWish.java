/*
 * Holds the endless-mode opening wishes. MyRank copies openWish.get(endLessWishId) into
 * MyGamePlayData.wish, and the wish's type string decides how num is applied.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;

/** 无尽模式开局祝福(wishes.json)，按 id */
public class MyOpenWish {
	/**
	 * Wishes are looked up by list position, so a wish id is its position in this list.
	 */
	public static ArrayList<WishData> openWish = new ArrayList<WishData>();

	public static class WishData {
		private int id;
		private String name;
		/** 图标文件名(含 .png) */
		private String imgName;
		/** 效果种类：gold 金币加成%、score 分数加成%、magnet/rush/shield/big 开局道具秒数 */
		private String type;
		/**
		 * Read as a percentage for gold and score, and as starting item seconds for magnet, rush,
		 * shield and big.
		 */
		private int num;

		public String getName() {
			return name;
		}

		public String getImgName() {
			return imgName;
		}

		public String getType() {
			return type;
		}

		public int getNum() {
			return num;
		}
	}
}
