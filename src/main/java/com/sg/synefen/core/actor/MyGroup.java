/*
 * init runs inside the superclass constructor, before subclass field initializers; free detaches
 * the group, calls exit, then clears it.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 游戏中浮层的基类：构造时调用 init，free 时移除并调用 exit
 */
public abstract class MyGroup extends Group {

	public MyGroup() {
		init();
	}

	public abstract void init();

	public abstract void exit();

	public void free() {
		remove();
		exit();
		clear();
	}
}
