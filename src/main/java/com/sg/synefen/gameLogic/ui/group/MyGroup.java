package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * 界面组基类：构造时调用 init()，每帧 act 时调用 run()
 */
public abstract class MyGroup extends Group {
	protected MyGroup me;

	public MyGroup() {
		init();
	}

	public abstract void init();

	public abstract void exit();

	public void run(float delta) {
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		run(delta);
	}

	/** 从父组移除并释放 */
	public void free() {
		remove();
		exit();
		clear();
	}
}
