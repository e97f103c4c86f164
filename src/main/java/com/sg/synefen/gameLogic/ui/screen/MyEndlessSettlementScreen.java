/*
 * Shows the endless-mode result screen. init records the run first: the daily endless count,
 * achievements, max score and stored ranking. It then builds a panel with this run's numbers,
 * three chest images and a button group that starts hidden. The fields score_final, score_all,
 * gold_get and the others are filled once by initData, and initPanel reads them. box_get is also
 * lowered each time the nested listener opens a chest, and run shows the buttons once it reaches
 * 0. Other taps update the shared ranking statics and set isShowRanking, and "back" or "stronger"
 * then chooses the ranking screen or a normal next screen.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyLuck;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.playScene.MyGameOver;
import com.sg.synefen.gameLogic.playScene.MySettlementData;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 无尽模式的结算界面
 */
public class MyEndlessSettlementScreen extends GScreen implements MyScreen {

    private Group group;
    private GEffectGroup effect;

    //数据
    private int score_final; //本局最终得分
    /**
     * Read after initData may have raised the stored max score, so it is never below this run's
     * score.
     */
    private int score_all; //居委会排名得分
    /**
     * Read straight from the stored max distance; this screen never updates that value.
     */
    private int score_history; //历史最高距离
    private int gold_get; //本局获得金币
    private int distance_run; //本局跑的最远

    /**
     * Starts as the number of chests earned this run and drops by one as each chest's reward is
     * granted, so it counts chests still unopened.
     */
    private int box_get; //获得宝箱数目

    /**
     * Set in touchUp when this run's score gives a better (smaller) ranking value than the stored
     * one; both exit paths then go to the ranking screen.
     */
    private boolean isShowRanking;//是否进入居委会排名界面

    @Override
    public void init() {
        // backNum is inherited; resetting it lets exitAction accept one back-key exit per
        // instance.
        backNum = 0;
        group = new Group();
        effect = new GEffectGroup();

        MyData.dailyData.addEndlessNum(1);
        MyUItools.setALLRun();
        // initData must run before initPanel, which reads the fields it fills. initButton comes
        // last so the buttons are added above the panel.
        initData();
        initBackGround();
        initPanel();
        initButton();
        GStage.addToLayer(GLayer.map, group);
        group.addListener(new MyInputListener());

        //成就系统
        MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength, MyGamePlayData.distance);
        // Both achievements are saved before the record is written, so the write includes them.
        MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.SingleScore, MySettlementData.getScore());
        GRecord.writeRecord(1, MyData.achieventData);

        //居委会排名
        if (MyGamePlayData.endlessRanking < MyUITools.getEndlessRanking(MyData.gameData.getMaxScore())) {
            MyGamePlayData.endlessRanking = MyUITools.getEndlessRanking(MyData.gameData.getMaxScore());
        }
    }

    /**
     * 初始化数据。
     */
    private void initData() {
        //判断是否需要更新最高分
        if (MyData.gameData.getMaxScore() < MySettlementData.getScore()) {
            MyData.gameData.setMaxScore(MySettlementData.getScore());
        }

        score_final = MySettlementData.getScore();
        score_all = MyData.gameData.getMaxScore();
        score_history = MyData.gameData.getMaxDistance();
        gold_get = MySettlementData.getGold();
        distance_run = MyGamePlayData.distance;
        box_get = MyGamePlayData.baoXiangNum;
    }

    /**
     * 初始化背景。
     */
    @Override
    public void initBackGround() {
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
        group.addActor(image_background);
    }

    /**
     * 初始化显示面板。
     */
    private void initPanel() {
        Group group_panel = new Group();

        MyImage image_panelBackground = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT3), 424, 160, 4);
        // The particle goes into effect, and effect is added to group_panel first, so it draws
        // beneath the panel images.
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_POINT01).create(image_panelBackground.getX(), image_panelBackground.getY(), effect);

        MyImage image_panelTitle = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT14), 424, 155, 4);
        //写入数字，漏出每局分数
        GNumSprite num_scoreFinal = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER9),
                score_final, "", -5, 4);
        num_scoreFinal.setPosition(425, 188);

        MyImage image_info = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT28), 400, 255, 4);

        GNumSprite num_scoreAll = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), score_all, "", -5, 0);
        num_scoreAll.setPosition(357, 234);

        GNumSprite num_scoreHistory = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), score_history, "", -5, 0);
        num_scoreHistory.setPosition(555, 234);

        GNumSprite num_goldGet = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), gold_get, "", -5, 0);
        num_goldGet.setPosition(357, 258);

        GNumSprite num_distanceRun = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER4), distance_run, "", -5, 0);
        num_distanceRun.setPosition(555, 258);

        MyImage image_line = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_SETTLEMENT18), 436, 290, 4);

        group_panel.addActor(effect);
        group_panel.addActor(image_panelBackground);
        group_panel.addActor(image_panelTitle);
        group_panel.addActor(num_scoreFinal);
        group_panel.addActor(image_info);

        group_panel.addActor(num_scoreAll);
        group_panel.addActor(num_scoreHistory);
        group_panel.addActor(num_goldGet);
        group_panel.addActor(num_distanceRun);
        group_panel.addActor(image_line);

        //宝箱
        int[] boxLock = {567, 569, 555};
        int[] boxLose = {570, 571, 557};
        // Chest i counts as earned when box_get >= i. For example, box_get = 2 makes chests 0 and
        // 1 earned and chest 2 unearned. x is boxNum*140+290, giving 290, 430 and 570.
        for (int i = 1; i < 4; i++) {
            int boxNum = i - 1;
            MyImage image_box;
            if (box_get >= i) {
                image_box = new MyImage(MyAssetsTools.getRegion(boxLock[boxNum]),
                        boxNum * 140 + 290, 335, 4);
                // touchUp parses the index back out of this name with substring(3), so the "box"
                // prefix and a one-digit index must stay.
                image_box.setName("box" + boxNum);
                image_box.setTouchable(Touchable.enabled);
            } else {
                image_box = new MyImage(MyAssetsTools.getRegion(boxLose[boxNum]),
                        boxNum * 140 + 290, 335, 4);
                // Every unearned chest shares this name and stays touchable, so tapping one
                // reaches touchUp and shows the run-farther hint.
                image_box.setName("unluck");
                image_box.setTouchable(Touchable.enabled);
            }

            group_panel.addActor(image_box);
        }
        group.addActor(group_panel);

        // The action returns false, so it never finishes. On every 10th act call it spawns a star
        // particle at a random point in x 30..818 and y 30..450. It reads the effect field each
        // time, so after a chest tap replaces effect, new stars go into the new group.
        if (box_get > 0) {
            group.addAction(new GSimpleAction() {
                private int frameCount;

                @Override
                public boolean act(float delta) {
                    frameCount++;
                    if (frameCount % 10 == 0) {
                        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_BOMBSTAR).
                                create(GTools.getRandom(30, 818), GTools.getRandom(30, 450),
                                        effect);
                    }
                    return false;
                }

            });
        }
    }

    /**
     * 初始化按钮。
     */
    private void initButton() {
        Group group_button = new Group();
        group_button.setName("buttonGroup");
        // The names "back" and "stronger" are what touchUp matches to choose an exit.
        MyImgButton button_back = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON30), 300, 435, "back", 4);

        //下一步按钮部分
        MyImgButton button_stronger;
        button_stronger = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON27), 540, 435, "stronger", 4);
        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_SHENGLI_BUTTON01).create(button_stronger.getX(), button_stronger.getY(), group_button);

        group_button.addActor(button_back);
        group_button.addActor(button_stronger);
        // Hidden and fully transparent until run fades it in. The buttons cannot be pressed before
        // every earned chest is opened.
        group_button.setVisible(false);
        group_button.setColor(1, 1, 1, 0);
        group.addActor(group_button);
    }

    @Override
    public void run() {
        // When box_get is 0 (no chests earned, or all opened), the group is made visible and faded
        // to alpha 1 over 1 s.
        if (box_get == 0) {
            group.findActor("buttonGroup").setVisible(true);
            group.findActor("buttonGroup").addAction(Actions.alpha(1, 1));
        }

    }

    @Override
    public void dispose() {
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    @Override
    public void initMenuBar() {

    }

    @Override
    public void initDialog() {

    }

    @Override
    public void exitAction(boolean isBack) {
        // Back-key calls (isBack true) act only while backNum < 1. Calls from the back button
        // (isBack false) pass every time.
        if (backNum < 1 || !isBack) {
            GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
            if (isShowRanking) {
                // backID 4 marks entry from this screen's back path; the stronger button uses 5.
                MyRankingScreen.backID = 4;
                MyGameOver.gameOverRecord();//记录属性
                setScreen(new MyRankingScreen());
            } else {

                MyGameOver.gameOverRecord();//记录属性
                setScreen(new MyPropScreen());
            }

            // Only back-key exits use up backNum.
            if (isBack) {
                backNum++;
            }
        }
    }

    class MyInputListener extends InputListener {

        /**
         * boxUnlock holds the opened-chest region ids by chest index. luckDrop0 to luckDrop2 are
         * the reward pools passed to MyLuck.getLuck for chests 0, 1 and 2.
         */
        int[] boxUnlock = {572, 573, 565};
        int[] luckDrop0 = {0, 1, 2, 3};
        int[] luckDrop1 = {11, 14, 17, 20};
        int[] luckDrop2 = {7, 88, 89, 90, 91};

        /**
         * Maps a reward type id to the icon scale: 0–1 gives 0.7, 2–5 gives 0.8, 10–39 gives 0.7,
         * 150 gives 0.6, anything else 1. For example, id 20 gives 0.7 and id 7 gives 1.
         */
        private float getScaleNum(int luckType) {
            float scaleNum = 1;
            if (luckType >= 0 && luckType <= 1) {
                scaleNum = 0.7f;
            }
            if (luckType >= 2 && luckType <= 5) {
                scaleNum = 0.8f;
            }
            if (luckType >= 10 && luckType <= 39) {
                scaleNum = 0.7f;
            }
            if (luckType == 150) {
                scaleNum = 0.6f;
            }
            return scaleNum;
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            // Returning true claims the touch, which scene2d needs before it will send touchUp to
            // this listener.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
            Actor tempActor = event.getTarget();
            String name = tempActor.getName();
            // Unnamed actors such as the background are ignored, as are touches from pointers
            // above 1.
            if (name == null || pointer > 1) {        //表示为多点触控
                return;
            }
            if (name.contains("box")) {
                // Strips the "box" prefix, so "box2" yields 2. No other actor name here contains
                // "box".
                final int num = Integer.parseInt(name.substring(3, name.length()));
                // Each opened chest gets its own effect group, which openAction adds to group.
                effect = new GEffectGroup();
                final MyImage image = (MyImage) group.findActor(name);
                // 每个宝箱只能打开一次
                image.setTouchable(Touchable.disabled);
                GSimpleAction openAction = new GSimpleAction() {

                    @Override
                    public boolean act(float delta) {
                        // Returning true makes this action finish after a single act, so the
                        // sequence moves straight on to the delay.
                        image.setTextureRegion(MyAssetsTools.getRegion(boxUnlock[num]));
                        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BOX_OPEN).create(image.getX(), image.getY(), effect);
                        group.addActor(effect);

                        return true;
                    }
                };
                GSimpleAction rewardAction = new GSimpleAction() {

                    @Override
                    public boolean act(float delta) {
                        int[] luckDrop = null;
                        // num is 0 to 2, taken from the names set in initPanel, so each chest
                        // draws from its own pool.
                        switch (num) {
                            case 0:
                                luckDrop = luckDrop0;
                                break;
                            case 1:
                                luckDrop = luckDrop1;
                                break;
                            case 2:
                                luckDrop = luckDrop2;
                                break;
                            default:
                                break;
                        }

                        MyLuck luck = MyLuck.getLuck(luckDrop);
                        image.setTextureRegion(MyAssetsTools.getRegion(luck.getType().getImageName() + ".png"));
                        image.addAction(Actions.alpha(1, 0.3f));

                        GNumSprite num_magic = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_NUMBER15),
                                "x" + luck.getNum(), "x", -4, 4);
                        // The reward icon is scaled by its type id through getScaleNum, and the
                        // count sprite is placed 50 units to its right.
                        image.setScale(getScaleNum(luck.getType().getID()));
                        num_magic.setPosition(image.getX() + 50, image.getY());
                        System.out.println(luck.getType() + "==" + luck.getNum());
                        // The reward is granted here, then box_get drops by one. After the last
                        // earned chest, run reveals the buttons.
                        MyReward.addReward(luck.getType(), luck.getNum());
                        group.addActor(num_magic);
                        box_get -= 1;
                        GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
                        GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
                        MyHit.hint("恭喜获得" + luck.getType().getName() + "X" + luck.getNum(),
                                Color.WHITE, 25);
                        return true;
                    }
                };
                // First the open texture and particles, then a 0.7 s wait and a 0.3 s fade-out.
                // After that, rewardAction swaps in the reward icon and fades it back in, so the
                // reward is granted about 1 s after the tap.
                image.addAction(Actions.sequence(openAction, Actions.delay
                        (0.7f), Actions.alpha(0, 0.3f), rewardAction));
            } else if (name.equals("unluck")) {
                MyHit.hint("只有跑的更远才能获得宝箱", Color.WHITE, 25);
            } else {
                // Runs for every other named actor, including both buttons, before the button
                // check below. A smaller ranking value than the stored one counts as a rise. The
                // old and new values and the score are handed to MyRankingScreen, and the stored
                // value is replaced, so later taps do not repeat this while isShowRanking stays
                // true.
                int endlessRanking = MyUITools.getEndlessRanking(MySettlementData.getScore());
                if (MyGamePlayData.endlessRanking > endlessRanking) {
                    isShowRanking = true;
                    MyRankingScreen.rankingUpNew = endlessRanking;
                    MyRankingScreen.rankingUpOld = MyGamePlayData.endlessRanking;
                    MyGamePlayData.endlessRanking = endlessRanking;
                    MyRankingScreen.isGeneralOrEndless = false;
                    MyRankingScreen.scoreUp = score_final;
                }
            }
            // The ranking check has already run, so isShowRanking is current when the next screen
            // is chosen.
            if (name.equals("back")) {
                exitAction(false);
            } else if (name.equals("stronger")) {
                GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                if (isShowRanking) {
                    MyRankingScreen.backID = 5;
                    MyGameOver.gameOverRecord();
                    setScreen(new MyRankingScreen());

                } else {

                    MyGameOver.gameOverRecord();//记录属性
                    setScreen(new MyRoleScreen());
                }
            }
        }

    }

}
