/*
 * Builds the main character screen and routes its buttons to other screens. init stacks one Group
 * on the map layer with a background, the selected role's Spine animation flanked by mount and pet
 * art, then the menu bar, function bar and status panel, and pushes this screen onto the shared
 * screen-history list. A single listener on that Group reads the name of each touched actor and
 * either opens a gift or customer dialog in place or calls exitAction. exitAction slides the
 * content down and switches screens only after the status panel's slide ends.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.group.MyCharacterStatus;
import com.sg.synefen.gameLogic.ui.group.MyFunctionBar;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyCustomerDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 角色主界面
 */
public class MyDisplayScreen extends GScreen {

	/**
	 * Root of everything this screen draws; exitAction and the listener find its children by the
	 * names set in the init methods.
	 */
	private Group group;

	private int roleID;
	private int petID;
	private int mountID;
	/**
	 * Static, so other code sets it before this screen opens; it picks which screen "startgame"
	 * leads to.
	 */
	public static int screenID;

	@Override
	public void init() {
		// Resetting the counter re-enables the back exit, which allows only one exit per init.
		backNum = 0;
		roleID = MyData.gameData.getRoleSelectId();
		if (MyData.gameData.getPetSelectId() != -1) {
			// The stored pet id is reduced to an index into petInset by integer division, so 13
			// gives 2; -1 means no pet.
			petID = MyData.gameData.getPetSelectId() / 6;
		}else{
			petID = -1;
		}
		System.out.println(petID+"=====petid");
		if (mountID != -1) {
			mountID = MyData.gameData.getMountSelectId();
		}
		
		// Children draw in the order they are added, so the background goes first and the status
		// panel last, on top.
		group = new Group();
		group.addListener(new MyInputListener());

		initBackGround();
		initCharacter();
		initMenuBar();
		initFunctionBar();
		initCharacterStatus();

		GStage.addToLayer(GLayer.map, group);
		
		MyUITools.screenCurrentID = MyUITools.ScreenID.Mydisplay;
		// The history top is pushed only when it differs from this screen, so returning here
		// leaves no duplicate entry; the list must already hold at least one entry.
		if (MyUITools.list_screen.get(MyUITools.list_screen.size()-1) != MyUITools.screenCurrentID) {
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		}
		
		// The same tutorial step runs if the player has not played yet, or has played but not
		// finished the main quest.
		if (!MyData.teach.isPlayGame()) {
			MyData.teach.teach(427, 426);
		} else if (!MyData.teach.isMainQuest()) {
			MyData.teach.teach(427, 426);
		}
	}

	private void initBackGround() {

		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG2),
				0, 0, 0);

		group.addActor(image_background);

	}

	private void initCharacter() {
		Group group_character = new Group();
		group_character.setName("characterGroup");

		//人物
		
		String roleSpineName = MyUITools.roleInset[roleID+(MyData.gameData.getRoleDressed()[roleID]?5:0)];

		// The name above is picked from roleInset by roleID, plus 5 when that role is dressed, so
		// dressed role 2 reads index 7.
		SpineActor spine_role = new SpineActor(roleSpineName);
		// Role 3 dressed gives 424 + 15 and 280 + 125, placing it at (439, 405).
		spine_role.setPosition(424 + getOffx(), 280 + getOffy());
		spine_role.setAnimation(0, "animation", true);
		//坐骑
		if (mountID != -1) {
			String mountSpineName = MyUITools.mountInset[mountID];
			SpineActor spine_mount = new SpineActor(mountSpineName);
			spine_mount.setPosition(270, 280);
			spine_mount.setAnimation(0, "animation", true);
			group_character.addActor(spine_mount);
		}else{
			// Without a mount a fixed image fills the mount slot at the same position.
			TextureRegion region = MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI021);
			MyImage image_mount = new MyImage(region, 270, 280, 4);
			group_character.addActor(image_mount);
		}
		
		//添加人物
		group_character.addActor(spine_role);
		//宠物
		if (petID != -1) {
			TextureRegion region = MyAssetsTools.getRegion(MyUITools.petInset[petID]);
			MyImage image_pet = new MyImage(region, 600, 280, 4);
			// After half a second the pet bobs forever: up 5 over 0.7 s, down 5 over 0.7 s, then a
			// 0.1 s pause, a 1.5 s cycle.
			Action action = Actions.sequence(
					Actions.delay(0.5f),
					Actions.repeat(-1,
					Actions.sequence(
								Actions.moveBy(0, 5, 0.7f,
										Interpolation.sine),
								Actions.moveBy(0, -5, 0.7f,
										Interpolation.sine), Actions.delay(0.1f))));
			image_pet.addAction(action);
			group_character.addActor(image_pet);
		}else{
			// Without a pet a fixed image stands in, slightly right and higher, with no bobbing.
			TextureRegion region = MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI022);
			MyImage image_pet = new MyImage(region, 650, 310, 4);
			group_character.addActor(image_pet);
		}
		
		group_character.setOrigin(424, 240);
		// The group starts 480 below its place and bounces back up over 0.6 s; exitAction reverses
		// this with a 480 drop.
		group_character.setY(group_character.getY() - 480);
		group_character.addAction(Actions.moveBy(0, 480, 0.6f,
				Interpolation.bounceOut));
		group.addActor(group_character);
		
		if(MyUITools.isTeachFinish() == false){
			
		}
		MyUItools.playRoleSound(roleID);
	}

	private void initFunctionBar() {
		MyFunctionBar group_functionbar = new MyFunctionBar();
		group_functionbar.setName("functionbar");
		group.addActor(group_functionbar);
	}

	private void initMenuBar() {
		MyMenuBar group_menubar = new MyMenuBar() {
		};
		group_menubar.setName("menubar");
		group.addActor(group_menubar);

	}

	/**
	 * Per-role x nudge for the Spine role; roles 0 to 2 use one value either way, roles 3 and 4
	 * shift less when dressed, any other id gets 0.
	 */
	private float getOffx() {
		float offx = 0;
		switch (roleID) {
		case 0:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offx = 40;
			} else {
				offx = 40;
			}
			break;
		case 1:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offx = 10;
			} else {
				offx = 10;
			}
			break;
		case 2:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offx = 25;
			} else {
				offx = 25;
			}
			break;
		case 3:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offx = 15;
			} else {
				offx = 20;
			}
			break;
		case 4:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offx = 25;
			} else {
				offx = 40;
			}
			break;
		default:
			break;
		}
		return offx;
	}

	/**
	 * Per-role y nudge; dressed roles 1 and 3 are raised by 120 and 125, the rest move only
	 * slightly.
	 */
	private float getOffy() {
		float offy = 0;
		switch (roleID) {
		case 0:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offy = -25;
			} else {
				offy = 0;
			}
			break;
		case 1:
			System.out.println(MyData.gameData.getRoleDressed()[roleID]);
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offy = 120;
			} else {
				offy = -30;
			}
			break;
		case 2:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offy = -10;
			} else {
				offy = -15;
			}
			break;
		case 3:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offy = 125;
			} else {
				offy = -10;
			}
			break;
		case 4:
			if (MyData.gameData.getRoleDressed()[roleID]) {
				offy = -20;
			} else {
				offy = -10;
			}
			break;
		default:
			break;
		}
		return offy;
	}

	private void initCharacterStatus() {
		MyCharacterStatus characterStatus = new MyCharacterStatus();
		characterStatus.setName("characterStatus");
		group.addActor(characterStatus);

	}

	

	/**
	 * Nothing runs per frame; all motion here comes from scene2d actions.
	 */
	@Override
	public void run() {
		
	}

	@Override
	public void dispose() {
		// The group is detached and emptied before every layer is cleared.
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * With gAction null, the default action switches to nextScreen; otherwise the given action
	 * runs instead.
	 */
	public void exitAction(final GScreen nextScreen, GSimpleAction gAction) {
		final GSimpleAction action_turn;

		// The character group gets its own moveBy below, since one Action instance can be attached
		// to only one actor.
		Action moveOut = Actions.moveBy(0, -480, 0.6f, Interpolation.pow3In);

		if (gAction == null) {
			action_turn = new GSimpleAction() {

				@Override
				public boolean act(float delta) {
					MyDisplayScreen.this.setScreen(nextScreen);
					return true;
				}
			};
		} else {
			action_turn = gAction;
		}
		
		// The casts and calls depend on the names "menubar" and "functionbar" set in initMenuBar
		// and initFunctionBar.
		MyMenuBar menuBar = (MyMenuBar)group.findActor("menubar");
		menuBar.exitAction();
		MyFunctionBar functionBar = (MyFunctionBar)group.findActor("functionbar");
		functionBar.exitAction();

		group.findActor("characterGroup").addAction(
				Actions.moveBy(0, -480, 0.6f, Interpolation.pow3In));
		// Only this sequence carries action_turn, so the switch waits for the 0.6 s slide to
		// finish.
		group.findActor("characterStatus").addAction(
				Actions.sequence(moveOut, action_turn));

	}

	@Override
	public void exitAction(boolean isBack) {
		// After one exit has started, by the back key or the back button, further back requests
		// are ignored until init runs again.
		if(backNum >= 1)
			return;
		// The history entry for this screen is popped at once, while goBack to the new top runs
		// only after the slide-out.
		MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
		GSimpleAction action = new GSimpleAction() {
			
			@Override
			public boolean act(float delta) {
				MyUITools.goBack(MyDisplayScreen.this,MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
				return true;
			}
		};
		exitAction(null, action);
		backNum++;
	}

	/**
	 * Dispatches on the touched actor's name, so every button must carry one of the names checked
	 * here.
	 */
	class MyInputListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Returning true claims the touch so touchUp is delivered to this listener.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// Unnamed targets are ignored, as are touches from pointer 2 upward.
			if (name == null || pointer > 1) {
				return;
			}
			System.out.println(name);
			
			if (name.equals("back")) {

				exitAction(false);

			}else if (name.equals("power")) {//开始界面中的体力
				// Static field, so the chosen slot is set before the shop screen is built and
				// keeps its value until the next assignment.
				MyShopDialog.positionID = 3;//3号位,体力
				exitAction(new MyShopScreen(), null);
			}else if (name.equals("gold")) {
				MyShopDialog.positionID = 1;//1号位,金币
				exitAction(new MyShopScreen(), null);
			}else if (name.equals("diamond")) {
				MyShopDialog.positionID = 2;//2号位,钻石
				exitAction(new MyShopScreen(), null);
			}else if (name.equals("mission")) {

				exitAction(new MyTaskScreen(), null);

			}else if (name.equals("character")) {//开始界面中的“角色”
				exitAction(new MyRoleScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				
			}else if (name.equals("pet")) {
				exitAction(new MyPetScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if (name.equals("mount")) {
				exitAction(new MyMountScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if (name.equals("treasure")) {
				exitAction(new MyMagicScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if (name.equals("cornucopia")) {
				exitAction(new MyCornucopiaScreen(), null);
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if(name.equals("chaozhilb")){
				// Gift panels are added over this screen without leaving it.
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if(name.equals("haohualb")){
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if(name.equals("tiyanlb")){
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.tylb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if(name.equals("xiangyaolb")){
				group.addActor(MyGift.getInstance().getGift(MyGift.gift.xylb));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}else if(name.equals("customer")){
				
				// The customer dialog reads this origin from static fields, so it is set before
				// dialog 23 is built.
				MyCustomerDialog.originX = 711;
				MyCustomerDialog.originY = 113;
				group.addActor(MyDialogFactory.getInstance().getDialog(23));
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				
			}else if (name.equals("startgame")) {
				
				// 0 opens the normal map, 1 the inferno map, 2 the prop screen; any other value
				// leaves the screen as it is, though the sound still plays.
				switch (screenID) {
				case 0:
					exitAction(new MyNormalMapScreen(), null);
					break;
				case 1:
					exitAction(new MyInfernoMapScreen(), null);
					break;
				case 2:
					exitAction(new MyPropScreen(), null);
					break;

				default:
					break;
				}
				
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			}

			super.touchUp(event, x, y, pointer, button);
		}
	}

}
