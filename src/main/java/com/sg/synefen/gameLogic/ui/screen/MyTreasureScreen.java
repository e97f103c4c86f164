/*
 * Treasure-draw screen built under one group on the map layer. It has a background, a menu bar,
 * two chest images that bounce in from opposite edges with matching particle effects, and two draw
 * buttons that fade in. Touches bubble to the group listener. Depending on the target, it charges
 * diamonds and opens a MyTreausureDisplay for a normal or rare draw, saves records, or leaves for
 * the shop or task screen. While the role-up tutorial is not done, the normal draw is free, uses
 * another button image and ends the tutorial step when pressed. Back exits pop this screen from
 * the shared history and return to the new tail once the exit animations finish.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.MyTreausureDisplay;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyTreasureScreen extends GScreen implements MyScreen {

	private Group group;

	/**
	 * 初始化屏幕
	 */
	public void init() {
		backNum = 0;
		group = new Group();
		initBackGround();
		initMenuBar();
		initPanel();
		initButton();
		group.addListener(new MyInputListener());
		GStage.addToLayer(GLayer.map, group);
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyTreasure;
		// Same history rule as the other screens: append only if this screen is not already the
		// newest entry.
		if(MyUITools.list_screen.get(MyUITools.list_screen.size()-1) != MyUITools.screenCurrentID)
			MyUITools.list_screen.add(MyUITools.screenCurrentID);
		
		// The tutorial pointer at (209, 424) sits next to the normal-draw button placed at (211,
		// 426).
		if(!MyData.teach.isRoleUp()){
			MyData.teach.teach(209,424);
		}
	}

	/**
	 * 初始化背景
	 */
	public void initBackGround() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
		group.addActor(image_background);
	}

	/**
	 * 初始化菜单栏
	 */
	public void initMenuBar() {
		MyMenuBar menuBar = new MyMenuBar() {};
		menuBar.setName("menuBar");
		group.addActor(menuBar);
	}

	/**
	 * 初始化面板
	 */
	private void initPanel() {
		Group group_panel = new Group();

		GEffectGroup effect = new GEffectGroup();
		
		// Each chest starts 500 px off its resting spot: x -270 moves right to 230, and x 1145
		// moves left to 645.
		MyImage image_treasure = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT2), -270, 265, 4);
		image_treasure.setName("imagetreasure");
		MyImage image_rareTreasure = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT3), 1145, 256, 4);
		image_rareTreasure.setName("imagerareTreasure");

		group_panel.addActor(image_treasure);
		group_panel.addActor(image_rareTreasure);

		image_treasure.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		
		// Added actions only start on the next frame, so getX still reads the starting position.
		// Each effect starts at its chest and gets the same move, so it travels with the chest.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO1).create(image_treasure.getX(), image_treasure.getY(), effect)
		.addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.bounceOut));
		image_rareTreasure.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO2).create(image_rareTreasure.getX(), image_rareTreasure.getY(), effect)
		.addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.bounceOut));
		group_panel.addActor(effect);

		group.addActor(group_panel);
	}

	/**
	 * 初始化按钮
	 */
	private void initButton() {
		Group group_button = new Group();
		// exitAction looks up the button group by this name to fade both buttons at once.
		group_button.setName("buttonGroup");
		
		int buttonID;
		// The normal-draw button's region depends on the tutorial flag, and touchUp swaps it to
		// IMG_BUTTON36 when the tutorial draw is taken.
		if(!MyData.teach.isRoleUp()){
			buttonID=95;
		}else{
			buttonID=71;
		}

		MyImage button_treasure = new MyImage(MyAssetsTools.getRegion(buttonID), 211, 426, "treasure", 4, Touchable.enabled);
		MyImage button_rareTreasure = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON37), 620, 426, "rareTreasure", 4, Touchable.enabled);

		group_button.addActor(button_treasure);
		group_button.addActor(button_rareTreasure);
		
		// Both buttons start fully transparent and fade to opaque over 0.3 seconds.
		button_rareTreasure.setColor(1, 1, 1, 0);
		button_treasure.setColor(1, 1, 1, 0);
		button_treasure.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
		button_rareTreasure.addAction(Actions.alpha(1, 0.3f, Interpolation.pow5In));
		group.addActor(group_button);
	}

	/**
	 * 运行
	 */
	public void run() {
		
	}

	/**
	 * 销毁
	 */
	public void dispose() {
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	/**
	 * 切换屏幕退出动画
	 * @param nextScreen
	 * @param turnAction
	 */
	public void exitAction(final GScreen nextScreen, GSimpleAction turnAction) {

		GSimpleAction action_turn;
		// Only the buttons fade, and the turn action is chained after that fade. Meanwhile the
		// chests slide back out the way they came in, over the same 0.3 seconds.
		Action action = Actions.alpha(0, 0.3f, Interpolation.pow5In);
		if (turnAction == null) {
			action_turn = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					setScreen(nextScreen);
					return true;
				}
			};
		} else {
			action_turn = turnAction;
		}
		group.findActor("imagetreasure").addAction(Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In));
		group.findActor("imagerareTreasure").addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));
		group.findActor("buttonGroup").addAction(Actions.sequence(action, action_turn));
		MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
		menuBar.exitAction();
	}

	/**
	 * 初始化弹框
	 */
	public void initDialog() {

	}

	/**
	 * 退出动画
	 */
	public void exitAction(boolean isBack) {
		if (backNum < 1) {
			// After init this screen is the newest history entry, so removing the last entry pops
			// it, and the new tail becomes the goBack target.
			MyUITools.list_screen.remove(MyUITools.list_screen.size()-1);
			GSimpleAction action = new GSimpleAction() {
				@Override
				public boolean act(float delta) {
					MyUITools.goBack(MyTreasureScreen.this , MyUITools.list_screen.get(MyUITools.list_screen.size()-1));
					return true;
				}
			};
			exitAction(null, action);
			backNum++;
		}
	}
	
	/**
	 * 输入监听
	 */
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			if(name!=null && pointer<=1){
				System.out.println(name);
				if(name.equals("treasure")){
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// A normal draw costs 30 diamonds, but the shortage check applies only after
					// the tutorial. For example, with 20 diamonds and the tutorial pending, the
					// draw still goes ahead for free.
					if(MyData.gameData.getDiamond() < 30 && MyData.teach.isRoleUp()){
						MyHit.hint("钻石不足", Color.WHITE, 75);
						// The gift is offered only when GameSpecial.autoPop is set.
						if(GameSpecial.autoPop){
							group.addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
						}
					}else{
						if(!MyData.teach.isRoleUp()){
							// The tutorial draw swaps the button image and clears the tutorial
							// step instead of charging diamonds.
							MyImage tempButton=(MyImage) tempActor;
							tempButton.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON36));
							MyData.teach.removeTeach();
						}else{
							MyData.gameData.addDiamonds(-30);
						}
						// Normal draw sets isRare false and isSingleDraw true. The rare draw sets
						// the opposite.
						MyTreausureDisplay.isRare=false;
						MyTreausureDisplay.isSingleDraw=true;
						group.addActor(new MyTreausureDisplay());
						// Records 0 (game data) and 3 (tutorial state) are saved after every
						// normal draw, since either may have changed.
						GRecord.writeRecord(0, MyData.gameData);
						GRecord.writeRecord(3, MyData.teach);
					}
				}else if(name.equals("rareTreasure")){
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					// The rare draw costs 270 with no tutorial exemption, and only the game-data
					// record is saved afterwards.
					if(MyData.gameData.getDiamond() < 270){
						MyHit.hint("钻石不足", Color.WHITE, 75);
						if(GameSpecial.autoPop){
							group.addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
						}
					}else{
						MyData.gameData.addDiamonds(-270);
						MyTreausureDisplay.isRare=true;
						MyTreausureDisplay.isSingleDraw=false;
						group.addActor(new MyTreausureDisplay());
						GRecord.writeRecord(0, MyData.gameData);
					}
				}else if(name.equals("back")){
					exitAction(false);
				}else if(name.equals("power")){
					MyShopDialog.positionID=3;
					// These buttons switch screens at once, without the exit animation and without
					// changing the history list.
					setScreen(new MyShopScreen());
				}else if(name.equals("gold")){
					MyShopDialog.positionID=1;
					setScreen(new MyShopScreen());
				}else if(name.equals("diamond")){
					MyShopDialog.positionID=2;
					setScreen(new MyShopScreen());
				}else if(name.equals("mission")){
					setScreen(new MyTaskScreen());
				}
			}
		}
	}
}
