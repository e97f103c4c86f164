/*
 * Plays a treasure-box opening animation, then shows and grants either one reward or ten, with
 * buttons to close or draw again for diamonds. init counts a draw, builds a sorted 36-pet list and
 * adds the group from getGroup, whose box shake ends by calling initIcon and then initButton.
 * touchUp matches the pressed button by actor name: the two redraw buttons charge diamonds, set
 * the static isSingleDraw and call shakeBox, which replays the shake and reveal inside the
 * existing group. All particles go into effect on the top stage layer, which every button press
 * clears and exit frees. isSingleDraw has to be set before init, because the first reveal reads
 * it.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyLuck;
import com.sg.synefen.gameLogic.data.game.MyPet;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.dialog.MyPetDialog;
import com.sg.synefen.gameLogic.ui.utils.MyPetComparator;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MyTreausureDisplay extends MyGroup {
    /**
     * Read by initIcon to choose one reward (true) or ten (false); it is static, so it keeps its
     * value across displays, and the redraw buttons overwrite it before each shakeBox.
     */
    public static boolean isSingleDraw;
    private ArrayList<MyPet> list_pet;
    private Group group_icon;
    private Group group_button;
    private Group group;
    public static boolean isRare;
    /**
     * Holds every particle sprite; it is added to GLayer.top rather than to this group, so
     * removing the display does not remove it.
     */
    private GEffectGroup effect;

    public static void setRare(boolean rare){
        isRare = rare;
    }

    @Override
    public void init() {
        // Counts the first draw; shakeBox counts each redraw, so every reveal adds one to the
        // daily treasure count.
        MyData.dailyData.addTreasureNum(1);
        list_pet = new ArrayList<MyPet>();
        // Copies the first 36 pet entries and sorts them with MyPetComparator; the rare-slot
        // branch in initIcon scans this sorted list from index 35 down to 0.
        for (int i = 0; i < 36; i++) {
            list_pet.add(MyPet.petData.get(i));
        }
        Collections.sort(list_pet, new MyPetComparator());
        addActor(getGroup());
        // The listener sits on the whole display, so touchUp receives touches on the buttons and
        // tells them apart by actor name.
        addListener(new MyInputListener());
    }

    /**
     * Reuses group when it already exists, detaching and emptying it first. The overlay shape is
     * added to this display itself, not to group, so the scale-in animation below does not shrink
     * it.
     */
    private Group getGroup() {
        if (group == null) {
            group = new Group();
        } else {
            group.remove();
            group.clear();
        }
        effect = new GEffectGroup();
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
        mengban.setColor(MyGamePlayData.mengBanColor);

        // The shake rotates the box about its centre: +10, then five swings of -20 and +20, then
        // -10. That is 12 steps of 0.05 s, or 0.6 s in all, and the net angle returns to 0.
        final MyImage image_box = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT5), 424, 320, 4);
        image_box.setOrigin(image_box.getWidth() / 2, image_box.getHeight() / 2);

        addActor(mengban);
        group.addActor(image_box);
        // Scaling happens about 424,240, so the group grows from nothing to full size in 0.3 s
        // with an overshoot from swingOut.
        group.setOrigin(424, 240);
        group.setScale(0);
        group.addAction(Actions.scaleTo(1,1,0.3f,Interpolation.swingOut));
        image_box.addAction(Actions.sequence(Actions.rotateBy(10, 0.05f),
                Actions.repeat(5, Actions.sequence(Actions.rotateBy(-20, 0.05f), Actions.rotateBy(20, 0.05f))),
                Actions.rotateBy(-10, 0.05f),new GSimpleAction(){
					// Runs once when the shake ends, because returning true finishes the action.
					// The particles are placed at the box position before the box is removed.
					// initIcon runs before initButton, so the results exist before the buttons
					// appear.
					@Override
					public boolean act(float delta) {
                        GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
                    	MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BOX_OPEN1).create(image_box.getX(),image_box.getY(),effect);
                        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO10).create(image_box.getX(),image_box.getY(),effect);
						image_box.remove();
						image_box.clear();
						initIcon();
						initButton();
						return true;
					}
        }));

        GStage.addToLayer(GLayer.top, effect);
        return group;
    }

    /**
     * Builds the three buttons. Their names "cancel", "againOne" and "againTen" are the strings
     * touchUp matches. Each button starts fully transparent and fades in over 0.3 s, and a
     * particle is added at the againTen button.
     */
    private void initButton() {
        if (group_button == null) {
            group_button = new Group();
        } else {
            group_button.remove();
            group_button.clear();
        }
        MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON38), 197, 415, "cancel", 4);
        button_cancel.setColor(1,1,1,0);
        MyImgButton button_againOne = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON39), 435, 415, "againOne", 4);
        button_againOne.setColor(1,1,1,0);
        MyImgButton button_againTen = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON40), 665, 415, "againTen", 4);
        button_againTen.setColor(1,1,1,0);

        group_button.addActor(button_cancel);
        group_button.addActor(button_againOne);
        group_button.addActor(button_againTen);

        button_cancel.addAction(Actions.alpha(1,0.3f, Interpolation.pow3Out));
        button_againOne.addAction(Actions.alpha(1,0.3f,Interpolation.pow3Out));
        button_againTen.addAction(Actions.alpha(1,0.3f,Interpolation.pow3Out));
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO_BUTTON10).create(button_againTen.getX(),button_againTen.getY(),effect).addAction(Actions.alpha(1,0.3f,Interpolation.pow3Out));
        // Added after group_icon, so the buttons draw above the reward icons.
        group.addActor(group_button);
    }

    /**
     * Needs group_button and group_icon to exist. They always do, because the buttons that call
     * this appear only after the first reveal has run initIcon and initButton. The method removes
     * the previous results and replays the same 0.6 s shake without rescaling the group.
     */
    private void shakeBox() {
        group_button.remove();
        group_button.clear();
        group_icon.remove();
        group_icon.clear();
        MyData.dailyData.addTreasureNum(1);
        final MyImage image_box = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT5), 424, 320, 4);
        image_box.setOrigin(image_box.getWidth() / 2, image_box.getHeight() / 2);
        image_box.addAction(Actions.sequence(Actions.rotateBy(10, 0.05f),
                Actions.repeat(5, Actions.sequence(Actions.rotateBy(-20, 0.05f), Actions.rotateBy(20, 0.05f))),
                Actions.rotateBy(-10, 0.05f),new GSimpleAction(){
					@Override
					public boolean act(float delta) {
                        GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
						image_box.remove();
						image_box.clear();
						initIcon();
						initButton();
						// image_box has already been removed, but its stored position still holds,
						// so the particles appear where the box was.
						MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BOX_OPEN1).create(image_box.getX(),image_box.getY(),effect);
                        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO10).create(image_box.getX(),image_box.getY(),effect);
						return true;
					}
        }));
        group.addActor(image_box);
    }

    /**
     * Maps a luck id range to the icon scale: 0–9 gives 0.7, 10–21 gives 0.8, 22–51 gives 0.7,
     * 52–87 gives 0.5, 88–91 gives 0.6, and any other id keeps 1. The ranges do not overlap, so at
     * most one branch fires; for example, id 60 gives 0.5.
     */
    private float getScaleNum(int luckType) {
        float scaleNum = 1;
        if (luckType >= 0 && luckType <= 9) {
            scaleNum = 0.7f;
        }
        if (luckType >= 10 && luckType <= 21) {
            scaleNum = 0.8f;
        }
        if (luckType >= 22 && luckType <= 51) {
            scaleNum = 0.7f;
        }

        if (luckType >= 52&& luckType <= 87) {
            scaleNum = 0.5f;
        }
        if (luckType >= 88&& luckType <= 91) {
            scaleNum = 0.6f;
        }
        return scaleNum;
    }

    /**
     * Horizontal nudge of the icon relative to its frame, using the same ranges. For example, id
     * 30 gives -5, id 60 gives +5, and an id outside 0–91 gives 0.
     */
    private float getOffx(int luckType) {
        float offx = 0;
        if (luckType >= 0 && luckType <= 9) {
            offx = 0;
        }
        if (luckType >= 10 && luckType <= 21) {
            offx = -1;
        }
        if (luckType >= 22 && luckType <= 51) {
            offx = -5;
        }

        if (luckType >= 52 && luckType <= 87) {
            offx = 5;
        }

        if (luckType >= 88 && luckType <= 91) {
            offx = 0;
        }
        return offx;
    }

    /**
     * Vertical nudge using the same ranges. For example, id 15 gives -10, id 30 gives -5, id 60
     * gives +5, and an id outside 0–91 gives 0.
     */
    private float getOffy(int luckType) {
        float offy = 0;
        if (luckType >= 0 && luckType <= 9) {
            offy = -10;
        }
        if (luckType >= 10 && luckType <= 21) {
            offy = -10;
        }
        if (luckType >= 22 && luckType <= 51) {
            offy = -5;
        }

        if (luckType >= 52 && luckType <= 87) {
            offy = 5;
        }

        if (luckType >= 88 && luckType <= 91) {
            offy = -5;
        }
        return offy;
    }

    /**
     * Builds the reward icons for the current draw and grants the rewards. The closed box from
     * IMG_TREASUREHUNT4 is added last, so it draws above the icons.
     */
    private void initIcon() {
        if (group_icon == null) {
            group_icon = new Group();
        } else {
            group_icon.remove();
            group_icon.clear();
        }
        final MyImage image_box = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT4), 424, 320, 4);
        if (!isSingleDraw) {
            // Picks one of the ten slots (0–9). That slot tries to give a missing pet or mount
            // instead of the drawn reward.
            int rareID = new Random().nextInt(10);
            for (int i = 0; i < 10; i++) {
                MyLuck luck;
                // The ten-draw pool of ids passed to MyLuck.getLuck differs from the single-draw
                // pool in the else branch below.
                luck = MyLuck.getLuck(new int[]{5, 6, 7, 8, 9, 11, 12, 14, 15, 17, 18, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 89, 90, 91});

                System.out.println(luck.getId() + "============" + luck.getImage() + "=====" + luck.getType());
                GNumSprite num_magic;
                num_magic = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x"+luck.getNum(), "x", -4, 4);
                num_magic.setPosition(424,320);
                MyImage image_frame;
                image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7), 424, 320, 4);
                final MyImage image_icon;

                // The icon texture is looked up by the luck's image name with ".png" appended.
                image_icon = new MyImage(MyAssetsTools.getRegion(luck.getImage() + ".png"), 424, 320, 4);

                image_frame.setOrigin(image_frame.getWidth() / 2, image_frame.getHeight() / 2);
                image_icon.setOrigin(image_frame.getWidth() / 2, image_frame.getHeight() / 2);

                image_frame.setScale(0);
                image_icon.setScale(0);
                num_magic.setScale(0);

                // Two rows of five slots, each column fading in slightly later
                image_frame.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out),
                        Actions.moveTo((i > 4 ? ((i - 5) * 120 + 190) : i * 120 + 190), (i > 4 ? 120 : 0) + 75, 0.3f + (i % 5) * 0.1f, Interpolation.pow3Out)));
                // Worked slot example: i = 7 is in the second row, column 2, so x = 2*120+190 =
                // 430, y = 120+75 = 195, and the move takes 0.3+0.2 = 0.5 s. The icon follows the
                // same path shifted by getOffx and getOffy, and it scales to getScaleNum rather
                // than 1.
                image_icon.addAction(Actions.parallel(Actions.scaleTo(getScaleNum(luck.getId()), getScaleNum(luck.getId()), 0.3f, Interpolation.pow3Out),
                        Actions.moveTo(((i > 4 ? ((i - 5) * 120 + 190) : i * 120 + 190)) + getOffx(luck.getId()), (i > 4 ? 120 : 0) + 75 + getOffy(luck.getId()), 0.3f + (i % 5) * 0.1f, Interpolation.pow3Out)));
                // The count label shares the frame's x but ends 37 px higher in y (112 against
                // 75).
                num_magic.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out),
                        Actions.moveTo((i > 4 ? ((i - 5) * 120 + 190) : i * 120 + 190), (i > 4 ? 120 : 0) + 112, 0.3f + (i % 5) * 0.1f, Interpolation.pow3Out)));
                // The frame particle starts at the frame's start point and moves along the same
                // path as the frame.
                GParticleSprite sprite = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO_FRAME).create(image_frame.getX(), image_frame.getY(), effect);
                sprite.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out),
                        Actions.moveTo((i > 4 ? ((i - 5) * 120 + 190) : i * 120 + 190), (i > 4 ? 120 : 0) + 75, 0.3f + (i % 5) * 0.1f, Interpolation.pow3Out)));
                group_icon.addActor(image_frame);
                group_icon.addActor(image_icon);
                group_icon.addActor(num_magic);

                // In the rare slot, if pets remain, the first pet not in petHave is taken from the
                // end of the sorted list. Its picture, a count of 1 and the IMG_TREASUREHUNT8
                // frame replace the drawn reward, and the pet is added to petHave. continue skips
                // MyReward.addReward and the fragment badge for this slot.
                if (i == rareID) {
                    if (!MyData.gameData.isGetAllPet()) {
                        MyPet pet = null;
                        for (int j = 35; j >= 0; j--) {
                            pet = list_pet.get(j);
                            if (!MyData.gameData.getPetHave().contains(pet.getId())) {
                                break;
                            }
                        }

                        image_icon.setTextureRegion(MyAssetsTools.getRegion(MyUITools.petInset[MyPetDialog.getPetNum(pet.getName())]));
                        image_icon.setScale(0.7f);
                        num_magic.setNum(1);
                        MyData.gameData.getPetHave().add(pet.getId());
                        image_frame.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT8));
                        continue;
                    } else if (!MyData.gameData.isGetAllMount()) {
                        int[] mountID = new int[]{PAK_ASSETS.IMG_CHARACTER149, PAK_ASSETS.IMG_CHARACTER147, PAK_ASSETS.IMG_CHARACTER148};
                        int id = -1;
                        for (int j = 0; j < 3; j++) {
                            if (!MyData.gameData.getMountPurchased()[j]) {
                                MyData.gameData.getMountPurchased()[j] = true;
                                id = j;
                                break;
                            }
                        }

                        image_icon.setTextureRegion(MyAssetsTools.getRegion(mountID[id]));
                        image_icon.setScale(0.9f);
                        num_magic.setNum(1);
                        continue;
                    }
                }
                System.out.println(luck.getType() + "===" + luck.getNum() + "===" + luck.getId());
                // Grants each ordinary slot's reward as its icon is built.
                MyReward.addReward(luck.getType(),luck.getNum());

                // Ids 22–51 also get the IMG_TREASUREICON30 badge, ending 40 px right of the frame
                // centre and 25 px lower in y, at scale 0.7.
                if (luck.getId() >= 22 && luck.getId() <= 51) {
                    MyImage image_frag = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREICON30), 424, 320, 4);
                    image_frag.setScale(0);
                    image_frag.addAction(Actions.parallel(Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.pow3Out),
                            Actions.moveTo((i > 4 ? ((i - 5) * 120 + 190) : i * 120 + 190) + 40, (i > 4 ? 120 : 0) - 25 + 75, 0.3f + (i % 5) * 0.1f, Interpolation.pow3Out)));
                    group_icon.addActor(image_frag);
                }
            }
        } else {
            MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7), 424, 320, 4);
            MyLuck luck;
            // While teach.isRoleUp() is false, the draw is a fixed MyLuck with id 43, Magic21 and
            // a count of 10. The flag is set and record 3 is written at once, so only one single
            // draw gets this reward.
            if(!MyData.teach.isRoleUp()){
                // First draw during the tutorial gives a fixed reward
                luck = new MyLuck(43, MyReward.reward.Magic21,"",0,10,"treasureIcon21");
                MyData.teach.setRoleUp(true);
                GRecord.writeRecord(3, MyData.teach);
            } else {
                // Otherwise the draw uses a separate pool of 24 ids.
                luck = MyLuck.getLuck(new int[]{0, 1, 2, 3, 4, 5, 10, 13, 16, 19, 42, 43, 44, 45, 46, 47, 48, 49, 50, 51, 52, 58, 64, 70});
            }

            System.out.println(luck.getId() + "============" + luck.getImage());
            MyImage image_icon = new MyImage(MyAssetsTools.getRegion(luck.getImage() + ".png"), 424, 320, 4);
            GNumSprite num_magic;
            num_magic = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15), "x"+luck.getNum(), "x", -4, 4);
            num_magic.setPosition(424,320);

            image_frame.setOrigin(image_frame.getWidth() / 2, image_frame.getHeight() / 2);
            image_icon.setOrigin(image_frame.getWidth() / 2, image_frame.getHeight() / 2);

            image_frame.setScale(0);
            image_icon.setScale(0);
            num_magic.setScale(0);

            // The single result needs no slot math: the frame and icon end near 424,145, the count
            // ends at 424,182, and all of them arrive in 0.3 s.
            image_frame.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out),
                    Actions.moveTo(424, 145, 0.3f, Interpolation.pow3Out)));
            image_icon.addAction(Actions.parallel(Actions.scaleTo(getScaleNum(luck.getId()), getScaleNum(luck.getId()), 0.3f, Interpolation.pow3Out),
                    Actions.moveTo((424) + getOffx(luck.getId()), (145) + getOffy(luck.getId()), 0.3f, Interpolation.pow3Out)));
            num_magic.addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out),
                    Actions.moveTo(424,182, 0.3f, Interpolation.pow3Out)));
            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO_FRAME).create(image_frame.getX(), image_frame.getY(), effect).addAction(Actions.parallel(Actions.scaleTo(1, 1, 0.3f, Interpolation.pow3Out),
                    Actions.moveTo(424, 145, 0.3f, Interpolation.pow3Out)));
            group_icon.addActor(image_frame);
            group_icon.addActor(image_icon);
            group_icon.addActor(num_magic);

            // For the single result, the badge's fixed 466,120 is the frame centre shifted 42 in x
            // and -25 in y.
            if (luck.getId() >= 22 && luck.getId() <= 51) {
                MyImage image_frag = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREICON30), 424, 320, 4);
                image_frag.setScale(0);
                image_frag.addAction(Actions.parallel(Actions.scaleTo(0.7f, 0.7f, 0.3f, Interpolation.pow3Out),
                        Actions.moveTo(466, 120, 0.3f, Interpolation.pow3Out)));
                group_icon.addActor(image_frag);
            }
            // Granted after the icons are built, and the tutorial reward is included.
            MyReward.addReward(luck.getType(),luck.getNum());
        }

        group_icon.addActor(image_box);
        group.addActor(group_icon);
    }

    @Override
    public void exit() {
        // The effects live on the top layer, outside this display.
        effect.free();
    }

    /**
     * touchDown returns true so that scene2d delivers touchUp for the same touch.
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
            // Touches on unnamed actors, such as the overlay and icons, are ignored, as are
            // touches from pointer indices above 1.
            if(name ==null) return;
            if(pointer>1) return;
            System.out.println(name);
            if (name.equals("cancel")) {
            	// Every named button first clears the particles, so the button glow and the frame
            	// particles from the last reveal disappear before anything else happens.
            	effect.clearChildren();
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                free();
            } else if (name.equals("againOne")) {
            	effect.clearChildren();
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                // A single draw costs 30 diamonds. With 29, only the hint and an optional gift
                // appear if GameSpecial.autoPop is set; with 30, the balance drops to 0 and the
                // box shakes again.
                if (MyData.gameData.getDiamond() < 30) {
                    MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
                    if(GameSpecial.autoPop) addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
                } else {
                    MyData.gameData.addDiamonds(-30);
                    isSingleDraw = true;
                    shakeBox();
                }
            }else if(name.equals("againTen")){
            	effect.clearChildren();
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                // Ten draws cost 270 diamonds rather than 10 × 30 = 300, and they use the same
                // refusal path as a single draw when the balance is short.
                if (MyData.gameData.getDiamond() < 270) {
                    MyHit.hint("钻石不足", new Color(Color.WHITE), 75);
                    if(GameSpecial.autoPop) {
                        addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
                    }
                } else {
                    MyData.gameData.addDiamonds(-270);
                    isSingleDraw = false;
                    shakeBox();
                }
            }
        }
    }


}
