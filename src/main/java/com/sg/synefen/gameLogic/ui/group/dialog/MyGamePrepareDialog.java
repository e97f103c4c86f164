/*
 * Builds a level-preparation dialog that slides down over the screen and shows the chosen level's
 * tasks and rewards, the mount, role and pet, and buttons for other screens and for starting play.
 * init reads the mode and level id from MyGamePlayData, picks a general-mode or an inferno task,
 * and writes the play mode back to MyGamePlayData. It then calls getGroup, which fills one group
 * with background images, the panel, the characters and the buttons, in that order. The
 * isNormalOrInferno flag set in init steers every later method. General mode shows ranking, score
 * and the mount/role/pet buttons, and uses the player's own picks. The other mode shows a lock and
 * takes characters and rewards from the inferno task.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.screen.MyDisplayScreen;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyGamePrepareDialog extends MyGroup implements MyDialog {
	/**
	 * Inner group that holds all content. It is the part that slides in, while this actor itself
	 * stays offset.
	 */
	private Group group;
	/**
	 * Panel layer for the level id, the task rows, the reward icons and, in general mode, the
	 * ranking and score.
	 */
	private Group group_panel;
	/**
	 * True only when the mode is GourdLegend. Then task is used and task1 stays null; otherwise
	 * the reverse.
	 */
	private boolean isNormalOrInferno;
	/**
	 * Sum of the player's rank scores, filled in only in general mode. It starts at 0 and is
	 * accumulated with +=.
	 */
	private int score;
	private int ranking;
	private MyData.GeneralModeTask task;
	private MyData.InfernoTask task1;

	/**
	 * Top-layer particle group. It is added to group after every other child, so effects placed in
	 * it draw above all the content.
	 */
	private GEffectGroup effect;

	@Override
	public void init() {
		// group and effect must exist before getGroup runs, because its helpers add into both.
		group = new Group();
		effect = new GEffectGroup();

		// The flag and the task must be set before getGroup is called below, since initPanel and
		// initRole read them.
		if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend)
			isNormalOrInferno = true;
		else
			isNormalOrInferno = false;
		if (isNormalOrInferno) {
			task = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID);
			// Every fifth general level is a boss level. For example, ranks 5 and 10 give
			// bossMode, and rank 7 gives GeneralMode.
			if (MyGamePlayData.generalModeRankID % 5 == 0)
				MyGamePlayData.playMode = MyConstant.PlayMode.bossMode;
			else
				MyGamePlayData.playMode = MyConstant.PlayMode.GeneralMode;

		} else {
			task1 = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
			MyGamePlayData.playMode = task1.getPlayMode();
		}

		addActor(getGroup());
		// This actor is raised by 480 while the inner group moves down by 480 over 0.3 s. The net
		// position ends at 0, so the dialog appears to drop in from above.
		this.setY(480);
		group.addAction(
				Actions.moveBy(0, -480, 0.3f, Interpolation.pow5In));
		// Added last so that particles created into effect during getGroup render over the whole
		// dialog.
		group.addActor(effect);
	}

	@Override
	public void exit() {

	}

	@Override
	public Group getGroup() {

		// Children are drawn in the order they are added: background first, then the ranking
		// strip, title, description, panel, characters and buttons.
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT1), 424, 260,
				4);
		group.addActor(image_background);

		// The ranking strip appears only in general mode, matching the ranking and score numbers
		// that initPanel shows only there.
		if (isNormalOrInferno) {
			MyImage image_ranking = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT51), 205, 433,
					4);
			group.addActor(image_ranking);
		}

		// The title image is chosen by the current screen id: screen 0 gets one image and any
		// other screen gets the other.
		MyImage image_title = new MyImage(
				MyAssetsTools.getRegion(MyDisplayScreen.screenID == 0 ? PAK_ASSETS.IMG_EQUIPMENT13 : PAK_ASSETS.IMG_EQUIPMENT14),
				424, 75, 4);
		group.addActor(image_title);

		MyImage image_describle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT0), 200, 155,
				4);
		group.addActor(image_describle);

		initPanel();
		initRole();
		initButton();

		return group;
	}

	private void initButton() {
		Group group_button = new Group();

		MyImage image_rope = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT10), 805, 110,
				4);
		MyImage image_rope1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT10), 805, 190,
				4);

		MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 810, 145,
				"treasure", 4);
		MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 810, 225,
				"shop", 4);
		MyImgButton button_magic = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI008), 810, 320,
				"magic", 4);
		MyImgButton button_mount = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON13), 487, 362, "mount", 4);

		MyImgButton button_role = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON14), 580, 362, "role", 4);
		MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON15), 673, 362, "pet", 4);
		MyImgButton button_start = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON12), 580, 430, "start", 4);

		group_button.addActor(image_rope);
		group_button.addActor(image_rope1);
		group_button.addActor(button_treasure);
		// The treasure and shop particles go into the button group at each button's position. The
		// magic particle goes into the top-level effect layer instead.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_XUNBAO).create(button_treasure.getX(), button_treasure.getY(), group_button);
		group_button.addActor(button_shop);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_SHANGDIAN).create(button_shop.getX(), button_shop.getY(), group_button);
		group_button.addActor(button_magic);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_MIBAO).create(button_magic.getX(), button_magic.getY(), effect);
		// Mount, role and pet buttons are offered only in general mode. Otherwise a single lock
		// image sits where they would be.
		if (isNormalOrInferno) {
			group_button.addActor(button_mount);
			group_button.addActor(button_role);
			group_button.addActor(button_pet);

		} else {
			// lock icon in place of the mount/role/pet buttons
			MyImage image_suo = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT21), 580, 360, 4);

			group_button.addActor(image_suo);
		}
		group_button.addActor(button_start);
		// The start button gets its own effect group, added right after the button, so its
		// particle draws over the button but under later siblings.
		GEffectGroup effectStart = new GEffectGroup();
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(button_start.getX(), button_start.getY(), effectStart);
		group_button.addActor(effectStart);
		group.addActor(group_button);
	}

	/**
	 * Gives the x nudge for a base role id from 0 to 4. It depends on whether the currently
	 * selected role is dressed and the mode is general. Note that it reads the dressed flag of the
	 * selected role, not of roleID. Role 0 gets 15 on either branch. An id outside 0–4 gives 0.
	 */
	private float getOffx(int roleID) {
		float offx = 0;
		switch (roleID) {
		case 0:
			if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno)
				offx = 15;
			else
				offx = 15;
			break;
		case 1:
			System.out.println(
					MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] + "====" + isNormalOrInferno);
			if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno)
				offx = 15;
			else
				offx = 10;
			break;
		case 2:
			if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno)
				offx = 10;
			else
				offx = 25;
			break;
		case 3:
			if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno)
				offx = 25;
			else
				offx = 0;
			break;
		case 4:
			if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno)
				offx = 10;
			else
				offx = 25;
			break;
		}
		return offx;
	}

	/**
	 * Gives the y nudge, chosen the same way as getOffx. For example, role 1 when dressed in
	 * general mode gives 95, so initRole places it at y = 345. Undressed it gives -40, for y =
	 * 210.
	 */
	private float getOffy(int roleID) {
		float offy = 0;
		switch (roleID) {
		case 0:
			if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno)
				offy = -10;
			else
				offy = 0;
			break;
		case 1:
			if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno)
				offy = 95;
			else
				offy = -40;
			break;
		case 2:
			if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno)
				offy = -10;
			else
				offy = -20;
			break;
		case 3:
			if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno)
				offy = 100;
			else
				offy = -5;
			break;
		case 4:
			if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] && isNormalOrInferno)
				offy = -30;
			else
				offy = -30;
			break;
		}
		System.out.println(offy + "====================");
		return offy;
	}

	/**
	 * Places the mount, role and pet in that order, so the pet draws over the role and the role
	 * over the mount. An id of -1 means that character is not shown.
	 */
	private void initRole() {
		Group group_role = new Group();
		int mountID = -1, roleID = -1, petID = -1;
		if (!isNormalOrInferno) {
			mountID = task1.getMountID();
			System.out.println("setMountID" + mountID);
		} else {
			mountID = MyData.gameData.getMountSelectId();
		}
		System.out.println(mountID + "mountid" + isNormalOrInferno);
		if (mountID != -1) {
			// The mount id indexes mountInset directly, so it must be a valid index into that
			// array.
			SpineActor spine_mount = new SpineActor(MyUITools.mountInset[mountID]);
			spine_mount.setScale(0.8f);
			spine_mount.setPosition(460, 250);
			spine_mount.setAnimation(0, "animation", true);
			group_role.addActor(spine_mount);
		}
		if (!isNormalOrInferno) {
			roleID = task1.getRoleID();
			System.out.println("setRoleID" + roleID);
		} else {
			// dressed roles use the id shifted by 5
			roleID = MyData.gameData.getRoleSelectId()
					+ (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] ? 5 : 0);
			// The first condition always holds in this branch, since isNormalOrInferno equals
			// GourdLegend. So role 3 replaces the pick on levels up to 2 when spendRMB is 0 and
			// MySwitch.isCaseA is nonzero.
			if (MyGamePlayData.modeType == MyConstant.ModeType.GourdLegend && MyGamePlayData.generalModeRankID <= 2
					&& MyData.gameData.getSpendRMB() == 0 && MySwitch.isCaseA != 0)
				roleID = 3;
		}

		if (roleID != -1) {
			MyUItools.playRoleSound(roleID);
			SpineActor spine_role = new SpineActor(MyUITools.roleInset[roleID]);
			System.out.println(roleID + "-------------");
			// The offsets are keyed by the base role. For example, roleID 7 maps to 2; in general
			// mode that gives x = 10 + 570 = 580.
			float roleX = getOffx(roleID > 4 ? roleID - 5 : roleID) + 570;
			spine_role.setPosition(roleX, 250 + getOffy(roleID > 4 ? roleID - 5 : roleID));
			spine_role.setScale(0.8f);
			spine_role.setAnimation(0, "animation", true);

			group_role.addActor(spine_role);
		}
		if (!isNormalOrInferno) {
			petID = task1.getPetID();
			System.out.println("setPetID" + petID);
		} else {
			if (MyData.gameData.getPetSelectId() != -1) {
				// The selected pet id is divided by 6 to get the pet index. For example, a
				// selection of 13 shows pet 2.
				petID = MyData.gameData.getPetSelectId() / 6;
			}

		}
		System.out.println(petID + "petid" + isNormalOrInferno);
		if (petID != -1) {
			MyImage image_pet = new MyImage(MyAssetsTools.getRegion(MyUITools.petInset[petID]), 725, 260,
					4);
			image_pet.setScale(0.8f);
			// After a 0.5 s wait, the pet rises 5 and falls 5 over 0.7 s each, then pauses 0.1 s.
			// A count of -1 repeats forever, and the net drift per cycle is zero.
			Action action = Actions.sequence(Actions.delay(0.5f),
					Actions.repeat(-1,
							Actions.sequence(Actions.moveBy(0f, 5f, 0.7f, Interpolation.sine),
									Actions.moveBy(0f, -5f, 0.7f, Interpolation.sine), Actions.delay(0.1f))));
			image_pet.addAction(action);
			group_role.addActor(image_pet);
		}

		group.addActor(group_role);
	}

	private void initPanel() {
		if (isNormalOrInferno) {
			// Ranking and score are filled only in general mode. In the other mode they stay at
			// their defaults, and their sprites are never added.
			for (int i = 0; i < MyData.gameData.getRankScore().length; i++) {
				score += MyData.gameData.getRankScore()[i];
			}
			ranking = MyGamePlayData.generalRanking;
		}
		group_panel = new Group();

		String s;
		if (isNormalOrInferno)
			s = MyGamePlayData.generalModeRankID + "";
		else
			s = MyGamePlayData.infernoRankID + "";
		Label label_rankID = new Label(s, new Label.LabelStyle(MyAssets.font, MyUITools.color_text4));
		// Centers the label on (198, 125) by subtracting half its measured width and height.
		label_rankID.setPosition(198 - label_rankID.getWidth() / 2, 125 - label_rankID.getHeight() / 2);

		// The task rows and reward icons are added to group_panel before the level label, so they
		// sit beneath it.
		addTask();
		addReward();

		Label label_info1 = new Label(MyUITools.rewardGet, new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
		label_info1.setOrigin(4);
		label_info1.setPosition(650, 157);

		GNumSprite num1 = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER8),
				22, ".", 0, 4);
		num1.setPosition(375, 340);

		GNumSprite num_ranking = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), ranking, "", -4,
				4);
		num_ranking.setPosition(155, 432);

		GNumSprite num_score = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), score, "", -4,
				4);
		num_score.setPosition(280, 432);

		group_panel.addActor(label_rankID);
		if (isNormalOrInferno) {
			group_panel.addActor(num_ranking);
			group_panel.addActor(num_score);
		}

		group.addActor(group_panel);
	}

	private void addTask() {
		if (isNormalOrInferno) {
			// The distance target is length minus 10. The score target adds 12 per metre of that
			// distance. For example, length 510 and score 1000 give 500 and 7000.
			addTask(0, "到达终点", "米", task.getLength() - 10);
			addTask(1, "分数达到", "分",
					task.getScore() + (task.getLength() - 10) * 12);
			addTask(2, task.getType().getInfo(), task.getType().getCompany(), task.getTarget());
		} else {
			addTask(0, task1.getTaskType1().getInfo(), task1.getTaskType1().getCompany(), task1.getTarget1());
			addTask(1, task1.getTaskType2().getInfo(), task1.getTaskType2().getCompany(), task1.getTarget2());
			addTask(2, task1.getTaskType3().getInfo(), task1.getTaskType3().getCompany(), task1.getTarget3());
		}
	}

	/**
	 * Lays out one row at y = 185 + 32 × id, so rows 0 to 2 sit at 185, 217 and 249. The number
	 * starts 2 px after the label's right edge, and the unit starts 2 px after the number's width.
	 */
	private void addTask(int id, String name1, String name2, int num) {
		Label label = new Label(name1, new Label.LabelStyle(MyAssets.font, MyUITools.color_text4));
		label.setPosition(115, id * 32 + 185);

		GNumSprite numSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER5), num, "", -3, 0);
		float wid = label.getWidth() + label.getX();

		numSprite.setPosition(wid + 2, label.getY());

		Label label_unit = new Label(name2, new Label.LabelStyle(MyAssets.font, MyUITools.color_text4));
		label_unit.setPosition(numSprite.getX() + numSprite.getNumImageWidth() + 2, numSprite.getY());

		group_panel.addActor(label);
		// An empty unit string adds no unit label.
		if (!label_unit.getText().toString().equals("")) {
			group_panel.addActor(label_unit);
		}
		// A target of 0 or 1 hides the number sprite and leaves only the text.
		if (num > 1) {
			group_panel.addActor(numSprite);
		}
	}

	private void addReward() {
		if (isNormalOrInferno) {
			addReward(0, 100, 0);
			addReward(1, 200, 0);
			addReward(2, 300, 0);
		} else {
			addInfernoReward();
		}

	}

	/**
	 * Scales a reward icon by its type id. Ids 0–1 and 10–39 use 0.7, ids 2–5 use 0.8, id 150 uses
	 * 0.6, and all others use 1. The result is then multiplied by 0.8. For example, id 20 gives
	 * 0.56.
	 */
	private float getScaleNum(int luckType) {
		float scaleNum = 1;
		if ((luckType >= 0 && luckType <= 1))
			scaleNum = 0.7f;
		if ((luckType >= 2 && luckType <= 5))
			scaleNum = 0.8f;
		if ((luckType >= 10 && luckType <= 39))
			scaleNum = 0.7f;
		if (luckType == 150)
			scaleNum = 0.6f;
		return 0.8f * scaleNum;
	}

	/**
	 * Fills three slots spaced 90 px apart from x = 110. The first two come from the inferno task.
	 * The third is always the shop19 image with a count of 50, scaled like type 1.
	 */
	private void addInfernoReward() {
		for (int i = 0; i < 3; i++) {
			String imageName = null;
			float scaleNum = -1;
			int rewardNum = 0;
			MyReward.reward rewardtype = null;
			switch (i) {
			case 0:
				imageName = task1.getRewardType1().getImageName() + ".png";
				scaleNum = getScaleNum(task1.getRewardType1().getID());
				rewardNum = task1.getRewardNum1();
				rewardtype = task1.getRewardType1();
				break;
			case 1:
				imageName = task1.getRewardType2().getImageName() + ".png";
				scaleNum = getScaleNum(task1.getRewardType2().getID());
				rewardNum = task1.getRewardNum2();
				rewardtype = task1.getRewardType2();
				break;
			case 2:
				imageName = "shop19.png";
				scaleNum = getScaleNum(1);
				rewardNum = 50;
				break;
			}
			MyImage image = new MyImage(MyAssetsTools.getRegion(imageName), i * 90 + 110, 355,
					4);
			image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
			image.setScale(scaleNum);
			group_panel.addActor(image);

			// The count reads as "x" followed by the number. It sits 30 px below the icon's
			// position and is shrunk to 0.7.
			GNumSprite num_diamond1 = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15),
					"x" + rewardNum, "x", -4, 4);

			num_diamond1.setPosition(image.getX(), image.getY() + 30);
			num_diamond1.setScale(0.7f);
			group_panel.addActor(num_diamond1);

			// fragment rewards get an extra marker icon
			if (rewardtype != null) {
				if (rewardtype.getID() >= 10 && rewardtype.getID() <= 39) {
					MyImage image_frag = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREICON30), i * 90 + 88, 385,
							4);
					image_frag.setOrigin(image_frag.getWidth() / 2, image_frag.getHeight() / 2);
					image_frag.setScale(0.5f);

					group_panel.addActor(image_frag);
				}
			}

		}
	}

	/**
	 * In general mode the three icons come from the fixed list below, indexed by id, so id must be
	 * 0 to 2. They are spaced 90 px apart from x = 125.
	 */
	private void addReward(int id, int rewardNum, int type) {
		int[] reward_icon = { PAK_ASSETS.IMG_SHOP13, PAK_ASSETS.IMG_SHOP19, PAK_ASSETS.IMG_SHOP23, };
		MyImage image = new MyImage(
				MyAssetsTools.getRegion(reward_icon[id]),
				id * 90 + 125, 375, 4);
		// The third icon is drawn slightly smaller, at 0.65, than the first two, at 0.7.
		if (id == 2) {
			image.setScale(0.65f);
		} else {
			image.setScale(0.7f);
		}
		group_panel.addActor(image);

	}

}
