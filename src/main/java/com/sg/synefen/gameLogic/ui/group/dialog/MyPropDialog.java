/*
 * Builds the pre-run item shop dialog, which slides in from the top of the screen. It shows a
 * clipped, draggable panel of item rows with prices and owned counts, the selected role with its
 * mount and pet animations, menu buttons, a start button and the currently held wish. init creates
 * the root group, then getGroup fills it in a fixed order: panel, role, buttons, start button,
 * wish. The wish display depends on the holder group that addStartButton makes. One listener on
 * the dialog reads the touched actor's name on release and runs the matching purchase, taking gold
 * from MyData.gameData and adding items. act rereads the item counts every frame so purchases show
 * at once.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyOpenWish;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * All visible content lives under the inner group; the dialog itself only carries the slide offset
 * and the touch listener.
 */
public class MyPropDialog extends MyGroup implements MyDialog {

    /**
     * Particle layer shared by the panel rows; the purchase handlers also draw their success
     * effect into it, and it is created in initPanel before the listener can fire.
     */
    private GEffectGroup effect;

    @Override
    public void init() {
        // group must exist before getGroup runs, because getGroup and every init helper add their
        // actors to it.
        me = this;
        group = new Group();
        addActor(getGroup());
        // The listener sits on the dialog, so releases on any child button bubble up to it and are
        // dispatched by actor name.
        addListener(new MyInputListener());
        // The dialog is lifted by 480 and the inner group moved down by the same 480 over 0.3 s,
        // so the net position ends at 0 and the content drops in from above; pow5In starts slow
        // and speeds up toward the end.
        setY(480);
        group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5In));
    }

    @Override
    public void exit() {
    }

    private Group group;      // ui组
    private int ranking;      // 最高排名
    private int score;        // 最高分数
    /**
     * Icons of the five gold rows in panel order; row index i in initPanel maps to entry i - 2,
     * and propsPrice and propsDesc follow the same order.
     */
    private static int[] props = new int[]{PAK_ASSETS.IMG_EQUIPMENT27, PAK_ASSETS.IMG_EQUIPMENT28, PAK_ASSETS.IMG_EQUIPMENT25,
            PAK_ASSETS.IMG_EQUIPMENT24, PAK_ASSETS.IMG_EQUIPMENT26};
    /**
     * The touchUp handlers check and deduct these same amounts (button2 400, button3 3000, button4
     * 200, button5 800, button6 500), so a price changed here must also be changed there.
     */
    private static int[] propsPrice = new int[]{400, 3000, 200, 800, 500};
    private static String[] propsDesc = new String[]{"神圣之光带来好运", "死亡后生命接力继续向前", "开局极速飞行400米", "保护主角,吸收一次伤害", "死亡后靠毅力飞行一段距离"};
    private static Label label_prop1, label_prop2, label_prop3, label_prop4, label_prop5;
    /**
     * Built from five fields that are still null at class load, so the array starts as five nulls;
     * initPanel fills each slot, and because it is static every newly built dialog overwrites the
     * slots. Slot 0, the wish row, is filled but not shown or refreshed.
     */
    private static Label[] labels = new Label[]{label_prop1, label_prop2, label_prop3, label_prop4, label_prop5};
    /**
     * Wish data from the last roll or restore; the button2 success hint reads its name.
     */
    private MyOpenWish.WishData wishChall;
    private byte wishChallId;
    /**
     * Holder for the wish frame, name and icon; addStartButton recreates it and every initOpenWish
     * empties it, so only one wish is shown at a time.
     */
    private Group group_openWish;
    private MyImage image_addIcon;
    private Label label_addition;

    @Override
    public Group getGroup() {
        // Read once when the dialog is built; the digit sprites do not update afterwards.
        ranking = MyGamePlayData.endlessRanking;
        score = MyData.gameData.getMaxScore();
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT15), 424, 260, 4);
        MyImage image_title = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT37), 424, 75, 4);
        GNumSprite num_ranking = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), ranking, "", -4, 4);
        num_ranking.setPosition(155, 439);
        GNumSprite num_score = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), score, "", -4, 4);
        num_score.setPosition(280, 438);
        // Children are drawn in insertion order, so the title added after the numbers sits on top
        // of them, and everything the helpers add below is drawn above the background.
        group.addActor(image_background);
        group.addActor(num_ranking);
        group.addActor(num_score);
        group.addActor(image_title);
        // addStartButton must run before addOpenWish: initOpenWish clears group_openWish, which
        // only exists once addStartButton has created it.
        initPanel();
        initRole();
        initButton();
        addStartButton();
        addOpenWish();
        return group;
    }

    private void initButton() {
        Group group_button = new Group();
        // 宝藏和商店
        MyImage image_rope = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT10), 805, 110, 4);
        MyImage image_rope1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT10), 805, 190, 4);
        MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT11), 810, 145, "treasure", 4);
        MyImgButton button_shop = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT12), 810, 225, "shop", 4);
        // 坐骑
        MyImgButton button_mount = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON13), 487, 362, "mount", 4);
        // 自己
        MyImgButton button_role = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON14), 580, 362, "role", 4);
        // 宠物
        MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON15), 673, 362, "pet", 4);
        // 属性加成
        MyImage image_addition = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT16), 580, 315, 4);
        // 金币加成
        Label label_goldAdd = new Label(((int) MyUITools.getGold(MyRoleDiaog.roleID, MyData.gameData.getRoleLev()[MyRoleDiaog.roleID])) + "", new Label.LabelStyle(MyAssets.font, MyUITools.color_number));
        // Both bonus texts are computed for MyRoleDiaog.roleID at that role's level from
        // getRoleLev and cast to int, so any fraction is cut off rather than rounded.
        label_goldAdd.setPosition(532, 305);
        // 加分加成
        Label label_scoreAdd = new Label(((int) MyUITools.getScore(MyRoleDiaog.roleID, MyData.gameData.getRoleLev()[MyRoleDiaog.roleID])) + "", new Label.LabelStyle(MyAssets.font, MyUITools.color_number));
        label_scoreAdd.setPosition(632, 305);
        group_button.addActor(image_rope);
        group_button.addActor(image_rope1);
        group_button.addActor(button_treasure);
        group_button.addActor(button_shop);
        group_button.addActor(button_mount);
        group_button.addActor(button_role);
        group_button.addActor(button_pet);
        group_button.addActor(image_addition);
        group_button.addActor(label_goldAdd);
        group_button.addActor(label_scoreAdd);
        // Putting these in the inner group makes them slide in with the rest of the dialog.
        group.addActor(group_button);
    }

    private void addStartButton() {
        // On a rebuild an old wish holder would stay attached, so it is detached and emptied
        // before a new one replaces it.
        if (group_openWish != null) {
            group_openWish.remove();
            group_openWish.clear();
        }
        group_openWish = new Group();
        // The holder is added before the start button, so the wish display is drawn beneath the
        // button and its particle effect.
        group.addActor(group_openWish);
        // 开始游戏
        MyImgButton button_start = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON12), 580, 430, "start", 4);
        group.addActor(button_start);
        GEffectGroup effectStart = new GEffectGroup();
        // The effect is placed at the button's own position; both are direct children of group, so
        // they share a coordinate space.
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(button_start.getX(), button_start.getY(), effectStart);
        group.addActor(effectStart);
    }

    private void addOpenWish() {
        // endLessWishId is static game-play state in which -1 means no wish is held; otherwise the
        // wish bought earlier is shown again when the dialog reopens.
        if (MyGamePlayData.endLessWishId != -1)
            initOpenWish(MyGamePlayData.endLessWishId);
    }

    private void initOpenWish(byte id) {
        // Storing the id first lets the wish survive closing the dialog, since addOpenWish reads
        // it back on the next build.
        MyGamePlayData.endLessWishId = id;
        group_openWish.clear();
        MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT36), 725, 435, 4);
        wishChall = MyOpenWish.openWish.get(id);
        // The name label is only rebuilt when the id resolves to wish data; otherwise
        // label_addition keeps whatever it held before.
        if (wishChall != null) {
            label_addition = new Label(wishChall.getName(), new Label.LabelStyle(MyAssets.font, Color.WHITE));
            label_addition.setFontScale(0.7f);
            label_addition.setPosition(680, 425);
        }
        // The icon sits 75 px right of the frame centre, at x 800, beside the name text at x 680.
        image_addIcon = new MyImage(MyAssetsTools.getRegion(wishChall.getImgName()), 725 + 75, 435, 4);
        // With id -1 the holder stays empty after the clear above.
        if (id != -1) {
            group_openWish.addActor(image_frame);
            group_openWish.addActor(label_addition);
            group_openWish.addActor(image_addIcon);
        }
    }

    private byte getOpenWishID() {
        // Drawing a random index makes each id's chance follow how often it appears. The table has
        // 61 entries and 20 appears six times, more than any other id, so it comes up most often
        // if the pick is uniform, while 16 appears once.
        byte[] luckId = new byte[]{23, 23, 22, 22, 21, 21, 21, 21, 20, 20, 20, 20, 20, 20, 5, 6, 7, 8, 18, 18, 18, 18, 15, 14, 14, 13, 13, 13, 13, 12, 12, 11, 11, 11, 11, 10, 10, 9, 9, 8, 7, 6, 4, 5, 3, 3, 3, 3, 2, 2, 2, 1, 1, 1, 0, 0, 0, 0, 16, 26, 26};
        // The drawn id is also kept in wishChallId.
        wishChallId = luckId[GTools.getRandom(0, luckId.length - 1)];
        return wishChallId;
    }


    /**
     * Horizontal pixel shift of the role animation, chosen by the selected role (0 to 4) and
     * whether that role is dressed; any other role id keeps 0. Example: role 3 gives 25 when
     * dressed and 0 when not.
     */
    private float getOffx() {
        float offx = 0;
        switch (MyData.gameData.getRoleSelectId()) {
            case 0:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]) offx = 15;
                else offx = 15;
                break;
            case 1:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]) offx = 15;
                else offx = 10;
                break;
            case 2:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]) offx = 10;
                else offx = 25;
                break;
            case 3:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]) offx = 25;
                else offx = 0;
                break;
            case 4:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]) offx = 10;
                else offx = 25;
                break;
        }
        return offx;
    }

    /**
     * Vertical counterpart of getOffx. Example: dressed role 1 gets 95, so initRole places it at
     * (570 + 15, 250 + 95) = (585, 345); undressed it lands at (580, 210).
     */
    private float getOffy() {
        float offy = 0;
        switch (MyData.gameData.getRoleSelectId()) {
            case 0:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]) offy = -10;
                else offy = 0;
                break;
            case 1:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]) offy = 95;
                else offy = -40;
                break;
            case 2:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]) offy = -10;
                else offy = -20;
                break;
            case 3:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]) offy = 100;
                else offy = -5;
                break;
            case 4:
                if (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()]) offy = -30;
                else offy = -30;
                break;
        }
        return offy;
    }

    /**
     * 初始化自己形象
     */
    private void initRole() {
        Group group_role = new Group();
        // -1 means no mount is selected; the mount is added before the role, so the role is drawn
        // over it.
        if (MyData.gameData.getMountSelectId() != -1) {
            String s = MyUITools.mountInset[MyData.gameData.getMountSelectId()];
            SpineActor spine_mount = new SpineActor(s);
            spine_mount.setScale(0.8f);
            spine_mount.setPosition(480, 235);
            spine_mount.setAnimation(0, "animation", true);
            group_role.addActor(spine_mount);
        }
        // roleInset holds the five plain variants first and the dressed ones five places later:
        // dressed role 2 uses index 7, undressed role 2 uses index 2.
        String s = MyUITools.roleInset[MyData.gameData.getRoleSelectId() + (MyData.gameData.getRoleDressed()[MyData.gameData.getRoleSelectId()] ? 5 : 0)];
        SpineActor spine_role = new SpineActor(s);
        spine_role.setPosition(570 + getOffx(), 250 + getOffy());
        spine_role.setScale(0.8f);
        spine_role.setAnimation(0, "animation", true);
        group_role.addActor(spine_role);

        // 宠物
        if (MyData.gameData.getPetSelectId() != -1) {
            // Pet ids share one image per six: ids 0 to 5 use petInset[0], ids 6 to 11 use
            // petInset[1].
            TextureRegion region = MyAssetsTools.getRegion(MyUITools.petInset[MyData.gameData.getPetSelectId() / 6]);
            MyImage image_pet = new MyImage(region, 670, 280, 4);
            image_pet.setScale(0.8f);
            // After 0.5 s the pet bobs 5 px up and back over 1.4 s, pauses 0.1 s, and repeats
            // forever (count -1); each cycle ends at its starting height, so the pet does not
            // drift.
            Action action = Actions.sequence(
                    Actions.delay(0.5f),
                    Actions.repeat(-1, Actions.sequence(
                            Actions.moveBy(0, 5, 0.7f, Interpolation.sine),
                            Actions.moveBy(0, -5, 0.7f, Interpolation.sine),
                            Actions.delay(0.1f))));
            image_pet.addAction(action);
            group_role.addActor(image_pet);
        }
        group.addActor(group_role);
    }

    /**
     * 初始化道具面板
     */
    private void initPanel() {
        Group group_panel = new Group();
        // effect is created here, so the purchase handlers depend on initPanel having run.
        effect = new GEffectGroup();
        GClipGroup clip_prop = new GClipGroup();
        MyImage image1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT18), 200, 160, 4);
        // Made touchable so that drags starting on the header art reach the move listener on
        // group_panel.
        image1.setTouchable(Touchable.enabled);
        group_panel.addActor(image1);
        MyImage image2 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT19), 195, 238, 4);
        image2.setTouchable(Touchable.enabled);
        group_panel.addActor(image2);
        // Rows 2 to 6 are the five gold items; rows 0 and 1 use the two header images above and
        // are priced in yuan instead.
        for (int i = 2; i < 7; i++) {
            MyImage image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT22), 200, 80 * i + 162, 4);
            image.setTouchable(Touchable.enabled);
            MyImage image_icon = new MyImage(MyAssetsTools.getRegion(props[i - 2]), 99, image.getY() - 5, 4);
            MyImage image_circle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT23), 71, 80 * (i - 2) + 288.5f, 4);
            GNumSprite number = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER5), 200, "", -3, 4);
            number.setPosition(image.getX() + 8, image.getY());
            int count = 0;
            // Row 2, the wish, has no stock, so its count stays 0. Rows 3 to 6 show relay,
            // open-fly, shield and death-fly, the same order act refreshes in labels[1] to
            // labels[4].
            switch (i) {
                case 3:
                    count = MyData.gameData.getItem_relay();
                    break;
                case 4:
                    count = MyData.gameData.getItem_openfly();
                    break;
                case 5:
                    count = MyData.gameData.getItem_shield();
                    break;
                case 6:
                    count = MyData.gameData.getItem_deathFly();
                    break;
                default:
                    break;
            }
            labels[i - 2] = new Label((count) + "", new Label.LabelStyle(MyAssets.font, Color.WHITE));
            labels[i - 2].setName("num" + i);
            labels[i - 2].setFontScale(0.7f);
            // The font is scaled by 0.7 but getWidth and getHeight are unscaled, so both are
            // multiplied by 0.7 to centre the number on the circle's x and hang it below the
            // circle's y.
            labels[i - 2].setPosition(image_circle.getX() - labels[i - 2].getWidth() * 0.7f / 2, image_circle.getY() - labels[i - 2].getHeight() * 0.7f);
            Label label_describle = new Label(propsDesc[i - 2], new Label.LabelStyle(MyAssets.font, MyUITools.color_text));
            label_describle.setFontScale(0.7f);
            label_describle.setPosition(140, image.getY() + 7);
            group_panel.addActor(image);
            group_panel.addActor(image_icon);
            // The wish row gets no count circle or number.
            if (i > 2) {
                group_panel.addActor(image_circle);
                group_panel.addActor(labels[i - 2]);
            }
            group_panel.addActor(label_describle);
        }
        // The second pass adds a price and a buy button to each of the seven rows.
        for (int i = 0; i < 7; i++) {
            MyImage image = null;
            if (i > 1) {
                // For row i the price bar sits at y = 78 * i + 158; for example, i = 2 gives 314.
                image = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_EQUIPMENT21), 182, 78 * i + 158, 4);
                GNumSprite number = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER5), propsPrice[i - 2], "", -3, 4);
                number.setPosition(image.getX() + 8, image.getY());
                group_panel.addActor(image);
                group_panel.addActor(number);
            } else {
                // Rows 0 and 1 show a fixed price text, 25 and 30 元, in place of a gold number.
                Label label = new Label((i == 0 ? 25 : 30) + "元", new Label.LabelStyle(MyAssets.font, Color.BLACK));
                label.setPosition(180, 78 * i + 150);
                group_panel.addActor(label);
            }
            // The names button0 to button6 are the keys MyInputListener matches on, so rows must
            // stay aligned with those handlers.
            MyImgButton button = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON11), 285, 80 * i + 147, "button" + i, 4);
            group_panel.addActor(button);
            if (i == 0) {
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP_CHAOZHILIBAO).create(button.getX() - 90, button.getY() + 10, effect);
            }
            if (i == 1) {
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP_HAOHUALIBAO).create(button.getX() - 90, button.getY() + 10, effect);
            }
            // Every button gets the buy effect; the two yuan rows also get a pack effect 90 px to
            // the left.
            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP_GOUMAI).create(button.getX(), button.getY(), effect);
            if (i > 1) {
                MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, image.getY() - 5, effect);
                // libGDX addActor first detaches an actor from its current parent, so these
                // repeated adds only move effect; the final add after the loop leaves it drawn
                // above every row.
                group_panel.addActor(effect);
            }
        }
        group_panel.addActor(effect);
        group_panel.addListener(MyUItools.getMoveListener(group_panel, 560, 290, 5, false));
        // 初始化剪裁区
        clip_prop.addActor(group_panel);
        // Only a 290 by 290 window starting at (55, 115) is drawn, so rows dragged outside it are
        // hidden.
        clip_prop.setClip(55, 115, 290, 290);
        group.addActor(clip_prop);
    }

    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Returning true claims the touch, which scene2d requires before this listener
            // receives the matching touchUp.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            // Because the listener is on the dialog, getTarget gives the child that was actually
            // hit, such as a named button, not the dialog.
            Actor tempActor = event.getTarget();
            String name = tempActor.getName();
            if (name == null)            // 名字为空不进行后面步骤
                return;
            // Only pointers 0 and 1 get through.
            if (pointer > 1) {            // 多点触控不执行
                return;
            }
            System.out.println(name);
            // button0 and button1 are the yuan rows: they play a click and send a message instead
            // of spending gold.
            if (name.equals("button0")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                GMessage.send(GMessage.PP_CZLB);
            } else if (name.equals("button1")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                GMessage.send(GMessage.PP_HHLB);
            } else if (name.equals("button2")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
                // Each gold row follows one pattern. If gold covers the price, it deducts the
                // price, grants the item, plays an effect at the row's y plus 10 and shows a hint;
                // the effect and the buttons share group_panel, so the coordinates match.
                // Otherwise it shows "not enough gold" and, when GameSpecial.autoPop is set, adds
                // a gift panel to the dialog.
                if (MyData.gameData.getGold() >= 400) {
                    MyData.gameData.addGolds(-400);
                    // A fresh wish is rolled and replaces the one shown, and initOpenWish sets
                    // wishChall, which the hint below reads. Example: with 450 gold, a press
                    // leaves 50.
                    initOpenWish(getOpenWishID());
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, tempActor.getY() + 10, effect);
                    GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                    MyHit.hint("恭喜你成功获得" + wishChall.getName(), new Color(Color.WHITE), 75);
                } else {
                    MyHit.hint("金币不足", new Color(Color.WHITE), 75);
                    if (GameSpecial.autoPop == true) {
                        group.addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
                    }
                }
            } else if (name.equals("button3")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
                if (MyData.gameData.getGold() >= 3000) {
                    MyData.gameData.addGolds(-3000);
                    // The relay count label picks up the new value on the next act, not here.
                    MyData.gameData.addItemRelays(1);
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, tempActor.getY() + 10, effect);
                    GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                    MyHit.hint("恭喜你成功购买生命接力", new Color(Color.WHITE), 75);
                } else {
                    MyHit.hint("金币不足", new Color(Color.WHITE), 75);
                    if (GameSpecial.autoPop == true) {
                        group.addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
                    }
                }
            } else if (name.equals("button4")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
                if (MyData.gameData.getGold() >= 200) {
                    MyData.gameData.addGolds(-200);
                    MyData.gameData.addItemOpenFlys(1);
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, tempActor.getY() + 10, effect);
                    GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                    MyHit.hint("恭喜你成功购买开局冲刺", new Color(Color.WHITE), 75);
                } else {
                    MyHit.hint("金币不足", new Color(Color.WHITE), 75);
                    if (GameSpecial.autoPop == true) {
                        group.addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
                    }
                }
            } else if (name.equals("button5")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
                if (MyData.gameData.getGold() >= 800) {
                    MyData.gameData.addGolds(-800);
                    MyData.gameData.addItemShields(1);
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, tempActor.getY() + 10, effect);
                    GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                    MyHit.hint("恭喜你成功购买护盾", new Color(Color.WHITE), 75);
                } else {
                    MyHit.hint("金币不足", new Color(Color.WHITE), 75);
                    if (GameSpecial.autoPop == true) {
                        group.addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
                    }
                }
            } else if (name.equals("button6")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
                if (MyData.gameData.getGold() >= 500) {
                    MyData.gameData.addGolds(-500);
                    MyData.gameData.addItemDeathFlys(1);
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUYPROP).create(99, tempActor.getY() + 10, effect);
                    GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                    MyHit.hint("恭喜你成功购买终极冲刺", new Color(Color.WHITE), 75);
                } else {
                    MyHit.hint("金币不足", new Color(Color.WHITE), 75);
                    if (GameSpecial.autoPop == true) {
                        group.addActor(MyGift.getInstance().getGift(MyGift.gift.czlb));
                    }
                }
            }
        }
    }


    @Override
    public void act(float delta) {
        // Counts are reread every frame, so purchases made in touchUp appear without rebuilding
        // the panel; slot 0 is skipped because the wish row has no count.
        labels[1].setText(MyData.gameData.getItem_relay() + "");
        labels[2].setText(MyData.gameData.getItem_openfly() + "");
        labels[3].setText(MyData.gameData.getItem_shield() + "");
        labels[4].setText(MyData.gameData.getItem_deathFly() + "");
        super.act(delta);
    }

}
