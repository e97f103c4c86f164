/*
 * Shows a rank-up result: the player's card and the overtaken opponent's card slide in, the
 * player's ranking rolls down to its new value, and a confirm button then fades in. Tapping that
 * button slides both cards out and switches to the screen chosen by backID. init must call
 * initData before initDialog, because initDialog reads scoreDown and rankingDown, which initData
 * computes. The static fields near the end are the inputs the screen reads when it is built. When
 * the screen is left, the two cards are found again by the names groupUp and groupDown.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyRankingScreen extends GScreen implements MyScreen {
    @Override
    public void init() {
        // Resets the back counter that exitAction(boolean) raises, so each showing starts from 0.
        backNum = 0;

        GSound.playSound(PAK_ASSETS.SOUND_U_GETPET);
        GSound.playSound(PAK_ASSETS.SOUND_NEW);

        // Every actor of the screen hangs under this root group, so dispose can take everything
        // off the stage by removing it.
        group = new Group();

        initBackGround();
        initData();
        initDialog();

        // One listener on the root group serves all children and picks the tapped actor by its
        // name.
        group.addListener(new MyInputListener());

        GStage.addToLayer(GLayer.map, group);
    }

    private void initData() {
        // In this mode scoreUp is overwritten with the sum of all rank scores; otherwise the value
        // already set is kept. The opponent's score is the player's minus a random gap, from
        // getRandom(700, 900) here or getRandom(50, 150) below. For example, a sum of 5000 and a
        // draw of 800 gives 4200.
        if (isGeneralOrEndless) {
            int score = 0;
            for (int i = 0; i < MyData.gameData.getRankScore().length; i++) {
                score += MyData.gameData.getRankScore()[i];
            }
            scoreUp = score;
            scoreDown = scoreUp - GTools.getRandom(700, 900);
            // The overtaken opponent now ranks right below the player, e.g. a new rank of 50
            // gives 51.
            rankingDown = rankingUpNew + 1;
        } else {
            scoreDown = scoreUp - GTools.getRandom(50, 150);
            rankingDown = rankingUpNew + 1;
        }

    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {
        // Detaches the root group, drops its children, then clears every layer of the stage.
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    @Override
    public void initBackGround() {
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
        group.addActor(image_background);
    }

    private Group group;

    @Override
    public void initMenuBar() {
    }

    @Override
    public void initDialog() {
        // Each card is its own named group, so it moves as a unit and exitAction can find it with
        // findActor.
        Group group_up = new Group();
        group_up.setName("groupUp");
        Group group_down = new Group();
        group_down.setName("groupDown");

        // Holds the rank-up flash particle, created below at the player's frame position.
        GEffectGroup effect = new GEffectGroup();

        MyImage image_frameUp = new MyImage(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST7),
                245, 145, 4);
        group_up.addActor(image_frameUp);
        MyImage image_frameDown = new MyImage(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST8),
                600, 295, 4);
        group_down.addActor(image_frameDown);

        MyImage image_roleUp = new MyImage(
                MyAssetsTools.getRegion(MyUITools.headRoleID[MyData.gameData.getPlayerHeadId()]),
                180, 115, 4);
        group_up.addActor(image_roleUp);
        // The opponent's portrait is a random entry of headRoleID, so it can change on every
        // showing.
        MyImage image_roleDown = new MyImage(
                MyAssetsTools.getRegion(MyUITools.headRoleID[GTools.getRandom(0, 7)]),
                520, 270, 4);
        group_down.addActor(image_roleDown);

        MyImage image_text = new MyImage(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST1),
                585, 130, 4);

        MyImage image_arrowsUp = new MyImage(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST5),
                280, 45, 4);
        group_up.addActor(image_arrowsUp);
        MyImage image_arrowsDown = new MyImage(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST6),
                625, 390, 4);
        group_down.addActor(image_arrowsDown);

        // The name sure is what the listener matches to leave the screen.
        MyImgButton button_sure = new MyImgButton(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON21),
                424, 430, "sure", 4);
        // Starts fully transparent; the ranking countdown fades it in over one second when it
        // finishes.
        button_sure.setColor(1, 1, 1, 0);

        Label label_nameUp = new Label(MyData.gameData.getPlayerName(), new Label.LabelStyle(MyAssets.font, Color.WHITE));
        label_nameUp.setPosition(260, 105);
        group_up.addActor(label_nameUp);

        Label label_nameDown = new Label(MyUITools.getMyName(), new Label.LabelStyle(MyAssets.font, Color.BLACK));
        label_nameDown.setPosition(585, 265);
        group_down.addActor(label_nameDown);

        GNumSprite num_scoreUp = new GNumSprite(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST2),
                scoreUp, "", -6, 0);
        num_scoreUp.setPosition(235, 130);
        group_up.addActor(num_scoreUp);
        GNumSprite num_scoreDown = new GNumSprite(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST2),
                scoreDown, "", -6, 0);
        num_scoreDown.setPosition(570, 295);
        group_down.addActor(num_scoreDown);

        MyImage image_symbol0 = new MyImage(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST4),
                190, 205, 4);
        group_up.addActor(image_symbol0);

        MyImage image_symbol1 = new MyImage(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST4),
                610, 220, 4);
        group_down.addActor(image_symbol1);

        final GNumSprite num_rankingUp = new GNumSprite(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST3),
                rankingUpOld, "", -3, 4);
        // Puts the number at the symbol's centre plus half the number's own width, at the symbol's
        // height.
        num_rankingUp.setPosition(image_symbol0.getX() + image_symbol0.getWidth() / 2 + num_rankingUp.getWidth() / 2,
                image_symbol0.getY());
        group_up.addActor(num_rankingUp);

        // The roll starts 200 places above the stored old ranking, although the sprite first shows
        // the unraised value. For example, an old ranking of 80 and a new one of 50 give a start
        // of 280 and a rankingDiff of 230.
        rankingUpOld += 200;
        final float rankingDiff = rankingUpOld - rankingUpNew;

        // Counts the displayed ranking down to the new one, then fades in the confirm button
        num_rankingUp.addAction(new GSimpleAction() {
            float countedDown = 0;

            @Override
            public boolean act(float delta) {
                // Counts down at rankingDiff places per second, so the roll takes about one second
                // whatever the gap. With 230 and a 1/60 s frame, each frame removes about 3.8
                // places: 280 - 3.83 shows as 276 after the int cast.
                countedDown += rankingDiff * delta;
                num_rankingUp.setNum((int) (rankingUpOld - countedDown));

                boolean isOver = false;

                // Once the shown number reaches or passes the new ranking, it is pinned to
                // rankingUpNew and the button starts fading in. Returning true then ends this
                // action.
                if (num_rankingUp.getNum() <= rankingUpNew) {
                    num_rankingUp.setNum(rankingUpNew);
                    button_sure.addAction(Actions.alpha(1, 1));
                    isOver = true;
                }

                return isOver;
            }
        });

        GNumSprite num_rankingDown = new GNumSprite(
                MyAssetsTools.getRegion(PAK_ASSETS.IMG_RANKINGLIST3),
                rankingDown, "", -3, 4);
        num_rankingDown.setPosition(image_symbol1.getX() + image_symbol1.getWidth() / 2 + num_rankingDown.getWidth() / 2,
                image_symbol1.getY());
        group_down.addActor(num_rankingDown);

        // Both cards start offset, the player's 100 up and the opponent's 54 down, and slide back
        // to their built places in 0.6 s.
        group_up.setY(100);
        group_down.setY(-54);

        group_up.addAction(Actions.moveBy(0, -100, 0.6f));
        group_down.addAction(Actions.moveBy(0, 54, 0.6f));

        MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_RANKUP_FLASH).create(245, 145, effect);

        // The add order sets the drawing order: the flash at the back, then the opponent's card,
        // the player's card, the title and finally the button on top.
        group.addActor(effect);
        group.addActor(group_down);
        group.addActor(group_up);
        group.addActor(image_text);
        group.addActor(button_sure);
    }

    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                 int button) {
            // Returning true claims the touch; scene2d then delivers the matching touchUp to this
            // listener.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {
            Actor tempActor = event.getTarget();
            String name = tempActor.getName();
            // Only named targets and the first two pointers count, so taps on unnamed images do
            // nothing.
            if (null != name && pointer <= 1) {
                if (name.equals("sure")) {
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);

                    // Routing by backID: 0, 3 and 5 lead to MyRoleScreen, 1 to MyNormalMapScreen,
                    // 2 to MyRank and 4 to MyPropScreen. Any other value leaves the screen as it
                    // is.
                    switch (backID) {
                        case 0:
                            exitAction(new MyRoleScreen(), null);
                            break;
                        case 1:
                            exitAction(new MyNormalMapScreen(), null);
                            break;
                        case 2:
                            exitAction(new MyRank(), null);
                            break;
                        case 3:
                            exitAction(new MyRoleScreen(), null);
                            break;
                        case 4:
                            exitAction(new MyPropScreen(), null);
                            break;
                        case 5:
                            exitAction(new MyRoleScreen(), null);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Slides the player's card 500 to the left and the opponent's 500 to the right over 0.3 s.
     * After the player's card has finished, turn runs; without one, a default action sets
     * nextScreen. The switch is timed only by the groupUp sequence.
     */
    public void exitAction(final GScreen nextScreen, GSimpleAction turn) {
        Action action = Actions.moveBy(-500, 0, 0.3f, Interpolation.pow5In);

        GSimpleAction action_turn;
        if (turn == null) {
            action_turn = new GSimpleAction() {

                @Override
                public boolean act(float delta) {
                    setScreen(nextScreen);
                    // Returning true ends the action after one call, so setScreen runs once.
                    return true;
                }
            };
        } else {
            action_turn = turn;
        }

        group.findActor("groupUp").addAction(Actions.sequence(action, action_turn));
        group.findActor("groupDown").addAction(Actions.moveBy(500, 0, 0.3f, Interpolation.pow5In));
    }

    public static int backID = 0;
    public static int rankingUpOld;
    public static int rankingUpNew;
    public static int scoreUp;

    public static int endlessRanking;
    public static int generalRanking;

    /**
     * When true, initData rebuilds scoreUp from the rank scores and uses the larger score gap.
     */
    public static boolean isGeneralOrEndless;

    /**
     * 排名上升时候暂时的分数
     */
    private int scoreDown;

    /**
     * 被打倒内个家伙的名次
     */
    private int rankingDown;

    @Override
    public void exitAction(boolean isBack) {
        if (backNum < 1 || !isBack) {
            if (isBack) {
                backNum++;
            }
        }
    }
}
