/*
 * Builds the purchase popups for gift packs and applies the rewards that a completed purchase
 * grants. getGift assembles one popup into an outer group1, which holds the dimming layer, and an
 * inner group, which holds the content; both are kept in static fields. A listener on the inner
 * group turns taps on named actors into purchase messages, a cancel path or a closing animation.
 * The static add* methods change the shared game data, and three of them also set hintText. free()
 * works on whatever the static fields hold, so it needs getGift to have run first.
 */
package com.sg.synefen.gameLogic.ui.group;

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
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyMount;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyGamePause;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

// 礼包页面
public class MyGift {

    // 领取礼包后的提示文字
    static public String hintText;

    // 礼包种类
    public enum gift {
        /**
         * Each constant's name is appended to "giftBuy" to name the buy button, and the listener
         * strips that 7-character prefix to pick the message to send.
         */
        czlb, fslb, hhlb, xylb, jglb, scfhlb, tylb, xslb, ydfhlb
    }

    /**
     * Shared by every popup. Each getGift call replaces both groups, and free() closes the popup
     * that is open when it is called.
     */
    private static Group group;
    /**
     * Outer holder returned by getGift: it takes the full-screen dimming rectangle first and then
     * group, so the dim layer stays unscaled while group pops in.
     */
    private static Group group1;

    /**
     * The holder class is initialised on the first getInstance call, so the single instance is
     * created once by class loading without explicit locking.
     */
    private static class MyGiftHolder {
        private static final MyGift INSTANCE = new MyGift();
    }

    public static final MyGift getInstance() {
        return MyGiftHolder.INSTANCE;
    }

    // 钻石礼包
    public static void addDiamond20() {
        MyData.gameData.addDiamond(20);
    }

    public static void addDiamond65() {
        MyData.gameData.addDiamond(65);
    }

    public static void addDiamond180() {
        MyData.gameData.addDiamond(180);
    }

    // 超值礼包
    public static void addCZLB() {
        // Starts at -1 so the hint mentions a new role only when the loop below unlocked one.
        int roleID = -1;
        MyData.gameData.addDiamond(200);
        MyData.gameData.addGold(8888);
        MyData.gameData.addItemShield(10);
        MyData.gameData.addPower(10);
        MyData.gameData.addItemDeathFly(10);
        MyData.gameData.addItemRelay(5);
        // Unlocks only the first role not yet bought among indices 0 to 4; if all five are owned,
        // nothing is unlocked and roleID stays -1.
        for (int i = 0; i < 5; i++) {
            if (!MyData.gameData.getRolePurchased()[i]) {
                MyData.gameData.getRolePurchased()[i] = true;
                roleID = i;
                break;
            }
        }
        hintText = "获得钻石X200" + ",金币X8888" + ",护盾X10" + ",体力X10" + ",终极冲刺X10"
                + ",生命接力X5" + (roleID != -1 ? ",并获得新角色" : "");
    }

    // 坐骑礼包
    public static void addHHLB() {
        int mountID = -1;
        MyData.gameData.addDiamond(400);
        MyData.gameData.addRoleFrag(100);
        // Only mount indices 1 and 2 are checked, and the first unowned one is granted; for
        // example, with mount 1 owned and 2 not, mountID becomes 2.
        for (int i = 1; i < 3; i++) {
            if (!MyData.gameData.getMountPurchased()[i]) {
                mountID = i;
                MyData.gameData.getMountPurchased()[i] = true;
                break;
            }
        }
        hintText = "获得钻石X400,精魄X100"
                + (mountID != -1 ? ",并获得新坐骑" : "");
    }

    // 道具礼包
    public static void addTYLB() {
        MyData.gameData.addItemShield(1);
        MyData.gameData.addDiamond(15);
        MyData.gameData.addGold(1500);
    }

    // 秘宝礼包
    public static void addXYLB() {
        int magicID = -1;
        MyData.gameData.addDiamond(150);
        MyData.gameData.addGold(6888);
        MyData.gameData.addItemShield(5);
        MyData.gameData.addItemDeathFly(5);
        MyData.gameData.addItemRelay(2);
        // Grants the lowest magic id from 0 to 29 missing from the owned list and raises the
        // stored size by one, so the count keeps step with the list.
        for (int i = 0; i < 30; i++) {
            if (!(MyData.gameData.getMagicHave().contains(i))) {
                magicID = i;
                MyData.gameData.getMagicHave().add(i);
                MyData.gameData
                        .setMagicSize(MyData.gameData.getMagicSize() + 1);
                break;
            }
        }
        hintText = "获得钻石X150,金币X6888,护盾X5,终极冲刺X5,生命接力X2"
                + (magicID != -1 ? ",并获得新秘宝" : "");
    }

    /**
     * Unlike addCZLB, addHHLB and addXYLB, this and the remaining pack methods leave hintText
     * unchanged.
     */
    public static void addSCFHLB() {
        MyData.gameData.addItemShield(1);
        MyData.gameData.addItemDeathFly(1);
    }

    public static void addYDFHLB() {
        MyData.gameData.addItemDeathFly(1);
        MyData.gameData.addItemRelay(1);
        MyData.gameData.addDiamond(10);
    }

    public static void addJGLB() {
        MyData.gameData.addItemShield(2);
        MyData.gameData.addItemRelay(1);
        MyData.gameData.addItemDeathFly(1);
        MyData.gameData.addDiamond(50);
    }

    public static void addGGLB() {
        MyData.gameData.addDiamond(200);
        MyData.gameData.addGold(5000);
        MyData.gameData.addItemShield(5);
        MyData.gameData.addItemOpenFly(10);
        MyData.gameData.addItemDeathFly(5);
    }

    // VIP周卡
    public static void addVIPSilver() {
        MyData.gameData.setBuyWeek(true);
        MyData.gameData.setWeekTime(15);
    }

    // VIP月卡
    public static void addVIPGold() {
        MyData.gameData.setBuyMonth(true);
        MyData.gameData.setMonthTime(30);
    }

    /**
     * Sets alpha to 0 at once, waits 0.8 s, then fades to full over 0.3 s, so the actor stays
     * invisible for the first 0.8 s.
     */
    private void addAphleAction(Actor actor) {
        Action action0 = Actions.alpha(0f, 0f);
        Action action1 = Actions.delay(0.8f);
        Action action2 = Actions.alpha(1f, 0.3f);
        actor.addAction(Actions.sequence(action0, action1, action2));

    }

    /**
     * Adds an invisible stage-sized actor carrying the buy button's name, so a touch on any empty
     * part of the popup reaches the listener as a buy. It is added before any other content, so
     * the panel and buttons added later sit above it and keep their own touches.
     */
    private void touchAnyWhere(Actor touchActor) {
        Actor actor = new Actor();
        actor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
        actor.setName(touchActor.getName());
        group.addActor(actor);
    }

    /**
     * Callers add the returned group1 to the stage; the content scales up from 0 around the stage
     * centre (424, 240) over 0.3 s.
     */
    public Group getGift(gift giftType) {
        group = new Group();
        group1 = new Group();
        // Touches on any child bubble to this listener, which goes by the target actor's name.
        group.addListener(new MyInputListener());
        GShapeSprite mengban = new GShapeSprite();
        mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
        mengban.setColor(MyGamePlayData.mengBanColor);

        MyImage image_panel = null;
        MyImage image_label = null;
        MyImage image_labelPrice = null;
        MyImage image_labelDescrible = null;
        MyImgButton button_buy = null;
        MyImage button_cancel = null;
        MyImage button_x = null;
        GNumSprite num_cost = null;
        SpineActor spine_role = null;
        Label label = null;
        // Indexed by the id that each case sets below, and read only when GameSpecial.price is 2.
        // For example, czlb sets id 3, so price[3] = 25 is appended to the text as "25.0".
        float[] price = new float[13];
        price[0] = 2;
        price[1] = 6;
        price[2] = 15;
        price[3] = 25;
        price[4] = 30;
        price[5] = GameSpecial.isSimId == 1 ? 0.01f : 0.1f;
        price[6] = 15;
        price[7] = 0.1f;
        price[8] = 2;
        price[9] = 8;
        price[10] = 20;
        price[11] = 10;
        price[12] = 30;
        String lqOrgm = "领取";
        int id = -1;

        switch (giftType) {
            case czlb:
                id = 3;
                int roleNum = 4;
                int roleCostNum = 0;
                boolean isShowText = false; // 是否还有未拥有的角色
                // The defaults 4 and 0 hold when all five roles are owned: the spine then shows
                // role 4, and no price image or cost number is added.
                for (int i = 0; i < 5; i++) {
                    if (!MyData.gameData.getRolePurchased()[i]) {
                        roleNum = i;
                        roleCostNum = MyCharacter.roleData.get(roleNum)
                                .getBuyCost();
                        isShowText = true;
                        break;
                    }
                }
                image_panel = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT06), 424, 210,
                        4);
                image_label = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT07), 255, 285,
                        4);
                if (isShowText) {
                    image_labelPrice = new MyImage(
                            MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT08), 605, 275,
                            4);
                    num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26),
                            roleCostNum, "", -4, 4);
                    num_cost.setPosition(587, 302);
                }
                button_buy = new MyImgButton(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355,
                        "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.roleInset[roleNum]);
                spine_role.setPosition(650, 250);
                spine_role.setAnimation(0, "animation", true);
                break;
            case fslb:
                id = -1;
                image_panel = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT11), 424, 210,
                        4);
                image_label = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT12), 424, 285,
                        4);
                button_buy = new MyImgButton(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT22), 424, 355,
                        "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.mountInset[2]);
                spine_role.setScale(1.3f);
                spine_role.setFlip(true, false);
                spine_role.setPosition(650, 300);
                spine_role.setAnimation(0, "animation", true);
                break;
            case hhlb:
                id = 4;
                int mountNum = 2;
                int mountcostNum = 0;
                boolean isShowText1 = false; // 是否还有未拥有的坐骑
                // If both mounts 1 and 2 are owned, mountNum stays 2 for the spine, and no price,
                // description or cost is shown.
                for (int i = 1; i < 3; i++) {
                    if (!MyData.gameData.getMountPurchased()[i]) {
                        mountNum = i;
                        mountcostNum = MyMount.mountData.get(mountNum)
                                .getBuyCost();
                        isShowText1 = true;
                        break;
                    }
                }
                image_panel = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT16), 424, 210,
                        4);
                image_label = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT17), 255, 285,
                        4);
                if (isShowText1) {
                    image_labelPrice = new MyImage(
                            MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT18), 605, 295,
                            4);
                    // The description image depends on the mount found: index 2 uses IMG_GIFT34,
                    // and index 1 uses IMG_GIFT13.
                    image_labelDescrible = new MyImage(
                            MyAssetsTools
                                    .getRegion(mountNum == 2 ? PAK_ASSETS.IMG_GIFT34 : PAK_ASSETS.IMG_GIFT13),
                            605, 265, 4);
                    num_cost = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT26),
                            mountcostNum, "", -4, 4);
                    num_cost.setPosition(600, 298);
                }
                button_buy = new MyImgButton(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355,
                        "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.mountInset[mountNum]);
                spine_role.setPosition(600, 250);
                spine_role.setAnimation(0, "animation", true);
                break;
            case xylb:
                id = 6;
                image_panel = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT27), 424, 210,
                        4);
                image_label = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT28), 255, 285,
                        4);
                image_labelPrice = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT29), 530, 285,
                        4);
                button_buy = new MyImgButton(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355,
                        "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.roleInset[4]);
                spine_role.setPosition(620, 220);
                spine_role.setAnimation(0, "animation", true);
                break;
            case jglb:
                id = 9;
                image_panel = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT19), 424, 210,
                        4);
                image_label = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT20), 255, 285,
                        4);
                image_labelPrice = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 530, 285,
                        4);
                button_buy = new MyImgButton(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355,
                        "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.roleInset[4]);
                spine_role.setPosition(660, 220);
                spine_role.setAnimation(0, "animation", true);
                break;
            case scfhlb:
                id = 7;
                image_panel = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT09), 424, 210,
                        4);
                image_label = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT10), 285, 285,
                        4);
                image_labelPrice = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT21), 480, 275,
                        4);
                button_buy = new MyImgButton(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355,
                        "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.roleInset[4]);
                spine_role.setPosition(630, 220);
                spine_role.setAnimation(0, "animation", true);
                break;
            case ydfhlb:
                id = 8;
                image_panel = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT32), 424, 210,
                        4);
                image_label = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT33), 285, 285,
                        4);
                button_buy = new MyImgButton(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355,
                        "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.roleInset[4]);
                spine_role.setPosition(630, 220);
                spine_role.setAnimation(0, "animation", true);
                break;
            case tylb:
                id = 5;
                image_panel = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT24), 424, 210,
                        4);
                image_label = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT10), 255, 285,
                        4);
                button_buy = new MyImgButton(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355,
                        "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.roleInset[4]);
                spine_role.setPosition(600, 220);
                spine_role.setAnimation(0, "animation", true);
                break;
            case xslb:
                id = -1;
                image_panel = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT30), 424, 210,
                        4);
                image_label = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT31), 424, 295,
                        4);
                button_buy = new MyImgButton(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48), 320, 355,
                        "giftBuy" + giftType, 4);
                spine_role = new SpineActor(MyUITools.roleInset[4]);
                spine_role.setPosition(620, 220);
                spine_role.setAnimation(0, "animation", true);
                break;
            default:
                break;
        }
        // Layout variant: 0 adds a cancel image at x 555. 1 and 2 move the buy button to x 555 and
        // add a close X whose x is 205 when addgetRightTop is set and 660 otherwise; 1 also swaps
        // the buy texture. Any other value adds neither.
        switch (GameSpecial.button) {
            case 0:
                button_cancel = new MyImage(
                        MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON46), 555, 355,
                        "giftCancel", 4, Touchable.enabled);
                break;
            case 1:
                button_buy.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54));
                button_buy.setX(555);
                button_x = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15),
                        GameSpecial.addgetRightTop ? 205 : 660, 90, "giftX",
                        4, Touchable.enabled);
                break;
            case 2:
                button_buy.setTextureRegion(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON48));
                button_buy.setX(555);
                button_x = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT15),
                        GameSpecial.addgetRightTop ? 205 : 660, 90, "giftX",
                        4, Touchable.enabled);
                break;
            default:
                break;
        }
        // The dim rectangle goes into group1 rather than group, so the pop-in scaling leaves it
        // full size behind the content.
        group1.addActor(mengban);
        if (GameSpecial.hitAnyWhere) {
            this.touchAnyWhere(button_buy);
        }
        // Order of addActor is draw order: later actors draw on top and are hit first, so the
        // buttons and the text line sit above the panel and the spine.
        group.addActor(image_panel);
        group.addActor(spine_role);
        if (button_x != null) {
            if (GameSpecial.delay) {
                this.addAphleAction(button_x);
            }
            group.addActor(button_x);
        }
        // This image takes the buy button's name, so tapping it buys; it occupies x 660, the spot
        // the close X leaves when addgetRightTop moves the X to 205.
        if (GameSpecial.addgetRightTop) {
            MyImage button_y = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_GIFT35),
                    660, 90, button_buy.getName(), 4, Touchable.enabled);
            group.addActor(button_y);
        }
        if (image_label != null) {
            // A price value of 0 shows the label image, and 2 builds the text line instead; any
            // other value shows neither.
            if (GameSpecial.price == 0) {
                group.addActor(image_label);
            } else if (GameSpecial.price != 1 && GameSpecial.price == 2) {
                // The verb in the text and the colour depend on MySwitch.isCaseA: 2 changes the
                // verb, and 5 makes the line yellow.
                if (MySwitch.isCaseA == 2) {
                    lqOrgm = "购买";
                }
                label = new Label("点击" + lqOrgm + "立即支付" + price[id]
                        + "元，客服电话：4000000000", new Label.LabelStyle(
                        MyAssets.font, MySwitch.isCaseA == 5 ? Color.YELLOW
                        : MyUITools.color_price));
                // Centres the line on x 424, half the 848 width, and puts it 10 px above the bottom
                // edge. For example, a width of 300 gives x = 274.
                label.setPosition(424 - label.getWidth() / 2, GStage.HEIGHT
                        - label.getHeight() - 10);
            }
        }
        if (image_labelPrice != null) {
            group.addActor(image_labelPrice);
        }
        if (image_labelDescrible != null) {
            group.addActor(image_labelDescrible);
        }
        if (num_cost != null) {
            group.addActor(num_cost);
        }
        group.addActor(button_buy);
        if (button_cancel != null) {
            group.addActor(button_cancel);
        }
        if (label != null) {
            group.addActor(label);
        }
        // Places the finger particle at the buy button's position inside group, so it scales with
        // the popup.
        if (GameSpecial.hand) {
            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_TEACH_FINGER).create(button_buy.getX(),
                    button_buy.getY(), group);
        }

        GEffectGroup effectGift = new GEffectGroup();

        // The flash is created at the popup centre and added after every other actor, so it draws
        // over all of them.
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_JIFEIDIAN_FLASH).create(424, 240, effectGift);
        group.addActor(effectGift);

        // Scaling from 0 with swingOut around the centre makes the content overshoot slightly
        // before settling at full size.
        group.setScale(0);
        group.setOrigin(424, 240);
        group.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
        group1.addActor(group);
        return group1;
    }

    /**
     * An inner, non-static class: it is created inside getGift, so it is bound to the MyGift
     * instance on which getGift was called.
     */
    class MyInputListener extends InputListener {
        @Override
        public boolean touchDown(InputEvent event, float x, float y,
                                 int pointer, int button) {
            // Returning true claims the touch, which is what makes scene2d deliver the matching
            // touchUp.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {
            Actor tempActor = event.getTarget();
            String name = tempActor.getName();
            // Unnamed actors, such as the spine or panel images, are ignored, as are pointers
            // above 1, so only the first two fingers count.
            if (name == null || pointer > 1) {
                return;
            }
            // substring(7) removes "giftBuy"; for example, "giftBuyhhlb" gives "hhlb" and sends
            // PP_HHLB. fslb shows a local hint instead of sending a message, and xslb matches no
            // branch, though both still close the popup.
            if (name.contains("giftBuy")) {
                System.out.println(name.substring(7, name.length()));
                if (name.substring(7, name.length()).equals("scfhlb")) {
                    GMessage.send(GMessage.PP_SCFHLB);
                } else if (name.substring(7, name.length()).equals("ydfhlb")) {
                    GMessage.send(GMessage.PP_YDFHLB);
                } else if (name.substring(7, name.length()).equals("jglb")) {
                    GMessage.send(GMessage.PP_JGLB);
                } else if (name.substring(7, name.length()).equals("czlb")) {
                    GMessage.send(GMessage.PP_CZLB);
                } else if (name.substring(7, name.length()).equals("fslb")) {
                    GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                    MyHit.hint("恭喜你获得福神礼包", Color.WHITE, 25);
                } else if (name.substring(7, name.length()).equals("hhlb")) {
                    GMessage.send(GMessage.PP_HHLB);
                } else if (name.substring(7, name.length()).equals("xylb")) {
                    GMessage.send(GMessage.PP_XYLB);
                } else if (name.substring(7, name.length()).equals("tylb")) {
                    GMessage.send(GMessage.PP_TYLB);
                }
                // Every buy path, matched or not, plays the button sound and starts the closing
                // animation.
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                free();
            }
            // The cancel and X paths close the popup and, when isGamePause was set by the caller,
            // restart the pause countdown.
            if (name.equals("giftCancel") || name.equals("giftX")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_CANCEL);
                MyRevive.isStop = true;
                free();
                if (isGamePause) {
                    MyGamePause.daojishi();
                }
            }
        }
    }

    /**
     * Read only by the cancel path above; other code must set it before showing a popup during a
     * pause.
     */
    public static boolean isGamePause = false; // 游戏是否是暂停状态

    public static void free() {
        // The popup open now is the one removed 0.3 s later, not one opened in between.
        final Group group = MyGift.group, group1 = MyGift.group1;
        // Only group shrinks; group1, which holds the dim layer, stays visible until the final
        // action removes it.
        Action action = Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn);
        GSimpleAction action1 = new GSimpleAction() {
            @Override
            public boolean act(float delta) {
                // Runs once, after the shrink: it detaches both groups from their parents and
                // empties them.
                group.remove();
                group.clear();
                group1.remove();
                group1.clear();

                return true;
            }
        };
        group.addAction(Actions.sequence(action, action1));
    }
}
