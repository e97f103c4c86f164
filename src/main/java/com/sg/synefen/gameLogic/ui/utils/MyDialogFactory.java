/*
 * Maps a dialog id to a freshly built dialog on every call, so no dialog is shared between
 * openings. Ids 1 and 4 have no case, and like any id above 23 or below 0 they return null, so
 * callers must check the result. The singleton instance holds no state.
 */
package com.sg.synefen.gameLogic.ui.utils;

import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.dialog.*;

/** 对话框工厂：每次调用新建一个对话框 */
public class MyDialogFactory {
	private static final MyDialogFactory instance = new MyDialogFactory();

	public static MyDialogFactory getInstance() {
		return instance;
	}

	public MyGroup getDialog(int id) {
		switch (id) {
		case 0: return new MyHelpAndAboutDialog();
		case 2: return new MyPromptDialog();
		case 3: return new MyLuckyDrawDialog();
		case 5: return new MyNoticeDialog();
		case 6: return new MySettingDialog();
		case 7: return new MyTreasureInfoDialog();
		case 8: return new MyShopDialog();
		case 9: return new MyRoleUpgradeDialog();
		case 10: return new MySignInDialog();
		case 11: return new MyTaskDialog();
		case 12: return new MyPetDialog();
		case 13: return new MyMagicDialog();
		case 14: return new MyGamePrepareDialog();
		case 15: return new MyPropDialog();
		case 16: return new MyRoleDiaog();
		case 17: return new MyMagicBookDialog();
		case 18: return new MyFragmentDialog();
		case 19: return new MyAdvanceDialog();
		case 20: return new MyMountDialog();
		case 21: return new MyMountUpgradeDialog();
		case 22: return new MySkillInfoDialog();
		case 23: return new MyCustomerDialog();
		default: return null;
		}
	}
}
