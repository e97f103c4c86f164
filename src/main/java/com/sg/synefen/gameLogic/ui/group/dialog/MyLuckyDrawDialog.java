/*
 * Shows a lucky-draw panel with eight face-down tiles in two rows of four, lets the player turn
 * over one of them, and grants that prize. The init method builds the seven prizes used for the
 * other tiles, builds the panel through getGroup and slides it in from above. A tap on a tile
 * reaches MyInputListener, which draws the real prize from MyLuck and pays it out through
 * MyReward. The same tap makes initLibao turn over the other seven tiles to show the list prizes,
 * then fades in the two buttons and starts looping fireworks. The listener, the panel-building
 * code and initLibao share the group, groupClick, button and list_libao fields.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyLuck;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

/**
 * 幸运抽奖
 */
public class MyLuckyDrawDialog extends MyGroup implements MyDialog {
	/**
	 * Holds the eight tappable tile images and the hint image; it is cleared for touch as a whole
	 * once a tile is picked.
	 */
	private GGroupEx groupClick;
	private Group group;
	private int scaleNum;
	private MyImage image_text,button_y;
	/**
	 * Both start fully transparent and are only added to the panel or faded in after a pick.
	 */
	private MyImgButton button_buyAll,button_undo;
	/**
	 * The seven prizes shown on the unpicked tiles, in the order initLibao reads them.
	 */
	private ArrayList<gift> list_libao;
	

	/**
	 * One prize shown on an unpicked tile: id is the asset region id for its picture, num is the
	 * count drawn after an "x", and name is the caption below it.
	 */
	class gift {
		private int id;
		private int num;
		private String name;

		public int getId() {
			return id;
		}
		public void setId(int id) {
			this.id = id;
		}
		public int getNum() {
			return num;
		}
		public void setNum(int num) {
			this.num = num;
		}
		public String getName(){
			return name;
		}
		public gift(int id, int num, String name) {
			this.id = id;
			this.num = num;
			this.name = name;
		}
	}

	/**
	 * The three arrays are parallel by index, so entry 1 of each gives a diamond prize of 100.
	 * initGroup must run before getGroup, because getGroup adds tiles to groupClick. The dialog
	 * sits at y 480 and its inner group moves down 480 over 0.3 s, so the panel slides down from
	 * above into place.
	 */
	@Override
	public void init() {
		// 添加所有可能的奖励
		list_libao = new ArrayList<gift>();
		int[] libaoIDS = new int[] { PAK_ASSETS.IMG_SHOP13, PAK_ASSETS.IMG_SHOP19, PAK_ASSETS.IMG_EQUIPMENT40,
				PAK_ASSETS.IMG_SHOP13, PAK_ASSETS.IMG_EQUIPMENT42, PAK_ASSETS.IMG_EQUIPMENT41, PAK_ASSETS.IMG_SHOP19 };
		String[] names = new String[] {"金币","钻石","开局冲刺","金币","护盾","终极冲刺","钻石"};
		int[] libaoNum = new int[] { 2500, 100, 10, 2500, 5, 5, 100 };
		for (int i = 0; i < libaoIDS.length; i++) {
			gift gift = new gift(libaoIDS[i], libaoNum[i],names[i]);
			list_libao.add(gift);
		}
		group = new Group();
		initGroup();

		addActor(getGroup());
		addListener(new MyInputListener());
		setY(480f);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
	}
	@Override
	public void exit() {

	}

	@Override
	public void act(float delta) {
		super.act(delta);
	}

	/**
	 * Hides the actor at once, waits 0.8 s, then fades it in over 0.3 s, so it appears 1.1 s after
	 * the call.
	 */
	private void addAphleAction(Actor actor) {
		Action action1 = Actions.alpha(0, 0);
		Action action2 = Actions.delay(0.8f);
		Action action3 = Actions.alpha(1, 0.3f);
		actor.addAction(Actions.sequence(action1, action2, action3));
	}
	
	/**
	 * 点击任何位置
	 * @param buyAll
	 */
	private void touchAnyWhere(Actor buyAll) {
		// A full-screen 848 by 480 actor that carries the given button's name, so a tap anywhere
		// on the panel targets an actor with that name; its own listener claims touchDown so the
		// touch reaches touchUp.
		Actor actor = new Actor();
		actor.setBounds(0, 0, 848, 480);
		actor.setName(buyAll.getName());
		group.addActor(actor);
		actor.addListener(new InputListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				return true;
			}
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

			}

		});
	}

	/**
	 * Builds the whole panel into the existing group field and returns it. It needs group and
	 * groupClick to exist, and it fills the button fields that the pick handler later adds to the
	 * panel and fades in.
	 */
	@Override
	public Group getGroup() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW0), 424, 95, 4);
		image_text = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW1), 430, 360, 4);
		image_text.standOut(1.15f);
		// The button value chooses button pictures and positions; a value other than 0, 1 or 2
		// leaves both button fields unset.
		switch (GameSpecial.button) {
		case 0:
			if (MySwitch.isCaseA == 0 || MySwitch.isCaseA == 4) {
				button_buyAll = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON45), 284, 435, "buyAll", 4);
			}else{
				button_buyAll = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 284, 435, "buyAll", 4);
			}
			button_undo = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46), 564, 435, "undo", 4);
			// Alpha 0 keeps the buttons invisible until the pick handler fades them to 1.
			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			break;
		case 1:
			button_buyAll = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54), 588, 421, "buyAll", 4);
			button_undo = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15), (GameSpecial.addgetRightTop ? 200 : 655), 95, "undo", 4);
			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			break;
		case 2:
			if (MySwitch.isCaseA == 0 || MySwitch.isCaseA == 4) {
				button_buyAll = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON45), 588, 421, "buyAll", 4);
			}else{
				button_buyAll = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 588, 421, "buyAll", 4);
			}
			button_undo = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15), (GameSpecial.addgetRightTop ? 200 : 655), 95, "undo", 4);
			button_buyAll.setColor(1, 1, 1, 0);
			button_undo.setColor(1, 1, 1, 0);
			break;

		default:
			break;
		}
		group.addActor(image_background);
		group.addActor(image_title);
		if (GameSpecial.hitAnyWhere) {
			touchAnyWhere(button_buyAll);
		}
		// 放按钮
		if (GameSpecial.button != 0) {
			// With the delay option the undo button stays hidden for 1.1 s and then fades in;
			// without it, the button keeps the alpha 0 set above.
			if (GameSpecial.delay) {
				addAphleAction(button_undo);
			} 
			group.addActor(button_undo);
		}
		if (GameSpecial.addgetRightTop) {
			// This extra image takes the buy button's name, so a tap on it targets an actor with
			// the same name as the buy button.
			button_y = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT35), 660, 90, button_buyAll.getName(), 4, Touchable.enabled);
		}
		// 手指
		if (GameSpecial.hand) {
			MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(button_buyAll.getX(), button_buyAll.getY(), group);
		}
		// 放框
		for (int i = 0; i < 4; i++) {
			// Columns sit at x = 260, 370, 480 and 590; tiles named "0" to "3" use y 175 and "4"
			// to "7" use y 285. Each frame's index matches its tile, so "frame5" sits behind tile
			// "5". Centred origins let the scale actions below squeeze each image about its
			// middle.
			MyImage imageFrame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13),
					i * 110 + 260, 175, "frame" + i, 4, Touchable.disabled);
			imageFrame.setOrigin(imageFrame.getWidth() / 2, imageFrame.getHeight() / 2);
			group.addActor(imageFrame);
			MyImage imageFrameHigh = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO13),
					i * 110 + 260, 285, "frame" + (i + 4), 4, Touchable.disabled);
			imageFrameHigh.setOrigin(imageFrameHigh.getWidth() / 2,
					imageFrameHigh.getHeight() / 2);
			group.addActor(imageFrameHigh);
			// 点击区域
			MyImage clickImage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW2),
					i * 110 + 260, 175, i + "", 4, Touchable.enabled);
			clickImage.setOrigin(clickImage.getWidth() / 2, clickImage.getHeight() / 2);
			groupClick.addActor(clickImage);
			MyImage clickImageHigh = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_LUCKDRAW2),
					i * 110 + 260, 285, (i + 4) + "", 4, Touchable.enabled);
			// Both click images use IMG_LUCKDRAW2, so the first one's size gives the same centre.
			clickImageHigh.setOrigin(clickImage.getWidth() / 2, clickImage.getHeight() / 2);
			groupClick.addActor(clickImageHigh);
		}
		// The hint image is added to groupClick last, so it is drawn over the tiles until a pick
		// hides it.
		group.addActor(groupClick);
		groupClick.addActor(image_text);
		return group;
	}

	private void initGroup() {
		groupClick = new GGroupEx();
	}

	/**
	 * Index 0 to 7 of the tile the player picked.
	 */
	private int clickId;
	/**
	 * Turns over unpicked tile i to show the list prize at position id - 1. id runs from 1 to 7 as
	 * the caller skips the picked tile.
	 */
	private void initLibao(final int i, int id) {
		// 生成不重复的随机序列
		int n = -1;
		Object[] values = new Object[8];
		Random random = new Random();
		HashMap<Object,Object> hashMap = new HashMap<Object,Object>();
		final MyImage image = group.findActor(i + "");
		
		final gift gift1;
		do {
			int number = random.nextInt(8);
			if (hashMap.containsKey(number)) {
				continue;
			}
			n++;
			values[n] = number;
			hashMap.put(number, number);
		} while (hashMap.size()!=8);
		
		// For example, if tile 2 is picked, tiles 0, 1, 3, 4, 5, 6 and 7 get id 1 to 7 and so show
		// list entries 0 to 6 in that order.
		gift1 = list_libao.get(id-1);
		
		// Coin and diamond pictures are scaled toward a 55 size target and the other prizes toward
		// 65.
		switch (gift1.getId()) {
		case PAK_ASSETS.IMG_SHOP13:
		case PAK_ASSETS.IMG_SHOP19:
			scaleNum = 55;
			break;
		default:
			scaleNum = 65;
			break;
		}

		// After 0.4 s the tile squeezes to zero width over 0.3 s, swaps to the prize picture at
		// scale 0, waits 0.3 s and then grows over 0.3 s, so the flip ends about 1.3 s after the
		// tap.
		image.addAction(Actions.sequence(Actions.delay(0.4f),
				Actions.scaleTo(0, 1, 0.3f), new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						image.setScale(0);
						image.setTextureRegion(MyAssetsTools.getRegion(gift1.getId()));
						return true;
					}
				},
				Actions.delay(0.3f),
				Actions.scaleTo(scaleNum / MyAssetsTools.getRegion(gift1.getId()).getRegionWidth(),
						scaleNum / MyAssetsTools.getRegion(gift1.getId()).getRegionHeight(), 0.3f)));
		// The frame plays the same squeeze and regrow timing as its tile, so the two turn
		// together.
		group.findActor("frame" + i).addAction(
				Actions.sequence(Actions.delay(0.4f), Actions.scaleTo(0, 1, 0.3f), Actions.delay(0.3f),
						Actions.scaleTo(1, 1, 0.3f)));
		GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x"
				+ gift1.getNum(), "x", -4, 4);
		num_magic.setScale(0);
		num_magic.setPosition(image.getX() , image.getY() + 33);
		// The count waits 1 s, until the tile has flipped, and then grows to 0.8. Only after that
		// is the name caption added 45 below the tile.
		num_magic.addAction(Actions.sequence(Actions.delay(1f), Actions.scaleTo(0.8f, 0.8f , 0.3f), new GSimpleAction() {
			@Override
			public boolean act(float delta) {
				Label label = new Label(gift1.getName(), new Label.LabelStyle(MyAssets.font, Color.WHITE));
				label.setPosition(image.getX() - label.getWidth() / 2, image.getY() - 45);
				group.addActor(label);
				return true;
			}
		}));
		group.addActor(num_magic);
	}
	/**
	 * Handles taps on the whole dialog by the name of the actor that was hit. Only the tile names
	 * "0" to "7" start a draw; any other name does nothing.
	 */
	class MyInputListener extends InputListener {
		String luckName;
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {

			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer,
				int button) {
			// The target is the deepest actor that was hit, so a tap on a tile gives that tile's
			// name even though the listener sits on the dialog.
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			if (name == null) {
				return;
			}
			// Only pointers 0 and 1 are handled.
			if (pointer>1) {
				return;
			}
			System.out.println(name);
			switch (name) {
			case "0":
			case "1":
			case "2":
			case "3":
			case "4":
			case "5":
			case "6":
			case "7":
				GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
				
				image_text.setVisible(false);
				// One pick a draw: no tile takes a tap once one is turned.
				groupClick.setTouchable(Touchable.disabled);
				// For example, a tap on the top-right tile has the name "3", so clickId is 3 and
				// its frame is "frame3".
				clickId = Integer.parseInt(name);
				final MyImage image = groupClick
						.findActor(name);
				final MyImage image_frame = group
						.findActor("frame" + name);
				// Squeezing the tile and frame to zero width is the first half of a flip;
				// actionShow, which runs after 0.3 s, swaps their pictures and grows them back.
				image.addAction(Actions.scaleTo(0, 1, 0.3f));
				image_frame.addAction(Actions.scaleTo(0, 1, 0.3f));
				// 结算
				
				GSimpleAction actionShow = new GSimpleAction() {
					@Override
					public boolean act(float delta) {
						// The real prize is chosen here from MyLuck, not from list_libao. The
						// picked tile shows the picture and count of this result, and the same
						// type and count are paid out further down.
						MyLuck luck = MyLuck.getLuck(new int[] { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13, 14, 16, 17,
								19, 20 });
						luckName = luck.getType().getName();
						image.setTextureRegion(MyAssetsTools.getRegion(luck
								.getImage() + ".png"));
						image.setScale(0);
						int scaleNum;
						switch (luck.getType()) {
						case Gold:
						case Diamond:
							scaleNum = 55;
							break;
						default:
							scaleNum = 65;
							break;
						}
						// The same 55 or 65 size target, divided by the picture's current width,
						// is used for both axes, so the picture keeps its shape.
						image.addAction(Actions.scaleTo(scaleNum
								/ image.getWidth(), scaleNum
								/ image.getWidth(), 0.3f));
						image_frame.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_FABAO26));
						image_frame.addAction(Actions.scaleTo(1, 1, 0.3f));
						GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x"+ luck.getNum(), "x", -4, 4);
						num_magic.setOrigin(num_magic.getWidth() / 2, num_magic.getHeight() / 2);
						num_magic.setPosition(image.getX() , image.getY() + 33);
						num_magic.setScale(0);
						num_magic.addAction(Actions.scaleTo(0.8f, 0.8f , 0.3f));
						group.addActor(num_magic);
						
						Collections.shuffle(list_libao);
						final GEffectGroup effect = new GEffectGroup();
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TONGGUANJL_BOOM).create(image.getX(), image.getY(),effect);
						group.addActor(effect);
						// The buttons, and button_y if it exists, are added only now, so they are
						// drawn above the prizes.
						group.addActor(button_buyAll);
						group.addActor(button_undo);
						if (button_y != null) {
							group.addActor(button_y);
						}
						button_buyAll.addAction(Actions.alpha(1, 0.3f, Interpolation.fade));
						button_undo.addAction(Actions.alpha(1, 0.3f, Interpolation.fade));
						// 全部禁用
						for (int i = 0; i < 8; i++) {
							Actor findActor = group.findActor(i+ "");
							findActor.setTouchable(Touchable.disabled);
						}
						// 奖励该
						MyReward.addReward(luck.getType(), luck.getNum());
						// 音效
						GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
						// 喇叭
						MyHit.hint("恭喜您获得" + luck.getType() + "X"
								+ luck.getNum(), Color.WHITE, 25);
						
						// 一直放花
						group.addAction(new GSimpleAction() {
							// Counts calls to act; this action returns false, so it stays on the
							// group and adds a burst every 10th frame at a random spot 30 pixels
							// in from the panel's edges.
							private int frameCount;

							@Override
							public boolean act(float delta) {
								frameCount++;
								if (frameCount % 10 == 0) {
									MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818),
											GTools.getRandom(30, 450),effect);
								}
								return false;
							}
						});
						return true;
					}
				};
				
				// The caption step comes after actionShow in the same sequence because it reads
				// luckName, which actionShow sets.
				image.addAction(Actions.sequence(Actions.delay(0.3f),actionShow,
						new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    Label label = new Label(luckName, new Label.LabelStyle(MyAssets.font, Color.WHITE));
                    label.setPosition(image.getX() - label.getWidth() / 2, image.getY() - 45);
                    group.addActor(label);
                    return true;
                }
            }));

				// This loop runs at the moment of the tap, so the seven unpicked tiles read
				// list_libao before actionShow runs 0.3 s later.
				int j = 0;
				for (int i = 0; i < 8; i++) {
					if (i != clickId) {
						j++;
						initLibao(i,j);
					}
				}

				// The price notice is centred on x 424, half of the 848-wide panel, and sits 10
				// pixels below the top edge at 480. Its colour is yellow when isCaseA is 5.
				if (GameSpecial.price == 2) {
					String lqOrgm = "";
					if (MySwitch.isCaseA == 2) {
						lqOrgm = "购买";
					}
					Label label = new Label("点击" + lqOrgm + "立即支付20元，客服电话：4001234567",
							new Label.LabelStyle(MyAssets.font,
									MySwitch.isCaseA == 5 ? Color.YELLOW
											: MyUITools.color_price));
					label.setPosition(424 - label.getWidth() / 2, 480
							- label.getHeight() - 10);
					group.addActor(label);
				}
				break;
			default:
				break;
			}
		}
	}

}
