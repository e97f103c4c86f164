/*
 * Plain Group whose free detaches it from its parent, then drops its children and actions.
 */
package com.sg.synefen.core.actor;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 组；构造时不调用 init
 */
public class GGroupEx extends Group {

	/** 移除自己并清空 */
	public void free() {
		remove();
		clear();
	}
}
