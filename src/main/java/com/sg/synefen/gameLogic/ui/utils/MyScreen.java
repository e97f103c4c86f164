/*
 * Three setup steps a screen implements: background, menu bar, dialogs.
 */
package com.sg.synefen.gameLogic.ui.utils;

public interface MyScreen {
	void initBackGround();

	void initMenuBar();

	void initDialog();
}
