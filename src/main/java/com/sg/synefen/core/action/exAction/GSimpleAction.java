/*
 * Turns a GActInterface callback into a scene2d Action: each act call forwards the delta and the
 * target actor, and a true result from the callback ends the action.
 */
package com.sg.synefen.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * 简单动作：act 返回 true 表示结束。没有自身状态，可在 repeat/sequence 中重复运行
 */
public abstract class GSimpleAction extends Action {

	public interface GActInterface {
		/** actor 为动作的目标；返回 true 结束 */
		boolean run(float delta, Actor actor);
	}

	public static Action simpleAction(final GActInterface i) {
		return new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				return i.run(delta, getTarget());
			}
		};
	}
}
