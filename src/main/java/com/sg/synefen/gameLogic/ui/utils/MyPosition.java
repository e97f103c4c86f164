/*
 * Holds an x, y and id, fixed in the constructor with no setters.
 */
package com.sg.synefen.gameLogic.ui.utils;

/** 关卡按钮位置 */
public class MyPosition {
	private int x, y, id;

	public MyPosition(int x, int y, int id) {
		this.x = x;
		this.y = y;
		this.id = id;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getId() {
		return id;
	}
}
