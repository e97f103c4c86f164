/*
 * Shows the shop screen: a background, a menu bar and the shop dialog, whose starting position
 * comes from MyShopDialog.positionID as set before switching here. Like the role screen, init
 * pushes MyShop onto the MyUITools.list_screen history unless it is already the last entry. This
 * screen's listener handles only back and mission, and both leave through exitAction(GScreen,
 * GSimpleAction), which slides the dialog up and the menu bar out before switching. Going back
 * cuts the history to the entry before MyShop, so screens opened after it are dropped too.
 */
package com.sg.synefen.gameLogic.ui.screen;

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
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.ui.group.MyMenuBar;
import com.sg.synefen.gameLogic.ui.group.dialog.MyShopDialog;
import com.sg.synefen.gameLogic.ui.utils.MyDialogFactory;
import com.sg.synefen.gameLogic.ui.utils.MyScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyShopScreen extends GScreen implements MyScreen {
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

        // Needs a non-empty history; the push is skipped when MyShop is already last.
        MyUITools.screenCurrentID = MyUITools.ScreenID.MyShop;
        if (MyUITools.list_screen.get(MyUITools.list_screen.size() - 1) != MyUITools.screenCurrentID)
            MyUITools.list_screen.add(MyUITools.screenCurrentID);
    }

    @Override
    public void initBackGround() {
        MyImage image_background = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BG), 0, 0, 0);
        group.addActor(image_background);
    }

    @Override
    public void initDialog() {
        // Factory dialog 8, named shopDialog so that exitAction can move it.
        MyShopDialog shopDialog = (MyShopDialog) MyDialogFactory.getInstance().getDialog(8);
        shopDialog.setName("shopDialog");
        group.addActor(shopDialog);
    }

    @Override
    public void initMenuBar() {
        MyMenuBar menuBar = new MyMenuBar() {
        };
        menuBar.setName("menuBar");
        group.addActor(menuBar);
    }

    private Group group;

    @Override
    public void run() {

    }

    @Override
    public void dispose() {
        group.remove();
        group.clear();
        GStage.clearAllLayers();
    }

    public void exitAction(final GScreen nextScreen, GSimpleAction turn) {
        // Slides the shop dialog 480 up over 0.3 s with pow5In. turn, or a default that sets
        // nextScreen, runs only after the slide, while the menu bar starts its own exit at once.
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

        group.findActor("shopDialog").addAction(Actions.sequence(action, action_turn));

        MyMenuBar menuBar = (MyMenuBar) group.findActor("menuBar");
        menuBar.exitAction();

    }

    class MyInputListener extends InputListener {

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer,
                                 int button) {
            // Returning true claims the touch, so scene2d delivers the matching touchUp here.
            return true;
        }

        @Override
        public void touchUp(InputEvent event, float x, float y, int pointer,
                            int button) {
            Actor tempActor = event.getTarget();
            String name = tempActor.getName();
            if (null != name && pointer <= 1) {
                System.out.println(name);
                // The flag passed in is not read by this class's exitAction(boolean).
                if (name.equals("back")) {
                    exitAction(false);
                } else if (name.equals("mission")) {
                    exitAction(new MyTaskScreen(), null);
                }
            }
        }
    }

    @Override
    public void exitAction(boolean isBack) {
        // A back request, by the key or the back button, goes through only once per showing.
        if (backNum < 1) {
            System.out.println((MyUITools.list_screen.size() - 1) + ")))))" + (MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyShop) - 1));
            // Drop this screen and everything opened after it from the history
            int lastKept = MyUITools.list_screen.indexOf(MyUITools.ScreenID.MyShop) - 1;
            // Removes by index from the end, so lower indexes stay valid. For example, with four
            // entries and MyShop at index 2, lastKept is 1, so indexes 3 and 2 go and the entry
            // before MyShop becomes last. If MyShop is absent, lastKept is -2, the list is emptied,
            // and the get in goBack throws.
            for (int i = MyUITools.list_screen.size() - 1; i > lastKept; i--) {
                System.out.println(i + "--");
                MyUITools.list_screen.remove(i);
            }
            // Deferring goBack into the turn action makes it run after the dialog has slid out,
            // with the history already cut.
            GSimpleAction action = new GSimpleAction() {
                @Override
                public boolean act(float delta) {
                    MyUITools.goBack(MyShopScreen.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
                    return true;
                }
            };
            exitAction(null, action);

            backNum++;
        }
    }
}
