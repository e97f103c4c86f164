/*
 * Builds the inferno level map screen. init sums the stars earned across all levels, then lays out
 * a 4240-pixel scrolling map with level buttons, earned stars, boss animations, locks on two gate
 * levels and three star-threshold reward boxes, and puts a static menu layer on top. Named buttons
 * report to one shared touch listener that acts on the touched actor's name: it starts a level,
 * opens other screens, or shows and answers a diamond-cost unlock panel. Reward boxes open a
 * full-screen popup that grants a role or mount and saves the record. The screen pushes itself
 * onto the shared screen stack in init and pops it in exitAction.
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
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyInfernoMapScreen extends GScreen {
    /**
     * Total stars across all inferno levels, summed in init. It decides whether each reward box
     * can be claimed and how many stars a gate unlock still lacks. It is only ever added to, so it
     * relies on a fresh instance starting at zero.
     */
    private int starNum;
    /**
     * Map x of the last opened level, used once in initMap to scroll that level into view.
     */
    private float mapOffx;
    /**
     * group_map scrolls with the map. group_static holds the menu layer drawn above it. group_box
     * holds the reward boxes and is rebuilt by initBox. group_boxOpen is the reward popup, reused
     * between openings.
     */
    private Group group_map, group_static, group_box, group_boxOpen;
    /**
     * Root group added to the map layer; its listener gets every touch that bubbles up from named
     * children.
     */
    private Group group;
    /**
     * Particle container. It is created in init before initMap because initMap places a map
     * particle in it, and it is replaced when a gate is unlocked.
     */
    private GEffectGroup effect;
    /**
     * Index of the gate level (10 or 20) whose unlock panel is open; it is read when the panel's
     * yes button is pressed.
     */
    private int openRankID;
    /**
     * Stars still missing for that gate, clamped at zero. The diamond cost is five times this.
     */
    private int openStarNum;
    /**
     * Reward kind of the last box popup: 0 for boxes 0 and 1, 1 for box 2. Set in showBoxOpen.
     */
    private int rewardType;

    @Override
    public void init() {
        // Resets the back-key counter so exitAction accepts one back press on this screen.
        backNum = 0;
        group = new Group();
        group.addListener(new MyInputListener());
        effect = new GEffectGroup();
        // Adds up the stars of every level, e.g. levels with 3, 2 and 1 stars give 6.
        for (int i = 0; i < MyData.gameData.getInfernoStar().length; i++) {
            starNum += MyData.gameData.getInfernoStar()[i];
        }
        // Order matters here. initMap needs effect, and initLibao needs group_static from
        // initMenu. group_static is added to group last so the menu draws above the map and the
        // menu bar.
        initMap();
        initMenuBar();

        initMenu();
        initLibao();
        // effect is added after all map content, so its particles draw over the map images,
        // buttons and boxes.
        group_map.addActor(effect);
        group.addActor(group_static);
        GStage.addToLayer(GLayer.map, group);
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyInferno;
        // Pushes this screen onto the navigation stack unless it is already on top, so re-entering
        // does not stack duplicates; exitAction pops it. The list must hold at least one entry
        // here.
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
        }

    }

    /**
     * Places one reward box at (x, y) that needs starNeed total stars; id picks its reward. The
     * box image depends on the saved opened flag. The box bobs 5 px and back, with a 0.1 s pause,
     * for a 1.5 s loop forever.
     */
    private void addbx(final Group group, float x, float y, final int starNeed, final int id) {
        MyImgButton bx = new MyImgButton(MyAssetsTools.getRegion(MyData.gameData.getInfernoBXopen()[id] ? 401 : 398),
                x, y, "bx" + id, 4);
        Action bxAction = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
                Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
        bx.addAction(bxAction);
        group.addActor(bx);
        // Unopened boxes get an extra mark. When starNum is short (e.g. 30 needed, 24 earned), a
        // star base with the required number is placed 70 px off in y. Once enough stars are
        // earned, a second bobbing image is placed 20 px off in y instead.
        if (!MyData.gameData.getInfernoBXopen()[id]) {
            if (starNeed > starNum) {
                final MyImage starBase = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO13), x, 70 + y, 4);
                GNumSprite num_starNeed = new GNumSprite(PAK_ASSETS.IMG_NUMBER2, starNeed, 0, (byte) 4);
                num_starNeed.setPosition(starBase.getX() - 7, starBase.getY());
                group.addActor(starBase);
                group.addActor(num_starNeed);
            } else {
                final MyImage lingqu = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO14), x, 20 + y, 4);
                Action bxAction2 = Actions.repeat(-1, Actions.sequence(Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
                        Actions.moveBy(0, -5, 0.7f, Interpolation.sine), Actions.delay(0.1f)));
                lingqu.addAction(bxAction2);
                group.addActor(lingqu);
            }
        }
        // This subclass overrides both touch methods, so tapping a box plays the click sound and
        // opens the popup rather than going through the name dispatch.
        bx.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                int rewardID = 0, rewardType = 0;
                // Boxes 0 and 1 give rewardIDs 0 and 1 with type 0, and box 2 gives rewardID 2
                // with type 1. Any other id keeps 0 and 0.
                switch (id) {
                    case 0:
                        rewardID = 0;
                        rewardType = 0;
                        break;

                    case 1:
                        rewardID = 1;
                        rewardType = 0;
                        break;
                    case 2:
                        rewardID = 2;
                        rewardType = 1;
                        break;
                }
                // isGet is true whenever enough stars are earned, whether or not the box was
                // opened before. An opened box therefore still shows its popup and repeats the
                // grant.
                showBoxOpen(starNeed <= starNum, rewardID, rewardType);
            }

        });
    }

    /**
     * Shows the full-screen reward popup on the top layer. When isGet is true, it marks the
     * reward's role or mount as purchased, flags the box opened and saves the record before
     * anything is drawn. When isGet is false, it only previews the reward.
     */
    public void showBoxOpen(Boolean isGet, int rewardID, int rewardType) {
        // The popup group is reused. Group.clear drops its old children, listeners and actions, so
        // the listener and particle action added below do not pile up across openings.
        if (group_boxOpen != null) {
            group_boxOpen.remove();
            group_boxOpen.clear();
        } else {
            group_boxOpen = new Group();
        }
        GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);

        // A popup-local particle group, separate from the effect field, so the popup's particles
        // leave with the popup.
        GEffectGroup effect = new GEffectGroup();

        group_boxOpen.addListener(new MyInputListener());
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BGSKY0), 0, 0, 0);
        group_boxOpen.addActor(image_background);
        group_boxOpen.addActor(effect);
        int nameID = 0;
        String spineName = null;
        // rewardID 0 and 1 map to roles 1 and 2, and rewardID 2 maps to mount 2. The name image
        // and Spine skeleton come from the matching MyUITools tables. Any other rewardID leaves
        // spineName null.
        switch (rewardID) {
            case 0:
                if (isGet) {
                    MyData.gameData.getRolePurchased()[1] = true;
                    MyData.gameData.getInfernoBXopen()[0] = true;
                    GRecord.writeRecord(0, MyData.gameData);
                }
                nameID = MyUITools.roleName[1];
                spineName = MyUITools.roleInset[1];
                break;
            case 1:
                if (isGet) {
                    MyData.gameData.getRolePurchased()[2] = true;
                    MyData.gameData.getInfernoBXopen()[1] = true;
                    GRecord.writeRecord(0, MyData.gameData);
                }
                nameID = MyUITools.roleName[2];
                spineName = MyUITools.roleInset[2];
                break;
            case 2:
                if (isGet) {
                    MyData.gameData.getMountPurchased()[2] = true;
                    MyData.gameData.getInfernoBXopen()[2] = true;
                    GRecord.writeRecord(0, MyData.gameData);
                }
                nameID = MyUITools.mountName[2];
                spineName = MyUITools.mountInset[2];
                break;

        }
        this.rewardType = rewardType;
        // The name image and the skeleton both grow from scale 0 to 1 over 0.6 s with a swingOut
        // overshoot, around their centres.
        MyImage image_name = new MyImage(nameID, 424, 50, 4);
        image_name.setScale(0);
        image_name.setOrigin(image_name.getWidth() / 2, image_name.getHeight() / 2);
        image_name.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));

        group_boxOpen.addActor(image_name);
        SpineActor spine = new SpineActor(spineName);
        spine.setAnimation(0, "animation", true);
        spine.setPosition(424, 250);
        spine.setScale(0);
        spine.setOrigin(spine.getWidth() / 2, spine.getHeight() / 2);
        spine.addAction(Actions.scaleTo(1, 1, 0.6f, Interpolation.swingOut));
        group_boxOpen.addActor(spine);

        MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21), 424, 440, "Sure", 4);
        button_get.addListener(new MyInputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // On confirm, a claimed reward plays the success sound and shows a hint with the
                // reward name. getName also sets the purchase flag, so the flag is set and saved
                // again. initBox then rebuilds the boxes so the opened image shows without any
                // extra mark.
                if (isGet) {
                    GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                    MyHit.hint("恭喜获得" + getName(rewardID), Color.WHITE, 25);
                    MyData.gameData.getInfernoBXopen()[rewardID] = true;
                    GRecord.writeRecord(0, MyData.gameData);
                    initBox();
                }

                // The popup closes either way; clearing it also stops the particle action added
                // below.
                group_boxOpen.remove();
                group_boxOpen.clear();

            }
        });
        // The button starts transparent and fades in over 0.6 s, alongside the reward's pop-in.
        button_get.setColor(1, 1, 1, 0);
        button_get.addAction(Actions.alpha(1, 0.6f));
        group_boxOpen.addActor(button_get);
        // One glow particle sits 20 px below the skeleton's position, in the popup's own effect
        // group.
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_PK_FAGUANG).create(spine.getX(), spine.getY() - 20, effect);

        // An action whose act returns false, so it never finishes. It spawns a burst particle at a
        // random point every tenth frame (frames 10, 20, 30 and so on) until the popup is cleared.
        group_boxOpen.addAction(new GSimpleAction() {
            private int frameCount;

            @Override
            public boolean act(float delta) {
                frameCount++;
                if (frameCount % 10 == 0) {
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(GTools.getRandom(30, 818), GTools.getRandom(30, 450), effect);
                }
                return false;
            }
        });
        GStage.addToLayer(GLayer.top, group_boxOpen);
    }

    /**
     * Returns the display text for a box reward. As a side effect, it sets the same purchase flag
     * that showBoxOpen sets for that id. Any other id sets no flag.
     */
    private String getName(int boxid) {
        String s;
        switch (boxid) {
            case 0:
                MyData.gameData.getRolePurchased()[1] = true;
                s = "蝎子大王";
                break;
            case 1:
                MyData.gameData.getRolePurchased()[2] = true;
                s = "金蛇夫人";
                break;
            case 2:
                MyData.gameData.getMountPurchased()[2] = true;
                s = "业火麒麟";
                break;
            default:
                s = "";
                break;
        }
        return s;

    }

    /**
     * Builds the static overlay: a named menu bar, a star frame and the total-star counter, named
     * so they can be found later.
     */
    private void initMenu() {
        group_static = new Group();
        MyMenuBar menuBar = new MyMenuBar(){
        };
        menuBar.setName("menuBar");
        group_static.addActor(menuBar);
        MyImage image_starFrame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL02), 80, -30, 4);
        image_starFrame.setName("starFrame");
        // The frame and number start at y -30 and -32 and move by 480 over 0.3 s with a bounce,
        // ending at 450 and 448.
        image_starFrame.addAction(Actions.moveBy(0, 480, 0.3f, Interpolation.bounceOut));
        GNumSprite num_star = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL03), starNum, "", -3, 4);
        num_star.setName("starNum");
        num_star.setPosition(90, -32);
        num_star.addAction(Actions.moveBy(0, 480, 0.3f, Interpolation.bounceOut));

        group_static.addActor(image_starFrame);
        group_static.addActor(num_star);
    }

    /**
     * Adds the treasure and shop buttons. Their names are handled by the shared listener on the
     * root group.
     */
    private void initLibao() {

        Group group_button = new Group();

        Action scaleAction = Actions.scaleTo(1, 1, 0.3f, Interpolation.swingIn);
        Action alphaAction = Actions.alpha(1, 0.3f, Interpolation.pow5In);
        Action parallelAction = Actions.parallel(scaleAction, alphaAction);

        MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 670, 430, "treasure", 4);
        MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 760, 430, "shop", 4);
        // The particles are added to group_static before group_button, so they draw behind the
        // buttons.
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_XUNBAO).create(button_treasure.getX(), button_treasure.getY(), group_static);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_SHANGDIAN).create(button_shop.getX(), button_shop.getY(), group_static);
        // The button group starts fully transparent and fades in over 0.3 s, in parallel with a
        // scale to 1.
        group_button.setColor(1, 1, 1, 0);
        group_button.addAction(parallelAction);
        group_button.addActor(button_treasure);
        group_button.addActor(button_shop);
        group_static.addActor(group_button);
    }

    /**
     * Adds a menu bar to the root group. It comes after the map and before group_static, so it
     * draws between them.
     */
    private void initMenuBar() {
        MyMenuBar group_menubar = new MyMenuBar() {
        };
        group.addActor(group_menubar);
    }

    /**
     * Builds the scrolling map. Buttons, stars, numbers, bosses, locks and boxes are added in that
     * order, so later ones draw on top.
     */
    private void initMap() {
        group_map = new Group();
        // Button regions, picked by the numeric image name stored for each level place.
        int[] buttons = {
                394, 396, 395
        };
        // Regions for a level's first, second and third star.
        int[] stars = new int[]{
                576, 577, 578
        };
        // Five 848-px background images side by side make up the 4240-px width given to the move
        // listener.
        for (int i = 0; i < 5; i++) {
            MyImage image_map = new MyImage("inferno0" + i + ".jpg", i * 848, 0, 0);
            image_map.setCanDrawOutside(true);
            image_map.setTouchable(Touchable.enabled);
            group_map.addActor(image_map);
        }
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DADITU_EFFECT005).create(2120, 240, effect);
        // There are thirty levels. Only opened ones get an enter button named inferno plus the
        // index, which the shared listener turns into a level start.
        for (int i = 0; i < 30; i++) {

            // Level 0 is marked open on every build, so there is always at least one opened level
            // to show and scroll to.
            if (i == 0) {
                MyData.gameData.getInfernoOpen()[i] = 1;
            }
            int buttonID = Integer.parseInt(MyData.infernoMapPlace.get(i).getImgName());
            int x = MyData.infernoMapPlace.get(i).getX();
            int y = MyData.infernoMapPlace.get(i).getY();
            if (MyData.gameData.getInfernoOpen()[i] != 0) {
                MyImgButton button_enter = new MyImgButton(MyAssetsTools.getRegion(buttons[buttonID]), x, y, "inferno" + i, 0);
                button_enter.setCanDrawOutside(true);
                group_map.addActor(button_enter);
                for (int j = 0; j < MyData.gameData.getInfernoStar()[i]; j++) {
                    // Stars sit 26 px left of, at, and right of the button centre, and the middle
                    // star is 5 px further in y. E.g. a button at x 100 with width 60 gives stars
                    // at 104, 130 and 156, each scaled to 0.3.
                    MyImage image_star = new MyImage(MyAssetsTools.getRegion(stars[j]), button_enter.getX() + button_enter.getWidth() / 2 + (j - 1) * 26, (j == 1 ? 70 : 65) + button_enter.getY(), 4, true);
                    image_star.setOrigin(image_star.getWidth() / 2, image_star.getHeight() / 2);
                    image_star.setScale(0.3f);
                    group_map.addActor(image_star);
                }
            }
        }

        for (int i = 0; i < 30; i++) {

            int x = MyData.infernoMapPlace.get(i).getX();
            int y = MyData.infernoMapPlace.get(i).getY();
            GNumSprite num_rank = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER9), i + 1, "", -4, 4);
            num_rank.setPosition(x + 28, y);
            // Every fifth level (indexes 4, 9, …, 29) is a boss level and shows no number. The
            // others show index + 1, 28 px right of the place.
            if ((i + 1) % 5 != 0) {
                group_map.addActor(num_rank);
            }

        }
        int bossID;
        for (int i = 0; i < 30; i++) {
            int x = 0;
            int y = 0;
            if (MyData.gameData.getInfernoOpen()[i] != 0) {
                // For boss levels, index 4 gives boss 0 and index 29 gives boss 5. Each boss uses
                // its own scale and a fixed map position plus offset rather than the level place.
                if ((i + 1) % 5 == 0 && MyData.gameData.getInfernoOpen()[i] != 0) {
                    bossID = (i + 1) / 5 - 1;
                    float scaleNum = 0;
                    float offx = 0, offy = 0;
                    SpineActor actor = new SpineActor(MyUITools.bossSpine[bossID]);
                    actor.setAnimation(0, "move", true);

                    switch (bossID) {
                        case 0:
                            scaleNum = 0.6f;
                            x = 718;
                            y = 330;
                            offx = 30;
                            offy = 20;
                            break;
                        case 1:
                            scaleNum = 1.3f;
                            x = 1491;
                            y = 242;
                            offx = 35;
                            offy = 20;
                            break;
                        case 2:
                            scaleNum = 1.1f;
                            x = 2016;
                            y = 344;
                            offx = 30;
                            offy = 20;
                            break;
                        case 3:
                            scaleNum = 0.5f;
                            x = 2793;
                            y = 162;
                            offx = 30;
                            offy = 20;
                            break;
                        case 4:
                            scaleNum = 0.5f;
                            x = 3492;
                            y = 218;
                            offx = 40;
                            offy = 30;
                            break;
                        case 5:
                            scaleNum = 0.5f;
                            x = 4112;
                            y = 167;
                            offx = 30;
                            offy = 20;
                            break;
                    }
                    actor.setScale(scaleNum);
                    actor.setPosition(x + offx, y + offy);
                    group_map.addActor(actor);
                }

            }
        }
        for (int i = 0; i < 30; i++) {

            int x = MyData.infernoMapPlace.get(i).getX();
            int y = MyData.infernoMapPlace.get(i).getY();
            // Levels 10 and 20 are gates tied to getBigInfernoOpen entries 1 and 2. While locked,
            // each shows a lock image and particle and gets an invisible 60 x 60 touch actor named
            // actor10 or actor20 that opens the unlock panel. The names let the unlock code find
            // and remove all three.
            if ((i == 10 || i == 20) && MyData.gameData.getBigInfernoOpen()[i / 10] == 0) {
                MyImage image_suo = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_INFERNO11), x + 28, y + 30, 4, true);
                image_suo.setName("lock" + i);
                group_map.addActor(image_suo);
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_MAPSUO1).create(x + 28, y + 30, group_map).setName("particle" + i);
                Actor actor = new Actor();
                actor.setBounds(x, y, 60, 60);
                actor.setTouchable(Touchable.enabled);
                actor.setName("actor" + i);
                group_map.addActor(actor);
            }
        }

        // Scroll listener built from the 4240-px map width and the stage width.
        group_map.addListener(MyUItools.getMoveListener(group_map, 4240, GStage.WIDTH, 15, true));

        // Boxes are added after the bosses and locks, so they draw above them.
        initBox();
        group.addActor(group_map);
        // Finds the first unopened level and takes the x of the one before it, which is the last
        // opened level. Index 0 is always open, so i - 1 is never negative.
        for (int i = 0; i < 31; i++) {
            if (MyData.gameData.getInfernoOpen()[i] == 0) {
                mapOffx = MyData.infernoMapPlace.get(i - 1).getX();
                break;
            }
        }
        // Caps the offset at 3992, then scrolls so that level sits about 600 px from the left. A
        // level at x 1500 moves the map to -900, while one at x 400 leaves it at 0.
        mapOffx = Math.min(3992, mapOffx);
         group_map.addAction(Actions.moveTo(-Math.max(0, mapOffx - 600), 0));
    }

    /**
     * Rebuilds the three reward boxes, which need 30, 60 and 90 stars. Clearing and re-adding the
     * same group keeps a single box group in group_map.
     */
    private void initBox() {
        if (group_box != null) {
            group_box.remove();
            group_box.clear();
        } else {
            group_box = new Group();
        }
        addbx(group_box, 765, 105, 30, 0);
        addbx(group_box, 2238, 200, 60, 1);
        addbx(group_box, 3725, 215, 90, 2);
        group_map.addActor(group_box);
    }

    /**
     * Nothing runs per frame here; all motion comes from actions on the actors.
     */
    @Override
    public void run() {

    }

    /**
     * Detaches and clears the root group, then empties every stage layer, which also drops an open
     * reward popup.
     */
    @Override
    public void dispose() {
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    /**
     * Builds the gate unlock panel over a full-screen rectangle in MyGamePlayData.mengBanColor. It
     * shows the missing stars and a cost of five diamonds each, e.g. 8 missing stars cost 40. Its
     * buttons are answered by the shared listener on the root group, which the panel joins.
     */
    private void initUnlockPanel(int starNum) {
        // A negative count is shown as zero, which also makes the cost zero.
        if (starNum < 0) {
            starNum = 0;
        }
        Group group = new Group();
        group.setName("groupUnlockAll");
        Group group_unlock = new Group();
        // With the origin at (424, 240), the closing scale-out shrinks the panel toward that
        // point.
        group_unlock.setOrigin(424, 240);
        group_unlock.setName("groupUnlock");
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
        mengban.setColor(MyGamePlayData.mengBanColor);
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GONGGAO001), 424, 210, 4);
        MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_PUBLIC0), 424, 95, 4);
        MyImage image_text = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL10), 424, 214, 4);
        GNumSprite num_rank = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL11), starNum, "", -4, 4);
        num_rank.setPosition(370, 168);
        GNumSprite num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NORMAL11), starNum * 5, "", -4, 4);
        num_cost.setPosition(385, 197);
        MyImgButton button_no = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON35), 325, 330, "promptno", 4);
        MyImgButton button_yes = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON34), 540, 330, "promptyes", 4);
        MyImgButton button_cancel = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON10), 645, 110, "promptcancel", 4);
        button_cancel.setPosition(645, 110);

        group.addActor(mengban);
        group_unlock.addActor(image_background);
        group_unlock.addActor(image_title);
        group_unlock.addActor(image_text);
        group_unlock.addActor(num_rank);
        group_unlock.addActor(num_cost);
        group_unlock.addActor(button_cancel);
        group_unlock.addActor(button_no);
        group_unlock.addActor(button_yes);
        group.addActor(group_unlock);
        // this.group is the root group; the local group shadows it in this method.
        this.group.addActor(group);
    }


    /**
     * Shared touch handler. touchDown returns true so this listener also gets touchUp, where the
     * touched actor's name picks the action. Only named actors and pointers 0 and 1 are handled.
     */
    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // getTarget is the actor actually hit, so one listener on a parent serves all of its
            // named children.
            Actor tempActor = event.getTarget();
            String name = tempActor.getName();
            if (name != null && pointer <= 1) {
                if (name.contains("inferno")) {
                    // A name like inferno12 becomes infernoRankID 13, since the stored rank is the
                    // index plus one, before the prepare screen opens.
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    // the level index follows the "inferno" prefix of the button name
                    MyGamePlayData.infernoRankID = Integer.parseInt(name.substring(7, name.length())) + 1;
                        System.out.println("======" + MyGamePlayData.infernoRankID);
                    System.out.println(name.substring(7, name.length()));
                    setScreen(new MyGamePrepareScreen());
                }
                // The remaining names are all distinct, so at most one branch below runs. The shop
                // entries set the dialog tab before opening the shop.
                if (name.equals("back")) {

                    exitAction(false);
                } else if (name.equals("shop")) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    MyShopDialog.positionID = 0;
                    setScreen(new MyShopScreen());
                } else if (name.equals("treasure")) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    setScreen(new MyTreasureScreen());
                } else if (name.equals("mission")) {
                    setScreen(new MyTaskScreen());
                } else if (name.equals("power")) {
                    MyShopDialog.positionID = 3;
                    setScreen(new MyShopScreen());
                } else if (name.equals("gold")) {
                    MyShopDialog.positionID = 1;
                    setScreen(new MyShopScreen());
                } else if (name.equals("diamond")) {
                    MyShopDialog.positionID = 2;
                    setScreen(new MyShopScreen());
                } else if (name.equals("actor10")) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    // Gate 10 needs 28 stars in all. With 20 earned, 8 are missing and the panel
                    // asks 40 diamonds; with 28 or more earned, both count and cost are zero.
                    openStarNum = Math.max(0, 28 - starNum);
                    initUnlockPanel(openStarNum);
                    openRankID = 10;
                } else if (name.equals("actor20")) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                    // Gate 20 works the same way against 58 stars.
                    openStarNum = Math.max(0, 58 - starNum);
                    initUnlockPanel(openStarNum);
                    openRankID = 20;
                } else if (name.equals("promptno") || name.equals("promptcancel")) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                    Action scaleOutAction = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                    GSimpleAction closeAction = new GSimpleAction() {
                        @Override
                        public boolean act(float delta) {
                            group.findActor("groupUnlockAll").remove();
                            return true;
                        }
                    };
                    group.findActor("groupUnlock").addAction(Actions.sequence(scaleOutAction, closeAction));
                } else if (name.equals("promptyes")) {
                    // Pays openStarNum * 5 diamonds, opens the gate entry and saves, then removes
                    // the gate's touch actor, lock and particle by name.
                    if (MyData.gameData.getDiamond() >= openStarNum * 5) {
                        MyData.gameData.addDiamonds(-(openStarNum * 5));
                        GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                        MyHit.hint("恭喜你解锁关卡", Color.WHITE, 75);
                        MyData.gameData.getBigInfernoOpen()[openRankID / 10] = 1;
                        GRecord.writeRecord(0, MyData.gameData);

                        group.findActor("actor" + openRankID).remove();
                        // The burst particle goes into a new effect group on the root group rather
                        // than the map, so the map's current x is added to the lock particle's x.
                        // Its y is used as is.
                        float particleX = group_map.getX() + group.findActor("particle" + openRankID).getX();
                        float particleY = group.findActor("particle" + openRankID).getY();
                        // The effect field is replaced; the previous group stays in group_map with
                        // its particles.
                        effect = new GEffectGroup();
                        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_MAPSUO2).create(particleX, particleY, effect);
                        group.addActor(effect);

                        group.findActor("lock" + openRankID).remove();
                        group.findActor("particle" + openRankID).remove();
                        GSound.playSound(PAK_ASSETS.SOUND_OPENSYSTEM);

                    } else {
                        // Without enough diamonds, a hint is shown, and when GameSpecial.autoPop
                        // is set the actor from MyGift.getGift is added to the root group.
                        GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                        MyHit.hint("钻石不足", Color.WHITE, 75);
                        if(GameSpecial.autoPop) {
                            group.addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
                        }
                    }

                    // Both outcomes close the panel with the same scale-out and removal.
                    Action scaleOutAction = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
                    GSimpleAction closeAction = new GSimpleAction() {
                        @Override
                        public boolean act(float delta) {
                            group.findActor("groupUnlockAll").remove();
                            return true;
                        }
                    };
                    group.findActor("groupUnlock").addAction(Actions.sequence(scaleOutAction, closeAction));
                }
                super.touchUp(event, x, y, pointer, button);
            }
        }
    }
    /**
     * Pops this screen from the navigation stack and returns to the screen now on top. A back-key
     * call (isBack true) only runs while backNum is below 1 and then increments it, so repeated
     * back presses pop only once. Calls with isBack false always run.
     */
    @Override
    public void exitAction(boolean isBack) {
        if (backNum < 1 || !isBack) {
            MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
            MyUITools.goBack(this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
            if (isBack) {
                backNum++;
            }
        }
    }
}
