/*
 * Runs the daily sign-in: init builds the panel through getGroup, grants the reward for the static
 * day through addGift, saves the daily-shown flag once, and sets isSignin. getGroup creates the
 * effect group before initButton and initFrame, because both create particles inside it. initFrame
 * places a highlight frame for day on one of two rows. The reward is granted when the dialog
 * opens. Tapping "signGet" only detaches the dialog, plays a sound, shows a hint built from text
 * and clears isSignin.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;

// 每日签到
public class MySignInDialog extends MyGroup implements MyDialog
{
	/**
	 * Selects both the reward in addGift and the frame position in initFrame; cases run 0 through
	 * 8, and any other value grants nothing and leaves the frame at 0,0.
	 */
	public static int day = 0;
	/**
	 * Set true in init and false again when the get button is tapped, so it stays true while this
	 * dialog is showing.
	 */
	public static boolean  isSignin = false;//判断是否签到面板调用
	private Group group;
	
	private String text;
	
	private GEffectGroup effect;
	@Override
	public void init()
	{
		// 组
		group = new Group();
		// The listener sits on the group, so taps on any child reach it with that child as the
		// event target.
		group.addListener(new MyInputListener());
		addActor(getGroup());
		// The reward is added here, when the dialog opens, not when the button is tapped.
		addGift();
		// Record slot 3 is written only when the flag first flips from false to true.
		if(MyData.teach.isShowDaliy() == false)
		{
			MyData.teach.setShowDaliy(true);
			GRecord.writeRecord(3, MyData.teach);
		}
		
		isSignin = true;
	}

	@Override
	public Group getGroup()
	{
		// Must exist before initButton and initFrame run, since both create particles into it.
		effect = new GEffectGroup();
		// 背景图
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG),
				0, 0, 0);
		// A touchable full-screen background catches taps itself, so they don't fall through to
		// actors behind the dialog.
		image_background.setTouchable(Touchable.enabled);
		// 面板背景
		MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SIGNIN1),
				424, 230, 4);
		// 取消
		MyImgButton button_cancel = new MyImgButton(
				MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "cancel",
				4);
		button_cancel.setPosition(750, 70);

		// 主要部件添加进组
		group.addActor(image_background);
		group.addActor(image_panelBackground);

		initButton();
		initFrame();
		// Added after the button and frame groups so the particles draw above them.
		group.addActor(effect);
		
		return group;
	}
	
	// 初始化按钮
	private void initButton()
	{
		Group group_button = new Group();
		
		MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON31), 420, 405, "signGet", 4);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(button_get.getX(), button_get.getY(), effect);
		group_button.addActor(button_get);
		
		group.addActor(group_button);
	}
	
	// 初始化边框
	private void initFrame()
	{
		Group group_frame = new Group();
		float x = 0;
		float y = 0;
		
		switch(day)
		{
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				// Upper row: day 2 gives x = 2*130+145 = 405 at y 173. Lower row: day 6 gives x =
				// (6-5)*130+212 = 342 at y 301.
				x = day*130+145;
				y = 173;
				break;
			case 5:
			case 6:
			case 7:
			case 8:
				x = (day-5)*130+212;
				y = 301;
				break;
		}
		
		MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SIGNIN2), x, y, 4);
		group_frame.addActor(image_frame);
		
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_QIANDAO_DUIHUAKUANG).create(image_frame.getX(), image_frame.getY(), effect);
		
		group.addActor(group_frame);
	}
	
	private void addGift()
	{
		switch(day)
		{
		case 0:
			// Each case both grants its items and sets text, which the hint shows on tap.
			MyData.gameData.addGolds(1000);
			text = "金币X1000";
			break;
		case 1:
			// Pet 18 is added only if not already owned; otherwise nothing is granted and text
			// reports that it is owned.
			if(MyData.gameData.getPetHave().contains(18))
				text = "您已拥有该宠物";
			else
			{
				text = "新宠物夜枭";
				MyData.gameData.addPets(18);
			}
			break;
		case 2:
			MyData.gameData.addDiamonds(20);
			text = "钻石X20";
			break;
		case 3:
			MyData.gameData.addItemShields(3);
			text = "护盾X3";
			break;
		case 4:
			MyData.gameData.addGolds(2000);
			text = "金币X2000";
			break;
		case 5:
			MyData.gameData.addDiamonds(30);
			text = "钻石X30";
			break;
		case 6:
			MyData.gameData.addGolds(3000);
			text = "金币X3000";
			break;
		case 7:
			MyData.gameData.addItemRelays(3);
			text = "生命接力X3";
			break;
		case 8:
			MyData.gameData.addDiamonds(40);
			text = "钻石X40";
			break;
		}
	}

	@Override
	public void exit()
	{
	}

	/**
	 * 内部类输入监听
	 * 
	 * 
	 */
	class MyInputListener extends InputListener
	{
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button)
		{
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button)
		{
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// Ignores actors without a name and touches from pointers above 1.
			if (name == null || pointer > 1)
			{
				return;
			}
			// 输出点击的按钮名字
			System.out.println(name);
			if(name.equals("signGet"))
			{
				// The dialog is detached and emptied before the sound and hint, and isSignin is
				// cleared last.
				remove();
				clear();
				GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
				MyHit.hint("恭喜您获得"+text, Color.WHITE, 25);
				isSignin = false;
			}	
		}
	}

}
