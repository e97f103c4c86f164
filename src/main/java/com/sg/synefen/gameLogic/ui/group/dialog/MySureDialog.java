/*
 * Asks the player to confirm a paid package. The static lbid, set before init, indexes two
 * parallel arrays of package names and prices to build the question text. The text is rebuilt each
 * time getGroup runs. On the cover screen "promptyes" exits the application. Elsewhere it scales
 * the panel out, frees the dialog and sends the GMessage that matches lbid. "promptno" and
 * "promptcancel" only scale out and free. init adds the pop-in scale after getGroup has filled the
 * group.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MySureDialog extends MyGroup implements MyDialog
{
	/**
	 * Must be 0 through 6 before init; it indexes both arrays in getGroup, and any other value
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public static int lbid;
	/**
	 * Static, so each getGroup call overwrites it with the current package's question.
	 */
	public static String text;
	public static int rankId=0,starNum=0;
	private Group group;
	private Label label_text;
	public static boolean isMapClock = false;
	@Override
	public void init()
	{
		// 组
		group = new Group();
		addActor(getGroup());
		addListener(new MyInputListener());
		// 弹出动作
		group.setScale(0);
		group.setOrigin(424,
				240);
		group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
	}

	@Override
	public void exit()
	{

	}

	@Override
	public Group getGroup()
	{
		GShapeSprite mengban = new GShapeSprite();
			mengban.createRectangle(true, 0, 0,
					GStage.WIDTH,
					GStage.HEIGHT);
			mengban.setColor(MyGamePlayData.mengBanColor);
			// 背景
			MyImage image_background = new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210,
					4);
			// 标题
			MyImage image_title = new MyImage(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 95, 4);
			// Entry i of each array describes the same package; lbid 3 gives "是否花费6元购买钻石X65？".
			String[] describles = new String[]{"超值礼包","豪华礼包","钻石X20","钻石X65","钻石X180","超值银卡","超值金卡"};
			int rmb[] = {25,30,2,6,15,10,30};
			text = "是否花费" + rmb[lbid] + "元购买" + describles[lbid] + "？";
			// 文字信息
			label_text = new Label(text,
					new Label.LabelStyle(MyAssets.font,
							MyUITools.color_text));
			label_text.setWrap(true);
			// x is computed from the width the label already has before the later setWidth(355)
			// call.
			label_text
					.setPosition(424 - label_text.getWidth() / 2, 195);
			label_text.setWidth(355);
			// 取消
			MyImgButton button_no = new MyImgButton(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46), 540, 330, "promptno",4);
			// 确定
			MyImgButton button_yes = new MyImgButton(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON53), 325, 330, "promptyes",4);
			// 返回
			MyImgButton button_cancel = new MyImgButton(
					MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "promptcancel",4);
			button_cancel.setPosition(645, 110);
			// 加入组
			addActor(mengban);
			group.addActor(image_background);
			group.addActor(image_title);
			group.addActor(button_cancel);
			group.addActor(button_no);
			group.addActor(button_yes);
			group.addActor(label_text);

		return group;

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
			if (name == null || pointer > 1)
			{
				return;
			}
			// 输出点击的按钮名字
			System.out.println(name);
			if (name.equals("promptyes"))
			{
				// On the cover screen, confirming quits the application instead of starting a
				// purchase.
				if (MyUITools.screenCurrentID == MyUITools.ScreenID.MyCover)
				{
					Gdx.app.exit();
					System.exit(0);
				} else
				{
					Action action = Actions.scaleTo(0, 0, 0.3f,
							Interpolation.swingIn);
					GSimpleAction action1 = new GSimpleAction()
					{
						@Override
						public boolean act(float delta)
						{
							// The dialog is freed first, then the purchase message for lbid is
							// sent, both after the scale-out ends.
							MySureDialog.this.free();
							// Message ids do not follow lbid order.
							switch(lbid)
							{
							case 0:
								GMessage.send(GMessage.PP_CZLB);
								break;
							case 1:
								GMessage.send(GMessage.PP_HHLB);
								break;
							case 2:
								GMessage.send(GMessage.PP_DIAMOND1);
								break;
							case 3:
								GMessage.send(GMessage.PP_DIAMOND2);
								break;
							case 4:
								GMessage.send(GMessage.PP_DIAMOND3);
								break;
							case 5:
								GMessage.send(GMessage.PP_VIPSILVER);
								break;
							case 6:
								GMessage.send(GMessage.PP_VIPGOLD);
								break;
							
							}
							return true;
						}
					};
					group.addAction(Actions.sequence(action, action1));
				}
				
				// Plays in both branches of the yes button.
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("promptno") || name.equals("promptcancel"))
			{
				// "promptno" and "promptcancel" share one close path: scale to 0, then free, with
				// no message sent.
				Action action = Actions.scaleTo(0, 0, 0.3f,
						Interpolation.swingIn);
				GSimpleAction action1 = new GSimpleAction()
				{
					@Override
					public boolean act(float delta)
					{
						MySureDialog.this.free();
						return true;
					}
				};
				group.addAction(Actions.sequence(action, action1));
				GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
			}
		}
	}
}
