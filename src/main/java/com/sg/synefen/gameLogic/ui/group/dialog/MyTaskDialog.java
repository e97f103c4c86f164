package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;

/**
 * 任务界面
 * compile skeleton; filled by the play-screen work
 */
public class MyTaskDialog extends MyGroup implements MyDialog {

	@Override
	public void init() {
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		return this;
	}
}
