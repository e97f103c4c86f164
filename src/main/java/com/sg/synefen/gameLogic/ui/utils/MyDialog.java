package com.sg.synefen.gameLogic.ui.utils;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Contract for dialogs: init, exit, and getGroup for the content group.
 */
public interface MyDialog {
	void init();

	void exit();

	Group getGroup();
}
