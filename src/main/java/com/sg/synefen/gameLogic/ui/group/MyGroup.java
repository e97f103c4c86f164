/*
 * Base for UI groups: act runs the inherited actor update first, then the run hook, which does
 * nothing unless overridden.
 */
package com.sg.synefen.gameLogic.ui.group;

/**
 * 界面组基类：构造时调用 init()，每帧 act 时调用 run()
 */
public abstract class MyGroup extends com.sg.synefen.core.actor.MyGroup {
	protected MyGroup me;

	public void run(float delta) {
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		run(delta);
	}
}
