/*
 * Shows the pet screen: a clipped, scrollable row of owned pet cards with their stats, plus gold
 * and diamond buttons that buy a new pet. initPet builds the row from the saved ownership list and
 * the selected id, and it runs again after each purchase so the row shows current data. One
 * listener on the dialog handles card taps, which select or deselect a pet and persist the choice,
 * and also handles purchases and the confirm button. A purchase charges the currency, saves the
 * new pet, and plays an egg-shake animation. A polling action waits for the shake to finish before
 * scaling in the reveal popup.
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
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyPet;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyPetComparator;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 宠物界面
 */
public class MyPetDialog extends MyGroup implements MyDialog {
	/**
	 * group_petBuy holds the reveal popup for a bought pet; group holds all other content.
	 */
	private Group group_petBuy, group;
	/**
	 * Created once and reused by every initPet; only its inner row is rebuilt.
	 */
	private GClipGroup clip_pet;
	/**
	 * Marker images placed 65 units left of the selected card's x.
	 */
	private MyImage image_circle, image_select;
	/**
	 * Owned pets sorted by MyPetComparator; getPetID checks ownership against this list as of the
	 * last initPet.
	 */
	private List<MyPet> list_pet;
	private int selectID;
	/**
	 * Set only when an owned pet matches selectID, otherwise it keeps its previous value (0 at
	 * first).
	 */
	private float selectX;
	private GEffectGroup effect;
	private Group group_pet;
	/**
	 * Static, so every instance shares it; it is set when a drag moves past MyUITools.dragFlag,
	 * and card taps are ignored while it is true.
	 */
	static boolean isDragged;
	/**
	 * Candidate pet ids for a gold purchase, tried in this order by getPetID; the first unowned id
	 * is granted.
	 */
	public final int[] oneToThree = { 0, 5, 11, 7, 22, 17, 20, 4, 21, 19, 2, 6, 15, 9, 16, 12, 1, 10, 8, 14, 13, 18,
			3, 23 };

	/**
	 * Candidate pet ids for a diamond purchase, used the same way.
	 */
	public final int[] threeToFour = { 27, 33, 26, 29, 24, 31, 30, 25, 32, 28, 35, 34 };

	/**
	 * Recreated by each initPet, so the old one is removed first to avoid duplicates.
	 */
	private MyImgButton button_bag;

	@Override
	public void init() {
		// group and effect must exist before getGroup, which adds actors to both.
		group = new Group();
		effect = new GEffectGroup();
		initGroup();
		this.addActor(getGroup());
		this.addListener(new MyInputListener());
		// The dialog sits 480 up and group slides down 480 over 0.3 s with pow5Out easing, so the
		// content lands at y 0 on screen.
		this.setY(480);
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {

		MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SHOP3), 424, 260, 4);
		MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET0), 424, 75, 4);
		MyImage image_rope = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT10), 805, 110, 4);
		MyImage image_egg = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET1), 145, 285, 4);
		MyImgButton button_gold = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON25), 145, 255, "goldPet", 4);
		MyImgButton button_diamond = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON26), 145, 415, "diamondPet", 4);

		// The order of addActor sets draw order: background and title first, then the clipped row
		// and bag button from initPet, then the egg, buttons and particles on top.
		group.addActor(image_background);
		group.addActor(image_title);
		initPet();
		group.addActor(image_rope);
		group.addActor(image_egg);
		group.addActor(button_gold);
		group.addActor(button_diamond);

		// Particles are created into effect at the button positions; the diamond one sits 150 less
		// in y than its button.
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWUDAN01).create(button_gold.getX(), button_gold.getY(), effect);
		MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWUDAN02).create(button_diamond.getX(), button_diamond.getY() - 150, effect);
		group.addActor(effect);
		return group;
	}

	private void initGroup() {
	}

	/**
	 * Maps a pet name to an index 0–5 into the MyUITools name and image arrays; any unlisted name
	 * yields 0, the same as the first name.
	 */
	public static int getPetNum(String petName) {
		int i = 0;
		if (petName.equals("chuanshanjia"))
			i = 0;
		else if (petName.equals("mifeng"))
			i = 1;
		else if (petName.equals("ciwei"))
			i = 2;
		else if (petName.equals("maotouying"))
			i = 3;
		else if (petName.equals("jiuselu"))
			i = 4;
		else if (petName.equals("jiuweihu"))
			i = 5;
		return i;
	}

	/**
	 * Seven stat-label textures indexed by the same i as the stat switch in initPet.
	 */
	private static int[] images = { PAK_ASSETS.IMG_PET8, PAK_ASSETS.IMG_PET9, PAK_ASSETS.IMG_PET10, PAK_ASSETS.IMG_PET11,
			PAK_ASSETS.IMG_PET12, PAK_ASSETS.IMG_PET13, PAK_ASSETS.IMG_PET14 };

	private void initPet() {
		// On later calls the row is detached and emptied, then rebuilt from current save data.
		if (clip_pet == null) {
			clip_pet = new GClipGroup();
			group_pet = new Group();
		} else {
			group_pet.remove();
			group_pet.clear();
		}
		if (button_bag != null) {
			group.removeActor(button_bag);
		}
		selectID = MyData.gameData.getPetSelectId();
		list_pet = new ArrayList<MyPet>();
		// Ownership comes from saved ids, and each id is resolved through MyPet.petData.
		int petNum = MyData.gameData.getPetHave().size();
		System.out.println(petNum);
		for (int i = 0; i < petNum; i++) {
			list_pet.add(MyPet.petData.get(MyData.gameData.getPetHave().get(i)));
		}
		Collections.sort(list_pet, new MyPetComparator());
		for (int j = 0; j < list_pet.size(); j++) {
			MyPet pet = list_pet.get(j);
			// Cards sit 180 apart starting at x 350: j=0 gives 350 and j=1 gives 530.
			MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET4), j * 180 + 350,
					290, 4);
			// The card name ends with the pet id; touchUp reads the id back with substring(11),
			// which is the length of "petPosition".
			image.setName("petPosition" + pet.getId());
			System.out.println(image.getName());
			image.setTouchable(Touchable.enabled);
			MyImage image_petName = new MyImage(
					MyAssetsTools.getRegion(MyUITools.petName[getPetNum(pet.getName())]),
					j * 180 + 350, 140, 4);

			MyImage image_pet = new MyImage(
					MyAssetsTools.getRegion(MyUITools.petInset[getPetNum(pet.getName())]),
					j * 180 + 350, 250, 4);

			group_pet.addActor(image);
			group_pet.addActor(image_petName);
			// The level badge is drawn only for a nonzero level and is indexed at lv-1, so level 1
			// uses entry 0.
			if (pet.getLv() != 0) {
				MyImage image_level = new MyImage(
					MyAssetsTools.getRegion(MyUITools.petLevel[pet.getLv()-1]),
					image_petName.getX()+55, 142, 4);
				group_pet.addActor(image_level);
			}

			// Stars are centred on the name image: x = nameX − w·(num−1)/2 + w·i, so 3 stars of
			// width 20 sit at offsets −20, 0 and 20.
			int num = pet.getStar();
			for (int i = 0; i < num; i++) {
				MyImage image_star = new MyImage(
						MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5),
						image_petName.getX() - (MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5).getRegionWidth()
										* ((num - 1) * 0.5f))
								+ MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5)
										.getRegionWidth() * i, 162, 4);
				group_pet.addActor(image_star);
			}
			// row counts only the stats shown, so visible rows pack without gaps at y = row·17 +
			// 340.
			int row = 0;
			for (int i = 0; i < 7; i++) {
				String data = "";

				switch (i) {
				case 0:
					data = "" + pet.getMagnetTime();
					break;
				case 1:
					// The multiplier is shown as a percentage, so 1.5 becomes "150.0" before
					// trimming.
					data = "" + pet.getFlyCionMultiple() * 100;
					break;
				case 2:
					data = "" + pet.getPowerTime();
					break;
				case 3:
					data = "" + pet.getEscalatorTime();
					break;
				case 4:
					data = "" + pet.getRushTime();
					break;
				case 5:
					// The int casts drop any fraction, so these two never carry a decimal point.
					data = "" + (int) pet.getScorePercent();
					break;
				case 6:
					data = "" + (int) pet.getCoinPercent();
					break;
				default:
					break;
				}
				// A trailing ".0" is stripped, so "150.0" becomes "150" and "0.0" becomes "0";
				// "2.5" is kept as it is.
				String[] parts = data.split("\\.");
				if (parts.length == 2) {// 如果有小数点
					if (parts[1].equals("0")) {
						data = parts[0];
					}
				}
				// Zero-valued stats are skipped entirely.
				if (!data.equals("0")) {
					row++;
					MyImage image_text = new MyImage(MyAssetsTools.getRegion(images[i]), j * 180 + 350,
							row * 17 + 340, 4);
					GNumSprite num_text = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER8), ""
						+ data, ".", -2, 4);
					num_text.setPosition(j * 180 + 375,
								row * 17 + 340);

					group_pet.addActor(image_text);
					group_pet.addActor(num_text);
				}
			}

			group_pet.addActor(image_pet);
			// The selected pet's card gets the highlighted frame, and its x sets where the markers
			// go.
			if (pet.getId() == selectID) {
				selectX = image.getX() - 65;
				image.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET34));
			}
		}
		image_circle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET6), selectX, 145,
				4);
		image_select = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET7), selectX, 145,
				4);
		group_pet.addActor(image_circle);
		group_pet.addActor(image_select);
		clip_pet.setClip(250, 110, 548, 340);
		// The drag listener is given the content width petNum·180+15, so 4 pets give 735.
		group_pet.addListener(MyUItools.getMoveListener(group_pet, petNum * 180 + 15,
				550, 5, true));
		clip_pet.addActor(group_pet);
		group.addActor(clip_pet);
		button_bag = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 815, 145, "treasure", 4);
		group.addActor(button_bag);
	}

	boolean isShowCg;

	class MyInputListener extends InputListener {
		float x0, x1, y0, y1;

		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			isDragged = false;
			x0 = x;
			y0 = y;
			return true;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			super.touchDragged(event, x, y, pointer);
			x1 = x;
			y1 = y;
			// Movement past dragFlag on either axis counts as a drag rather than a tap.
			if (Math.abs(x1 - x0) > MyUITools.dragFlag || Math.abs(y1 - y0) > MyUITools.dragFlag) {
				isDragged = true;
			}
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();
			if (name != null && pointer <=1) {
				if (name.contains("petPosition") && !isDragged) {
					// Tapping the already selected card deselects it: the markers are hidden, the
					// frame is reset and the saved id becomes -1.
					if (name.substring(11, name.length())
							.equals(MyData.gameData.getPetSelectId() + "")) {
						// 当前为选中状态
						image_circle.setVisible(false);
						image_select.setVisible(false);
						// findActor searches descendants, so it finds cards nested inside the clip
						// and row groups.
						MyImage rightFrame = group.findActor("petPosition"
								+ MyData.gameData.getPetSelectId());
						rightFrame.setTextureRegion(MyAssetsTools
								.getRegion(PAK_ASSETS.IMG_PET4));
						MyData.gameData.setPetSelectId(-1);
						GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
						return;
					} else {
						// When nothing is selected, no card is named with -1, so lastFrame is null
						// and is skipped.
						MyImage lastFrame = group.findActor("petPosition"
								+ MyData.gameData.getPetSelectId());
						if (lastFrame != null) {
							lastFrame
									.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET4));
						}

						MyImage rightFrame = (MyImage) tempActor;
						rightFrame.setTextureRegion(MyAssetsTools
								.getRegion(PAK_ASSETS.IMG_PET34));
						image_circle.setVisible(true);
						image_select.setVisible(true);
						image_circle.setPosition(tempActor.getX() - 65, 145);
						image_select.setPosition(tempActor.getX() - 65, 145);
						// The new selection is parsed from the card name and saved to game data.
						MyData.gameData
								.setPetSelectId(Integer.parseInt(name.substring(
										11, name.length())));
						GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

						//爪爪新手引导
						if(!MyData.teach.isMainQuest()){
							MyData.teach.teach(801, 29);
						}
					}
				}

				// A purchase checks funds first (3000 gold or 50 diamonds), then whether any
				// candidate id is left, and deducts the cost only when both checks pass.
				if (name.equals("goldPet")
						|| name.equals("diamondPet")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					MyData.teach.removeTeach();
					int petID = -1;
					boolean isGoldPet = false;
					if (name.equals("goldPet")) {
						isGoldPet = true;
						petID = getPetID(oneToThree);
						if (MyData.gameData.getGold() < 3000) {
							MyHit.hint("金币不足", new Color(Color.WHITE), 75);
							if(GameSpecial.autoPop){
								group.addActor(MyGift.getInstance()
										.getGift(MyGift.gift.czlb));
							}
							return;
						} else if (petID == -1) {
							MyHit.hint("你已获得该等级所有宠物", new Color(Color.WHITE),
									75);
							return;
						}else{
							MyData.gameData.addGolds(-3000);
						}
					} else if (name.equals("diamondPet")) {
						petID = getPetID(threeToFour);
						if (MyData.gameData.getDiamond() < 50) {
							MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
							if(GameSpecial.autoPop){
								group.addActor(MyGift.getInstance()
										.getGift(MyGift.gift.hhlb));
							}
							return;
						} else if (petID == -1) {
							MyHit.hint("你已获得该等级所有宠物", new Color(Color.WHITE),
									75);
							return;
						}else{
							MyData.gameData.addDiamonds(-50);
						}
					}
					GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
					MyHit.hint("恭喜获得新宠物", new Color(Color.WHITE), 25);

					MyData.dailyData.addNewPetNum(1);// 新宠物
					MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.GetPet, 1);
					GRecord.writeRecord(1, MyData.achieventData);

					group_petBuy = new Group();

					// The dimming layer is named so that the "sure" branch can find and remove it.
					GShapeSprite mengban = new GShapeSprite();
					mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
					mengban.setName("mengban");
					mengban.setColor(MyGamePlayData.mengBanColor);
					group.addActor(mengban);

					final MyImage image_egg = new MyImage(MyAssetsTools
							.getRegion(isGoldPet ? PAK_ASSETS.IMG_PET32 : PAK_ASSETS.IMG_PET33), 424, 240, 4);
					group.addActor(image_egg);

					image_egg.setOrigin(image_egg.getWidth() / 2,
							image_egg.getHeight() / 2);
					// isShowCg stays false until the shake ends: +10°, five rounds of −20°/+20°,
					// then −10°, which is 12 steps of 0.05 s (0.6 s) and returns to the start
					// angle.
					isShowCg = false;
					image_egg
							.addAction(Actions.sequence(
									Actions.rotateBy(10, 0.05f),
									Actions.repeat(5, Actions.sequence(
											Actions.rotateBy(-20, 0.05f),
											Actions.rotateBy(20, 0.05f))),
									Actions.rotateBy(-10, 0.05f),
									new GSimpleAction() {
										@Override
										public boolean act(float delta) {
											isShowCg = true;
											image_egg.remove();
											image_egg.clear();
											return true;
										}

									}));

					// The new pet is added to the owned ids and the save is written at once,
					// before the reveal plays.
					final MyPet pet = MyPet.petData.get(petID);
					MyData.gameData.getPetHave().add(pet.getId());
					MyData.gameData.setPetSize(MyData.gameData.getPetSize()+1);			
					GRecord.writeRecord(0, MyData.gameData);
					int petNum = getPetNum(pet.getName());
					final MyImage image_pet = new MyImage(MyAssetsTools
							.getRegion(MyUITools.petInset[petNum]), 455, 240,
							4);
					final Label label_pet = new Label(
							MyUITools.petNames[petNum], new Label.LabelStyle(
									MyAssets.font, Color.WHITE));
					label_pet.setFontScale(1.5f);
					// The label is centred on x 424 and placed 180 less in y than the pet image.
					label_pet.setPosition(
							424 - (label_pet.getWidth() * 0.5f),
							image_pet.getY() - 180);
					final MyImgButton button_select = new MyImgButton(
							MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 440, 385, "sure", 4);
					button_select.setVisible(false);
					GParticleSprite particlePet = MyParticleTools
							.getUIp(PAK_ASSETS.UIPARTICLE_UI_CHONGWU_BG).create(image_pet.getX(),
									image_pet.getY(), effect);
					group_petBuy.addActor(particlePet);
					group_petBuy.addActor(image_pet);
					group_petBuy.addActor(label_pet);
					group_petBuy.addActor(button_select);

					int num = pet.getStar();
					// Same star centring as the cards, around the label centre plus 10.
					for (int i = 0; i < num; i++) {
						MyImage image_star = new MyImage(MyAssetsTools
								.getRegion(PAK_ASSETS.IMG_PET5), label_pet.getX()
								+ (label_pet.getWidth() * 0.5f)
								+ 10
								- (MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5)
										.getRegionWidth() * ((num - 1) * 0.5f))
								+ MyAssetsTools.getRegion(PAK_ASSETS.IMG_PET5)
										.getRegionWidth() * i, 125, 4);
						group_petBuy.addActor(image_star);
					}
					// The popup starts at scale 0 around point (424, 240).
					group_petBuy.setOrigin(424, 240);
					group_petBuy.setScale(0);
					// This action returns false each frame until the shake sets isShowCg, then
					// queues a 0→1 scale-up over 0.5 s and returns true so polling stops.
					group_petBuy.addAction(new GSimpleAction() {
						@Override
						public boolean act(float delta) {
							if (isShowCg) {
								group_petBuy.addAction(Actions
										.sequence(Actions.scaleBy(1, 1, 0.5f),
												new GSimpleAction() {
													public boolean act(
															float delta) {
														// The confirm button appears only once the popup is
														// fully scaled.
														button_select
																.setVisible(true);
														GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
														if(!MyData.teach.isPlayFisrtRank()){
															MyData.teach.teach(438, 383);
														}
														return true;
													}
												}));
								return true;
							}
							return false;
						}
					});
					group.addActor(group_petBuy);
				} else if (name.equals("sure")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					group_petBuy.remove();
					group_petBuy.clear();
					group.findActor("mengban").remove();
					initPet();
					if(!MyData.teach.isPlayFisrtRank()){
						MyData.teach.teach(350, 250);
						MyData.teach.setPlayFisrtRank(true);
						GRecord.writeRecord(3, MyData.teach);
					}
				}
				// Any named touch clears the drag flag for the next gesture.
				isDragged = false;
			}

		}

	}

	/**
	 * Returns the first id in the array that is not in list_pet, or -1 when all are owned; for
	 * example {27, 33} with 27 owned returns 33.
	 */
	public int getPetID(int[] array) {
		for (int i = 0; i < array.length; i++) {
			boolean isOwned = false;
			for (int j = 0; j < list_pet.size(); j++) {
				if (array[i] == list_pet.get(j).getId()) {
					isOwned = true;
					break;
				}
			}
			if (!isOwned) {
				return array[i];
			}
		}
		return -1;
	}

}
