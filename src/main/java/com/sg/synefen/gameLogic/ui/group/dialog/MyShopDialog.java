/*
 * Shows a shop of nine gift offers on a strip that scrolls inside a clipped window, with
 * left/right arrows to page through it, and handles purchase taps. init creates the root group,
 * the strip and the clip, builds the cards, and eases the panel in from an offset of 480. Each
 * card's price button is named after its index, "0" to "8", and the touch listener dispatches on
 * that name. Gifts 2, 3, 7 and 8 are bought right here with diamonds for gold or power, while the
 * others open a MySureDialog with an lbid. gift_index is shared between getPosition, which jumps
 * to a preset page, and the arrow handlers, which step the strip 186 px at a time.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;

public class MyShopDialog extends MyGroup implements MyDialog {
	private Group group;// 游戏ui根容器
	private Group group_shop;
	private GClipGroup clip_shop;
	/**
	 * Current strip step. The arrow handlers clamp it to 0–5, and getPosition sets it to 0, 2, 4
	 * or 5.
	 */
	private int gift_index;
	/**
	 * initGift indexes this with 0, 1 or 2: gifts 0 and 1 each have their own background and every
	 * later gift uses the third.
	 */
	private static int[] gift_backgroud_image = { PAK_ASSETS.IMG_SHOP21, PAK_ASSETS.IMG_SHOP22, PAK_ASSETS.IMG_SHOP20 };
	private static int[] gift_title_image = { PAK_ASSETS.IMG_SHOP7, PAK_ASSETS.IMG_SHOP8, PAK_ASSETS.IMG_SHOP9 };
	/**
	 * Per-gift tables, indexed 0–8. gift_image holds 0 for gifts 0 and 1, and initGift never adds
	 * an image for those two.
	 */
	private static int[] gift_image = { 0, 0, PAK_ASSETS.IMG_SHOP14, PAK_ASSETS.IMG_SHOP13, PAK_ASSETS.IMG_SHOP17,
			PAK_ASSETS.IMG_SHOP18, PAK_ASSETS.IMG_SHOP19, PAK_ASSETS.IMG_SHOP16, PAK_ASSETS.IMG_SHOP15 };
	/**
	 * Only gift 1's entry is ever shown, because initGift adds the diamond count for gift 1 alone.
	 */
	private static int[] diamondsNum = { 0, 40, 40, 0, 0, 0, 0, 0, 0 };
	/**
	 * Shown on each price button. For gifts 2, 3, 7 and 8 the values match the diamond costs the
	 * listener charges; for example, gift 3 costs 130 diamonds for 50000 gold.
	 */
	private static int[] price = { 25, 30, 15, 130, 2, 6, 15, 20, 180 };
	/**
	 * Shown as "X" plus the amount on gifts 2–8; for gifts 2, 3, 7 and 8 it matches what the
	 * listener grants.
	 */
	private static int[] propNum = { 80, 80, 5000, 50000, 20, 65, 180, 10, 100 };

	/**
	 * Page read by the no-argument constructor, so callers set it before constructing.
	 */
	public static int positionID;
	float touchDownX;
	float moveX;
	float draggedX;

	public MyShopDialog() {
		// getPosition moves group_shop, so the strip must already exist when this body runs.
		getPosition(positionID);
	}

	public MyShopDialog(int gift_position) {
		getPosition(gift_position);
	}

	@Override
	public void init() {
		initGroup();
		addActor(getGroup());
		addListener(new MyInputListener());
		// The dialog is offset 480 on y while group moves by −480 over 0.3 s with pow5Out. The two
		// offsets cancel, and the panel eases into place.
		setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
	}

	@Override
	public void exit() {
	}

	/**
	 * Takes a page number (0–3), not coordinates, and only forwards it to getPosition.
	 */
	public void setPosition(int gift_position) {
		getPosition(gift_position);

	}

	private void initGroup() {
		group = new Group();
		group_shop = new Group();
		clip_shop = new GClipGroup();
	}

	@Override
	public Group getGroup() {
		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP3), 424f, 260f, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP2), 424f, 75f, 4);

		// Only the 740×340 window starting at (50, 110) is drawn, which hides cards scrolled
		// outside it.
		clip_shop.setClip(50, 110, 740f, 340f);
		clip_shop.setPosition(0, 0);
		// Nine cards 183 px apart: gift 0 at x 150 and gift 8 at 150 + 8×183 = 1614, all at y 286.
		for (int i = 0; i < 9; i++) {
			initGift(150 + i * 183, 286, i, group_shop);
		}
		clip_shop.addActor(group_shop);
		group.addActor(image_background);
		group.addActor(image_title);
		group.addActor(clip_shop);
		// The arrows go on group, outside the clip, so they stay fixed while the strip moves.
		getButton();
		return group;
	}

	public void getButton() {
		MyImgButton button_left = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP0), 35f, 280f, "left", 4);
		MyImgButton button_right = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP1), 810f, 280f, "right", 4);
		group.addActor(button_left);
		group.addActor(button_right);
	}

	/**
	 * Builds one card into the given container, which is group_shop here and shadows the field
	 * group, then returns that container.
	 */
	public Group initGift(int x, int y, int gift_w, Group group) {
		// Gifts 2–3 take title 0, 4–6 title 1, and 7–8 title 2. Gifts 0 and 1 add no title.
		int background_index, title_index;
		// Example: gift 5 gets background 2 and title 1.
		background_index = gift_w;
		title_index = 0;
		// 背景: 前两个礼包各自一张, 其余共用一张
		if (background_index > 1)
			background_index = 2;
		// 标题: 按礼包分组选择
		if (gift_w > 1 && gift_w < 4) {
			title_index = 0;
		} else if (gift_w > 3 && gift_w < 7) {
			title_index = 1;
		} else if (gift_w > 6) {
			title_index = 2;
		}
		MyImage image_gift_backgroud = new MyImage(MyAssetsTools.getRegion(gift_backgroud_image[background_index]), x, y,
				4);
		// Making the background touchable lets touches on a card hit it and bubble up to the
		// container's listener.
		image_gift_backgroud.setTouchable(Touchable.enabled);
		MyImage image_gift_title = new MyImage(MyAssetsTools.getRegion(gift_title_image[title_index]), x, y - 135,
				4);
		MyImage image_gift_diamonds = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP11), x, y - 110, 4);
		GNumSprite diamondsNumber = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER12), diamondsNum[gift_w], "", 0,
				4);
		diamondsNumber.setPosition(x + 30, y - 110);

		MyImage image_gift = new MyImage(MyAssetsTools.getRegion(gift_image[gift_w]), x, y - 20, 4);
		// The amount text is "X" followed by the count, for example "X5000" for gift 2.
		GNumSprite prop_Num = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "X" + propNum[gift_w], "X", -2,
				4);
		prop_Num.setPosition(x + 4, y + 78);

		// The button's name is the gift index as a string, which is what the listener matches.
		MyImgButton button_price = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP4), x, y + 121, gift_w + "",
				4);
		GNumSprite gift_price = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER11), price[gift_w], "", -4, 4);
		gift_price.setPosition(x - 12, y + 119f);
		MyImage image_yuan;
		// The diamond-priced gifts use IMG_CHARACTER139 at x+30 as the price unit. The others use
		// IMG_SHOP5 at x+18.
		if (gift_w == 2 || gift_w == 3 || gift_w == 7 || gift_w == 8) {
			image_yuan = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER139), x + 30, y + 119, 4);
		} else {
			image_yuan = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP5), x + 18, y + 119, 4);
		}

		group.addActor(image_gift_backgroud);
		// Gifts 0 and 1 get no title and no art. Gift 1 alone shows the diamond icon and count,
		// while gifts 2–8 show art and amount instead.
		if (gift_w > 1)
			group.addActor(image_gift_title);
		if (gift_w == 1) {
			group.addActor(image_gift_diamonds);
			group.addActor(diamondsNumber);
		}
		if (gift_w > 1) {
			group.addActor(image_gift);
			group.addActor(prop_Num);
		}
		group.addActor(button_price);
		// A particle effect is created at the price button's position inside the same container.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHANGCHENG_BUTTON01).create(button_price.getX(), button_price.getY(), group);

		group.addActor(gift_price);
		group.addActor(image_yuan);
		group.addListener(MyUItools.getMoveListener(group, 1656f, 740f, 5f, true));
		return group;
	}

	/**
	 * Jumps to a preset page; page 2, for example, sets gift_index to 4 and the strip x to −734.
	 * Values outside 0–3 leave both unchanged.
	 */
	public void getPosition(int page) {
		switch (page) {
		case 0:
			gift_index = 0;
			group_shop.setPosition(0f, 0f);
			break;
		case 1:
			gift_index = 2;
			group_shop.setPosition(-369f, 0f);
			break;
		case 2:
			gift_index = 4;
			group_shop.setPosition(-734f, 0f);
			break;
		case 3:
			gift_index = 5;
			group_shop.setPosition(-916f, 0f);
			break;
		}
	}

	/**
	 * Strip x is −n × 186, so n = 3 gives −558.
	 */
	public void leftAndRightPosition(int n) {
		group_shop.setPosition(0 - n * 186, 0f);
	}

	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			// Returning true claims the touch, so touchUp reaches this listener.
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			// Unnamed targets and pointers above 1 are ignored.
			if (name == null || pointer > 1)
				return;
			if (name.equals("left")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				gift_index--;
				// Steps left, clamped at 0, which leaves the strip at x 0.
				gift_index = Math.max(gift_index, 0);
				leftAndRightPosition(gift_index);
			} else if (name.equals("right")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				gift_index++;
				// Clamped at 5, so the arrows move the strip no further than x −930.
				gift_index = Math.min(5, gift_index);
				leftAndRightPosition(gift_index);
			} else if (name.equals("0")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// These gifts go through MySureDialog, with lbid set before it is constructed:
				// gift 0 uses lbid 0, gift 1 uses 1, gift 4 uses 2, gift 5 uses 3 and gift 6 uses
				// 4.
				MySureDialog.lbid = 0;
				// Added to the panel root, so it draws above the shop strip.
				group.addActor(new MySureDialog());
			} else if (name.equals("1")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MySureDialog.lbid = 1;
				group.addActor(new MySureDialog());
			} else if (name.equals("2")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Costs 15 diamonds for 5000 gold. With too few diamonds, only a hint shows and
				// nothing changes.
				if (MyData.gameData.getDiamond() < 15) {
					MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
				} else {
					MyData.gameData.addDiamonds(-15);
					MyData.gameData.addGolds(5000);
					// Saves record slot 0 right after the trade.
					GRecord.writeRecord(0, MyData.gameData);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("成功获得金币X5000", Color.WHITE, 75);
				}
			} else if (name.equals("3")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Costs 130 diamonds for 50000 gold.
				if (MyData.gameData.getDiamond() < 130) {
					MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
				} else {
					MyData.gameData.addDiamonds(-130);
					MyData.gameData.addGolds(50000);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("成功获得金币X50000", Color.WHITE, 75);
				}
			} else if (name.equals("4")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				MySureDialog.lbid = 2;
				group.addActor(new MySureDialog());
			} else if (name.equals("5")) {
				MySureDialog.lbid = 3;
				group.addActor(new MySureDialog());
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("6")) {
				MySureDialog.lbid = 4;
				group.addActor(new MySureDialog());
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
			} else if (name.equals("7")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Costs 20 diamonds for 10 power through addPowers.
				if (MyData.gameData.getDiamond() < 20) {
					MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
				} else {
					MyData.gameData.addDiamonds(-20);
					MyData.gameData.addPowers(10);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("成功获得体力X10", Color.WHITE, 75);
				}
			} else if (name.equals("8")) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// Costs 180 diamonds for 100 power.
				if (MyData.gameData.getDiamond() < 180) {
					MyHit.hint("钻石不足", Color.WHITE, 75);
				} else {
					MyData.gameData.addDiamonds(-180);
					MyData.gameData.addPowers(100);
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("成功获得体力X100", Color.WHITE, 75);
				}
			}
		}
	}

}
