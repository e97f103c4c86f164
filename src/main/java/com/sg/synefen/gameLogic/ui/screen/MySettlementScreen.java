/*
 * Builds the end-of-run results screen and routes the player onward from it. init stacks a
 * background, a result panel (score, gold, three task rows and one star per passed task) and a
 * button row into one group, then saves achievements. Star counting happens inside initPanel, so
 * starNum is final only after that call; init then copies it into giftNum. Each gift round runs
 * initGift (shaking box), then initIcon (pick, show and grant a reward), then initGiftButton.
 * MyInputListener consumes a gift on getGift, switches screens for the other buttons and trims the
 * screen history; dispose tears the stage down and switches back to the menu music.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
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
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyLuck;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.playScene.MyGameOver;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.playScene.MySettlementData;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MySettlementScreen extends GScreen implements MyScreen {

     private Group group;//整体对象
     private MyImage image_starBlack;//五角星 黑色
     private Group group_button;//礼物按钮组

     /**
      * Set by initButton to the index of the unpurchased role on show and reset to -1 by init and
      * by the continue, stronger and restart branches; the buyRole branch leaves it set while
      * switching screens.
      */
     public static int buyRoleID = -1;//购买的角色id
     /**
      * Starts at the field default 0 and is raised once per passed task in addTask, so it ends in
      * 0..3; init never resets it, so each showing relies on a new instance.
      */
     private int starNum;

     private Group group_panel;
     /**
      * effect is placed inside group_panel just above the panel background, while effect1 is added
      * to group after every other init step so its particles draw over the panel and the buttons.
      */
     private GEffectGroup effect;
     private GEffectGroup effect1;
     private MyImage image_panelTitle;

    private Group group_gift;
    private Group group_icon;
    /**
     * Copy of starNum that drops by one per getGift press; its value selects the reward pool in
     * initIcon.
     */
    private int giftNum;

    @Override
     public void init(){
        // The win track plays once; dispose replaces it with the looping background track.
        GSound.initMusic("win.mp3");
        GSound.playMusic(false);

        // backNum is only raised by exitAction, capped at 1.
        backNum = 0;
        buyRoleID = -1;

         // Both effect groups must exist before initPanel and initButton, which emit particles
         // into them.
         effect = new GEffectGroup();
         effect1 = new GEffectGroup();

        group = new Group();
        group_gift = new Group();
        //初始化背景
        initBackGround();
        //初始化面板
        initPanel();
        //初始化按钮
        initButton();
        //创建特效 因为要在面板上显示所以最后添加；
         group.addActor(effect1);

         //创建到舞台
         GStage.addToLayer(GLayer.map, group);

         //创建监听
         group.addListener(new MyInputListener());

         //保存成绩数据 关卡 最高分数
         MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength,MyGamePlayData.distance);
         // Score from MySettlementData is recorded here after the run length; both are written
         // together by the slot 1 record below.
         MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.SingleScore,MySettlementData.getScore());
         // Record slots used by this screen: 0 for gameData, 1 for achievements, 3 for the
         // tutorial state.
         GRecord.writeRecord(1, MyData.achieventData);


         // The tutorial call runs only until dispose marks the game as played.
         if(!MyData.teach.isPlayGame()){
             MyData.teach.teach(430,430);
         }
        //礼物
        giftNum = starNum;
        //弹第一个礼物
         if(GameSpecial.autoPop && MyGamePlayData.generalModeRankID > 2){
             // The blocker is a plain Actor spanning the stage, so it takes the hits for two
             // seconds before the first gift opens; it has no name, so the listener ignores those
             // touches.
             Actor touchBlocker =new Actor();
             touchBlocker.setBounds(0,0,GStage.WIDTH,GStage.HEIGHT);
             group.addActor(touchBlocker);
             // Returning true ends the action after one run; if starNum was 0, initGift does
             // nothing and only the blocker is removed.
             group.addAction(Actions.sequence(Actions.delay(2f), new GSimpleAction() {
                 @Override
                 public boolean act(float delta) {
                     initGift();
                     touchBlocker.remove();
                     touchBlocker.clear();
                     return true;
                 }
             }));
         }
     }

    /**
     * 根据奖励id获取图标缩放
     */
    private float getScaleNum(int luckType){
        // The id ranges do not overlap, so at most one branch applies; ids outside 0..91 keep
        // scale 1. Example: id 60 falls in 52..87 and gives 0.5.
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
        if (luckType >= 52 && luckType <= 87) {
            scaleNum = 0.5f;
        }
        if (luckType >= 88 && luckType <= 91) {
            scaleNum = 0.6f;
        }
        return scaleNum;
    }

    /**
     * Horizontal nudge for the reward icon using the same id ranges as getScaleNum; for example id
     * 30 gives -5, so the icon ends at x 419.
     */
    private float getIconOffx(int luckType){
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
     * Vertical nudge added to the icon's target y of 145; id 15 gives -10 (y 135), ids outside
     * 0..91 give 0.
     */
    private float getIconOffy(int luckType){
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
     * Only role index 1 is shifted (-30); every other index, including out-of-range ones, gets 0.
     * Used when placing the role animation in initButton.
     */
    private float getOffx(int id){
        float offx = 0;
        switch (id){
            case 0:offx=0;break;
            case 1:offx=-30;break;
            case 2:offx=0;break;
            case 3:offx=0;break;
            case 4:offx=0;break;
            default:offx=0;break;
        }
        return offx;
    }

    /**
     * Same rule as getOffx for y: index 1 moves down 20, all others stay put.
     */
    private float getOffy(int id){
        float offy = 0;
        switch (id){
            case 0:offy=0;break;
            case 1:offy=-20;break;
            case 2:offy=0;break;
            case 3:offy=0;break;
            case 4:offy=0;break;
            default:offy=0;break;
        }
        return offy;
    }

    /**
     * Reuses the field group_button (unrelated to the local group in initButton), detaching and
     * emptying it on later rounds so only one getGift button exists.
     */
    private void initGiftButton(){
        if(group_button == null) {
            group_button = new Group();
        }else{
            group_button.remove();
            group_button.clear();
        }
        MyImgButton button_getGift = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON54),435,415,"getGift",4);
        // The button starts fully transparent and fades in over 0.3 s; its name "getGift" is what
        // the listener reacts to.
        button_getGift.setColor(1,1,1,0);
        group_button.addActor(button_getGift);
        button_getGift.addAction(Actions.alpha(1,0.3f, Interpolation.pow3Out));
        group_gift.addActor(group_button);

    }

    private void initIcon(){
        if(group_icon == null) {
            group_icon = new Group();
        }else{
            group_icon.remove();
            group_icon.clear();
        }
        // image_box is added to group_icon last, so it draws above the frame, icon and count.
        MyImage image_box = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT4),424,320,4);
        MyImage image_frame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT7),424,320,4);

        int[] luckDrop0 = {0, 1, 2, 3};
        int[] luckDrop1 = {11, 14, 17, 20};
        int[] luckDrop2 = {7, 88, 89, 90, 91};

        // giftNum counts down from starNum, so three stars open pools 0, 1 and 2 in turn, while
        // two stars start at pool 1.
        int[] luckDrop = null;
        // giftNum counts down from starNum, so three stars open pools 0, 1 and 2 in turn, while
        // two stars start at pool 1. Any value outside 1..3 leaves luckDrop null for getLuck.
        switch (giftNum){
            case 3:luckDrop = luckDrop0;break;
            case 2:luckDrop = luckDrop1;break;
            case 1:luckDrop = luckDrop2;break;
        }

        // The chosen luck entry supplies the icon image, the count shown as "x<num>", the id used
        // for scale and offsets, and the type granted below.
        MyLuck luck = MyLuck.getLuck(luckDrop);
        MyImage image_icon = new MyImage(MyAssetsTools.getRegion(luck.getImage()+".png"),424,320,4);
        GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15),
                "x" + luck.getNum(),
                "x",-4,4);
        num_magic.setPosition(424,320);

        image_frame.setOrigin(image_frame.getWidth()/2,image_frame.getHeight()/2);
        // The icon uses the frame's size for its origin so both grow around the same point.
        image_icon.setOrigin(image_frame.getWidth()/2,image_frame.getHeight()/2);
        // Frame, icon and count start invisible at (424,320) and scale up while rising to y 145
        // (count to 182) over 0.3 s.
        image_frame.setScale(0);
        image_icon.setScale(0);
        num_magic.setScale(0);

        image_frame.addAction(Actions.parallel(Actions.scaleTo(1,1,0.3f, Interpolation.pow3Out),
                Actions.moveTo(424,145,0.3f, Interpolation.pow3Out)));
        // Example: id 60 gives scale 0.5 and a target of (429,150).
        image_icon.addAction(Actions.parallel(Actions.scaleTo(getScaleNum(luck.getId()),getScaleNum(luck.getId()),0.3f, Interpolation.pow3Out),
                Actions.moveTo(424+getIconOffx(luck.getId()),145+getIconOffy(luck.getId()),0.3f, Interpolation.pow3Out)));
        num_magic.addAction(Actions.parallel(Actions.scaleTo(1,1,0.3f, Interpolation.pow3Out),
                Actions.moveTo(424,182,0.3f, Interpolation.pow3Out)));

        // The particle starts at the frame's start position and follows the same scale and move,
        // so it travels with the frame.
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO_FRAME).create(image_frame.getX(),image_frame.getY(),effect)
        .addAction(Actions.parallel(Actions.scaleTo(1,1,0.3f, Interpolation.pow3Out),
                Actions.moveTo(424,145,0.3f, Interpolation.pow3Out)));

        group_icon.addActor(image_frame);
        group_icon.addActor(image_icon);
        group_icon.addActor(num_magic);

        // Ids 22..51 get an extra badge image at (466,120), scaled to 0.7, on top of the icon.
        if(luck.getId()>=22&&luck.getId()<=51){
            MyImage image_frag = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREICON30),424,320,4);
            image_frag.setScale(0);
            image_frag.addAction(Actions.parallel(Actions.scaleTo(0.7f,0.7f,0.3f, Interpolation.pow3Out),
                    Actions.moveTo(466,120,0.3f, Interpolation.pow3Out)));
            group_icon.addActor(image_frag);
        }

        // The reward is granted as soon as the icon is built, before the player presses getGift.
        MyReward.addReward(luck.getType(),luck.getNum());

        group_icon.addActor(image_box);

        group_gift.addActor(group_icon);
    }

    private void initGift(){
        // With no gifts left nothing is built, so a zero-star result never shows the overlay.
        if(giftNum > 0) {
            GShapeSprite mengban = new GShapeSprite();
            // Full-stage rectangle tinted with mengBanColor, sitting under the box inside
            // group_gift.
            mengban.createRectangle(true, 0,0,GStage.WIDTH,GStage.HEIGHT);
            mengban.setColor(MyGamePlayData.mengBanColor);
            group_gift.addActor(mengban);


            MyImage image_box = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_TREASUREHUNT5), 424, 320, 4);

            image_box.setOrigin(image_box.getWidth() / 2, image_box.getHeight() / 2);

            group_gift.addActor(image_box);

            group_gift.setOrigin(424,240);

            // Shake: +10, then five pairs of -20/+20, then -10, which is 12 steps of 0.05 s (0.6
            // s) ending back at 0 degrees before the box opens.
            image_box.addAction(Actions.sequence(
                    Actions.rotateBy(10,0.05f),
                    Actions.repeat(5,Actions.sequence(Actions.rotateBy(-20,0.05f),Actions.rotateBy(20,0.05f))),
                    Actions.rotateBy(-10,0.05f),
                    new GSimpleAction() {
                        @Override
                        public boolean act(float delta) {
                            GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);

                            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BOX_OPEN1).create(image_box.getX(), image_box.getY(), effect);
                            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_XUNBAO10).create(image_box.getX(), image_box.getY(), effect);

                            // The closed box is discarded here; initIcon brings its own open-box
                            // image.
                            image_box.remove();
                            image_box.clear();

                            initIcon();

                            initGiftButton();

                            return true;
                        }
                    }
            ));
            // group_gift is added after the panel and buttons, so the mask covers them; the
            // getGift handler removes it before the next round re-adds it.
            group.addActor(group_gift);
        }
    }



     @Override
    public void initBackGround(){
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);

        group.addActor(image_background);
     }

    private void initPanel(){
        group_panel = new Group();

        // The background region depends on isRankOver; the title and black star are only created
        // in that case, and each such build adds one daily normal count.
        MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(MyGamePlayData.isRankOver?568:579), 424, 160, 4);
        if(MyGamePlayData.isRankOver) {
            MyData.dailyData.addNormalNum(1);
            image_panelTitle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT12), 424, 182, 4);
            image_starBlack = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT13), 434, 117, 4);
        }

        MyImage image_title1 = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT10),424,250,4);
        GNumSprite num_score = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10),
                                              MySettlementData.getScore(),"",-2,0);
        num_score.setPosition(340,241);
        GNumSprite num_gold = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER10),
                                              MySettlementData.getGold(),"",-2,0);
        num_gold.setPosition(560,241);
        //线
        MyImage image_line = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT18),436,270,4);


        if(MyGamePlayData.isRankOver){
            // One-off burst at the panel background position, into effect so it sits under the
            // title and stars.
            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_POINT01).create(image_panelBackground.getX(),image_panelBackground.getY(),effect);

            //彩色粒子
            group_panel.addAction(new GSimpleAction() {
                // frameCount counts act calls. Returning false keeps the action running for as long as
                // group_panel exists.
                private int frameCount;
                @Override
                public boolean act(float delta) {
                    frameCount++;
                    //每十次渲染
                    if(frameCount%10 == 0) {
                        // Every tenth act call spawns a burst at a random stage position drawn
                        // from x 30..818 and y 30..450.
                        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).create(
                                GTools.getRandom(30, 818),
                                GTools.getRandom(30, 450),
                                effect);
                    }
                    return false;
                }
            });
        }

        group_panel.addActor(image_panelBackground);

        // Added right after the background, so effect particles draw above it but below the title,
        // stars and task rows.
        group_panel.addActor(effect);

        if(MyGamePlayData.isRankOver){
            group_panel.addActor(image_panelTitle);
            group_panel.addActor(image_starBlack);
        }

        group_panel.addActor(image_title1);
        group_panel.addActor(num_score);
        group_panel.addActor(num_gold);
        group_panel.addActor(image_line);

        // Must run before the star loop, because addTask is what raises starNum.
        taskFinish();

        // One star per earned point, left to right; the second star's sound waits 0.5 s and the
        // third 1 s. Example: starNum 2 shows the left and middle stars, with sounds at 0 and 0.5
        // s.
        for (int i = 0; i < starNum; i++) {
            switch (i) {
                case 0://最左边红色星星
                    MyImage image_starLeft = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT6), 340, 122, 4);
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(image_starLeft.getX(), image_starLeft.getY(), effect1);

                    group_panel.addActor(image_starLeft);
                    GSound.playSound(PAK_ASSETS.SOUND_STAR1);
                    break;
                case 1://最中间浅蓝色星星
                    MyImage image_starMiddle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT7), 435, 110, 4);

                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(image_starMiddle.getX(), image_starMiddle.getY(), effect1);

                    group_panel.addActor(image_starMiddle);

                    group_panel.addAction(Actions.sequence(Actions.delay(0.5f), new GSimpleAction() {
                        @Override
                        public boolean act(float delta) {
                            GSound.playSound(PAK_ASSETS.SOUND_STAR2);
                            return true;
                        }
                    }));
                    break;
                case 2://最右边黄色星星
                    MyImage image_starRight = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT8), 525, 125, 4);
                    MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_DEXING).create(image_starRight.getX(), image_starRight.getY(), effect1);


                    group_panel.addActor(image_starRight);

                    group_panel.addAction(Actions.sequence(Actions.delay(1f), new GSimpleAction() {
                        @Override
                        public boolean act(float delta) {
                            GSound.playSound(PAK_ASSETS.SOUND_STAR3);
                            return true;
                        }
                    }));

                    break;
            }
        }
        group.addActor(group_panel);
    }

    private void taskFinish(){//关卡完成情况
        // Debug print of the level id to standard output.
        System.out.println(MyGamePlayData.generalModeRankID + "=================");

        // The displayed distance target is the task length minus 10.
        addTask(0,"到达终点","米",MyRank.generalModeTask.getLength()-10,MySettlementData.isGourdLegendTask1finish());
        // Score target = task score + (length - 10) * 12; for example score 500 and length 110
        // give 500 + 100 * 12 = 1700.
        addTask(1,"分数达到","分",MyRank.generalModeTask.getScore()+(MyRank.generalModeTask.getLength()-10)*12,
                MySettlementData.isGourdLegendTask2finish());
        addTask(2,MyRank.generalModeTask.getType().getInfo(),MyRank.generalModeTask.getType().getCompany(),
                MyRank.generalModeTask.getTarget(),
                MySettlementData.isGourdLegendTask3finish());
        // rankStar is indexed by generalModeRankID - 1, so ids start at 1; the stored count only
        // ever rises, and slot 0 is written only when it does.
        if(MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID-1] < starNum) {
            MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID - 1] = starNum;
            GRecord.writeRecord(0, MyData.gameData);
        }
    }

    /**
     * Rows stack 30 px apart starting at y 290 for images (280 for labels); id 2 puts the marker
     * at y 350. A passed task selects a different status region and adds one star.
     */
    private void addTask(int id,String name1,String name2,int num,boolean ispass){
        //图片
        MyImage image_goal = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT11), 350,id*30+290,4);
        //1
        Label label_goal = new Label(name1, new Label.LabelStyle(MyAssets.font, MyUITools.color_text4));
        label_goal.setFontScale(0.8f);
        label_goal.setPosition(370,id*30+280);
        //num
        GNumSprite num_goal = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER5),num,"",-2,0);
        // The number starts 5 px inside the end of the label so the two read as one phrase.
        num_goal.setPosition(label_goal.getX()+label_goal.getWidth()-5,id*30+282);
        //2 单位
        Label label_unit = new Label(name2, new Label.LabelStyle(MyAssets.font, MyUITools.color_text4));
        label_unit.setFontScale(0.8f);
        // The unit label is placed after the number's width even when num is 0 or 1 and the number
        // itself is left out.
        label_unit.setPosition(num_goal.getX()+num_goal.getNumImageWidth()+5,id*30+280);

        MyImage image_pass = new MyImage(MyAssetsTools.getRegion(ispass?575:574),555,id*30+290,4);

        group_panel.addActor(image_goal);//图片
        group_panel.addActor(label_goal);//1
        if(num>1){
            group_panel.addActor(num_goal);//数值
        }
        group_panel.addActor(label_unit);//2
        group_panel.addActor(image_pass);

        if(ispass){
            starNum++;
        }
    }

    private void initButton(){

        // Local group, separate from the field group_button used by the gift button.
        Group group_button = new Group();

        //初始化时  尝试显示购买英雄
        boolean isBuyRole = false;

        MyUItools.setALLRun();

        // Scans role indices from 4 down to 0 and stops at the first unpurchased one, so the
        // highest-index unpurchased role is shown. Its display has six heart frames with the first
        // two filled, the role animation and a "1/max" level.
        for(int i=4;i>=0;i--){
             if(MyData.gameData.getRolePurchased()[i] == false){
                //展示台
                MyImage image_stage = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT20),200,365,4);
                group_button.addActor(image_stage);
                //心形框
                for(int j=0;j<6;j++){
                    MyImage image_heartFrame = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER54),125+j*28,383,4);
                    group_button.addActor(image_heartFrame);
                }
                for(int j=0;j<2;j++){
                    MyImage image_heart = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER55),125+j*28,383,4);
                    group_button.addActor(image_heart);
                }
                //骨骼动画
                SpineActor spine_role = new SpineActor(MyUITools.roleInset[i]);
                spine_role.setAnimation(0, "animation", true);
                spine_role.setPosition(220 + getOffx(i),200 + getOffy(i));
                group_button.addActor(spine_role);
                //数字
                GNumSprite num_level = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER14),
                        "1/"+ MyCharacter.roleData.get(i).getLevelMax(),
                        "/",-2,0);
                num_level.setPosition(200,345);
                group_button.addActor(num_level);

                 isBuyRole = true;
                 buyRoleID = i;
                break;
            }
        }

        // With a role on show the row is buyRole 200, continue 430, restart 650; otherwise
        // continue 200, stronger 430, restart 650.
        MyImgButton button_continue = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON28),isBuyRole?430:200,435,"continue",4);
        group_button.addActor(button_continue);

        if(!isBuyRole) {
            MyImgButton button_stronger = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON27), 430, 435, "stronger", 4);
            MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_BUTTON01).create(button_stronger.getX(),button_stronger.getY(),effect1);
            group_button.addActor(button_stronger);
        }else{
            MyImgButton button_buyRole = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON53),200,435,"buyRole",4);
            group_button.addActor(button_buyRole);
        }

        MyImgButton button_restart = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON29),650,435,"restart",4);
        group_button.addActor(button_restart);

        group.addActor(group_button);
    }


    @Override
    public void initDialog() {

    }

    @Override
    public void initMenuBar() {

    }

    @Override
    public void exitAction(boolean isBack) {
        // Only the first back press is counted; this screen does nothing else with it.
        if(backNum<1&&isBack==true) {
            backNum++;
        }
    }

    @Override
    public void run() {

    }

    @Override
    public void dispose(){
        // The group is detached and emptied before the layers are cleared and the game-over record
        // is made.
        group.remove();
        group.clear();

        // The tutorial flag is set and saved to slot 3 only after a run with isRankOver set.
        if(!MyData.teach.isPlayGame() && MyGamePlayData.isRankOver){
            MyData.teach.setPlayGame(true);
            GRecord.writeRecord(3,MyData.teach);
        }

        GStage.clearAllLayers();
        MyGameOver.gameOverRecord();

        GSound.initMusic("gamebg.mp3");
        GSound.playMusic(true);
    }

    /**
     * touchDown returns true so the stage sends the matching touchUp; touchUp acts on the name of
     * the actor that was hit.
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
             // Only pointers 0 and 1 are handled, and unnamed actors such as images and the touch
             // blocker are ignored.
             if (name != null&&pointer<=1) {
                 System.out.println(name);
                if(name.equals("continue")) {//继续

                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

                    // backID records the button for MyLuckyDrawScreen: 1 continue, 3 stronger, 2
                    // restart, 0 buyRole. Whenever isRankOver is set, each of these branches opens
                    // that screen instead of its direct target.
                    MyLuckyDrawScreen.backID = 1;

                    if(MyGamePlayData.isRankOver) {
                        setScreen(new MyLuckyDrawScreen());
                    }else{
                        setScreen(new MyNormalMapScreen());
                    }

                    buyRoleID = -1;
                }else if(name.equals("stronger")) {//升级英雄

                     GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                     MyLuckyDrawScreen.backID = 3;
                     if(MyGamePlayData.isRankOver) {
                         setScreen(new MyLuckyDrawScreen());
                     }else{
                         setScreen(new MyRoleScreen());
                     }

                     buyRoleID = -1;
                }else if(name.equals("restart")) {//重新打一把

                     GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

                     MyLuckyDrawScreen.backID = 2;

                     // With less than one power the hint is shown and the branch falls back to
                     // continue's routing with backID 1; otherwise one power is spent and
                     // isReBegin is set.
                     if(MyData.gameData.getPower()<1){
                         MyHit.hint("体力不足", Color.WHITE, 25);
                         MyLuckyDrawScreen.backID = 1;
                         if(MyGamePlayData.isRankOver) {
                             setScreen(new MyLuckyDrawScreen());
                         }else{
                             setScreen(new MyNormalMapScreen());
                         }
                     }else {
                         MyData.gameData.addPowers(-1);
                         MyGamePlayData.isReBegin = true;
                         if(MyGamePlayData.isRankOver) {
                             setScreen(new MyLuckyDrawScreen());
                         }else{
                             setScreen(new MyRank());
                         }
                     }

                     buyRoleID = -1;

                 }else if(name.equals("buyRole")){//购买英雄
                     GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                     MyLuckyDrawScreen.backID = 0;
                     if(MyGamePlayData.isRankOver) {
                         setScreen(new MyLuckyDrawScreen());
                     }else{
                         setScreen(new MyRoleScreen());
                     }
                 }else if(name.equals("getGift")){//打开礼物
                    // The whole gift overlay (mask, icon and button) is torn down; initGift
                    // rebuilds it for the next round, and at zero the gift pack is shown when
                    // autoPop is set.
                    giftNum--;

                     group_gift.remove();
                     group_gift.clear();

                     if(giftNum == 0){

                         if(GameSpecial.autoPop) {
                             group.addActor(MyGift.getInstance().getGift(MyGift.gift.hhlb));
                         }
                     }else{
                         initGift();
                     }
                 }

                 //清理普通地图之后的界面返回记录
                 int lastKept = MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyNoramlMap);
                 // Drops every history entry after the MyNoramlMap entry; if it is absent, indexOf
                 // gives -1 and all entries go. Example: size 5 with the map at index 1 removes 4,
                 // 3 and 2. This runs for every named target, getGift included.
                 for(int i = MyUITools.list_screen.size()-1;i>lastKept;i--){
                     System.out.println(i+"--");
                     MyUITools.list_screen.remove(i);
                 }
             }
         }

    }
}
