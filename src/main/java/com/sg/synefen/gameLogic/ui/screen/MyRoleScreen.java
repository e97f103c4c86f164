/*
 * Shows the role screen: a background, a menu bar and the role dialog under one root group, with
 * taps on named children routed to dialogs or other screens. init records the screen in the
 * MyUITools.list_screen history, which must already hold at least one entry. exitAction(boolean)
 * pops that entry and then returns to the new last one. Both ways out go through
 * exitAction(GScreen, GSimpleAction), which slides the dialog and menu bar away before switching.
 * Tutorial guidance starts in init while MyData.teach.isXslb() is false.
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
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyRoleDiaog;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.group.dialog.MySkillInfoDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyRoleScreen extends GScreen implements MyScreen {
    @Override
    public void init() {
        // Resets the guard that lets exitAction(boolean) run once per showing.
        backNum = 0;

        group = new Group();

        initBackGround();
        initMenuBar();
        initDialog();

        group.addListener(new MyInputListener());

        GStage.addToLayer(GLayer.map, group);

        // The entry is pushed only if the last one differs, so coming back does not add it twice.
        // For example, [MyShop] becomes [MyShop, MyRole], while a history ending in MyRole stays
        // as it is.
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyRole;
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID) {
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
        }

        //新手教学
        if (!MyData.teach.isXslb()) {
            MyData.teach.teach(578, 435);
        }
    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {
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
        MyMenuBar menuBar = new MyMenuBar() {
        };
        // Named so that exitAction can find the menu bar and start its own exit.
        menuBar.setName("menuBar");
        group.addActor(menuBar);
    }

    public void exitAction(final GScreen nextScreen, GSimpleAction turn) {
        // The role dialog slides up 480 over 0.3 s before turn runs or nextScreen is set. The
        // menu bar leaves at the same time.
        Action action = Actions.moveBy(0, 480, 0.3f, Interpolation.pow5In);

        GSimpleAction action_turn;
        if (turn == null) {
            action_turn = new GSimpleAction() {

                @Override
                public boolean act(float delta) {
                    setScreen(nextScreen);
                    return true;
                }
            };
        } else {
            action_turn = turn;
        }

        group.findActor("roleDialog").addAction(Actions.sequence(action, action_turn));
        MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
        menuBar.exitAction();

    }

    @Override
    public void initDialog() {
        // Factory dialog 16, cast to MyRoleDiaog; exitAction finds it by the name set here.
        MyRoleDiaog roleDiaog = (MyRoleDiaog) MyDialogFactory.getInstance().getDialog(16);
        roleDiaog.setName("roleDialog");

        group.addActor(roleDiaog);
    }

    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                 int button) {
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {
            Actor tempActor = event.getTarget();
            String name = tempActor.getName();
            if (null != name && pointer <= 1) {
                if (name.contains("skill")) {
                    // Skill buttons must be named skill followed by digits, and the five-letter
                    // prefix is cut off, so skill12 gives 12.
                    int id = Integer.parseInt(name.substring(5, name.length()));
                    MySkillInfoDialog.setSkillID(id);
                    MySkillInfoDialog skillInfoDialog = (MySkillInfoDialog) MyDialogFactory.getInstance().getDialog(22);
                    group.addActor(skillInfoDialog);
                    GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                } else {
                    System.out.println(name);
                    if (name.equals("back")) {
                        // The flag passed in is not read by this class's exitAction(boolean).
                        exitAction(false);
                    } else if (name.equals("power")) {
                        // Each currency button opens the shop at its own position (power 3, gold
                        // 1, diamond 2), stored in MyShopDialog.positionID before the switch.
                        MyShopDialog.positionID = 3;
                        exitAction(new MyShopScreen(), null);
                    } else if (name.equals("gold")) {
                        MyShopDialog.positionID = 1;
                        exitAction(new MyShopScreen(), null);
                    } else if (name.equals("diamond")) {
                        MyShopDialog.positionID = 2;
                        exitAction(new MyShopScreen(), null);
                    } else if (name.equals("upgrade")) {
                        // Upgrade and advance are skipped while a costume is only being tried on.
                        // At the role's levelMax a hint replaces dialog 9, and the click sound
                        // plays either way.
                        if (!MyRoleDiaog.isTryClothe) {
                            if (MyData.gameData.getRoleLev()[MyRoleDiaog.roleID] == MyCharacter.roleData.get(MyRoleDiaog.roleID).getLevelMax()) {
                                MyHit.hint("您已升至最高等级", Color.WHITE, 25f);
                            } else {
                                group.addActor(MyDialogFactory.getInstance().getDialog(9));
                            }
                            GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                        }
                    } else if (name.equals("advance")) {
                        if (!MyRoleDiaog.isTryClothe) {
                            group.addActor(MyDialogFactory.getInstance().getDialog(19));
                            GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
                        }
                    } else if (name.equals("mission")) {
                        exitAction(new MyTaskScreen(), null);
                    }
                }
            }
        }
    }

    @Override
    public void exitAction(boolean isBack) {
        // A back request, by the key or the back button, goes through only once per showing
        // (backNum 0 to 1).
        if (backNum < 1) {
            // Pops the entry that init pushed, so the new last entry is the screen to return to.
            // For example, [MyShop, MyRole] becomes [MyShop], and goBack is given MyShop.
            MyUITools.list_screen.remove(MyUITools.list_screen.size() - 1);
            GSimpleAction action = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    // goBack is the turn action, so it runs only after the role dialog has slid
                    // out.
                    MyUITools.goBack(MyRoleScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
                    return true;
                }
            };
            exitAction(null, action);

            backNum++;
        }
    }
}
