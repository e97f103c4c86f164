/*
 * Shows a loading screen while queued assets load, then switches to the rank screen. init stacks
 * three backgrounds, a randomly chosen animated role, a status label, a percentage label and a
 * rotating tip into one group, which it adds to the top stage layer. It also queues spine assets
 * for the current play mode. Each call to run advances the asset manager and a simulated progress
 * value, and the screen leaves only when both are done. dispose unloads the shown role and clears
 * the stage layers.
 */
package com.sg.synefen.gameLogic.ui.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.action.exAction.GSimpleAction.GActInterface;
import com.sg.synefen.core.actor.GClipGroup;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class MyloadingScreen extends GScreen {
	/**
	 * Ten skin names indexed by id. initSpine picks an index from 0 to 9, so the array must keep
	 * at least ten entries.
	 */
	private static String[] roles = {"hudieskin0","qiwaskin0","jingangwaskin0","shejingskin0","xiezidawangskin0",
			"hudieskin1","qiwaskin1","jingangwaskin1","shejingskin1","xiezidawangskin1"};

	private Group group;
	private GClipGroup clip_progress;
	
	private SpineActor spine_role;
	private Label label_load;
	private Label label_progressNum;

	private float progressNum = 0;
	private int clipWidth = 1;
	/**
	 * Index into roles chosen in initSpine; dispose reads it again to unload that same skin.
	 */
	private int id;
	
	
	@Override
	public void init() {
		group = new Group();
		
		loadSpine();
		MyImage bg1= new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BGH0),0,0,0);
		bg1.setScaleX(0.70666665f);
		MyImage bg2= new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BGH1),0,80,0);
		bg2.setScaleX(0.70666665f);
		MyImage bg3= new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BGH2),0,0,0);
		bg3.setScaleX(0.70666665f);
		
		group.addActor(bg1);
		group.addActor(bg2);
		group.addActor(bg3);
		initSpine();
		
		// The previous current ID must be saved before it is overwritten, or the record of the
		// last screen is lost.
		MyUITools.screenLastID = MyUITools.screenCurrentID;
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyLoading;
		loadAsset();

		GStage.addToLayer(GLayer.top, group);
	}
	
	public void loadSpine(){
		// Only GourdLegend queues anything here. In other modes the manager may finish at once,
		// and leaving then depends on the progress counter alone.
		switch (MyGamePlayData.modeType) {
		case GourdLegend:
			GAssetsManager.loadSpine(MyUITools.getRoleName(MyData.gameData.getRoleSelectId()));
			// -1 means no mount is selected; the guard keeps it from being used as an index into
			// mountSpine.
			if(MyData.gameData.getMountSelectId()!=-1){
				GAssetsManager.loadSpine(MyUITools.mountSpine[MyData.gameData.getMountSelectId()]);
			}
			break;
		}
	}
	
	public void initSpine(){
		// Math.random() is in [0,1), so the truncated product is 0 to 9. For example, 0.97 gives
		// 9.
		id = (int)(Math.random()*10.0d);
		spine_role = new SpineActor(roles[id]);
		spine_role.setPosition(760, 426);
		spine_role.setOrigin(spine_role.getWidth() / 2, spine_role.getHeight() / 2);
		spine_role.setScale(0.8f);
		spine_role.setAnimation(0,"move", true);
		
		label_load = new Label("", 
				new LabelStyle(MyAssets.font, Color.WHITE));
		label_load.setPosition(424 - label_load
				.getWidth() / 2, 420);
		
		label_progressNum= new Label(""+progressNum, 
				new LabelStyle(MyAssets.font, Color.WHITE));
		label_progressNum.setPosition(20, 440);
		
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(MyGamePlayData.mengBanColor);
		group.addActor(spine_role);
		group.addActor(label_load);
		group.addActor(label_progressNum);
		group.addActor(tips());
	}
	
	/**
	 * Builds a tip label right-aligned 10 px from the stage edge. A forever-repeating sequence
	 * waits 4.5 s, swaps in another random tip and realigns it.
	 */
	public static Label tips(){
		 final String[] tipStrings = new String[]{"Tip:升级后的葫芦娃会更加强大！",
				 								  "Tip:葫芦兄弟使用金刚神力后可以摧毁碰到的一切敌人！",
				 								  "Tip:葫芦金刚自带三段跳，太牛了！",
				 								  "Tip:蝴蝶妹妹会“魔力冲刺”，空中滑翔超帅！",
				 								  "Tip:把一组金币全部吃完，会有额外得分！",
				 								  "Tip：金币升级角色等级可以有效帮助过关哦！",
				 								  "Tip：50钻石抽宠物有可能获得稀有的五星宠物！",
				 								  "Tip：争取全部三颗星过关才够碉堡！",
				 								  "Tip：蝎子大王拥有一层护盾，实在是太硬了！",
				 								  "Tip：金蛇夫人会使用如意魔法哟！",
				 								  "Tip：角色复活时会有大量金币可获得哦！",
				 								  "Tip：抓住偷宝箱的妖精，会有意外惊喜哟！",
				 								  "Tip：看准时机才能成功抢夺宝物。",
				 								  "Tip：装备秘宝使自己更加强大吧。",				 								  
				 								  };
		
		final Label tipsLabel = new Label(
				tipStrings[GTools.getRandom(0, tipStrings.length-1)], 
				new LabelStyle(MyAssets.font, new Color(1, 1, 1, 1)));
		tipsLabel.setPosition(GStage.WIDTH-tipsLabel.getMinWidth()-10, 440);
		
		Action delay = Actions.delay(4.5f);
		Action action = GSimpleAction.simpleAction(new GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				tipsLabel.setText(tipStrings[GTools.getRandom(0, tipStrings.length-1)]);
				// The position is recomputed because the new text changes the label's minimum
				// width.
				tipsLabel.setPosition(GStage.WIDTH-tipsLabel.getMinWidth()-10, 440);
				return true;
			}
		});                                       
		tipsLabel.addAction((Actions.repeat(RepeatAction.FOREVER, Actions.sequence(delay, action))));
		return tipsLabel;
	}
	
	private void loadAsset() {
	}

	@Override
	public void run() {
		GAssetsManager.update();
		// clipWidth cycles upward by 3 and wraps back to 1 once it exceeds the width of
		// label_load.
		clipWidth+=3;
		progressNum+=0.018f;
		// Progress is capped at 2, which the label shows as 100%.
		if(progressNum > 2){
			progressNum = 2;
		}
		if(clipWidth > label_load.getWidth()){
			clipWidth = 1;
		}
		
		// Shown percent is progressNum*100/2, so 100% matches progressNum 2. At 0.018 per frame
		// that takes 112 frames, and the figure stays at 100% while assets still load.
		label_progressNum.setText("加载中"+(int)(progressNum*100/2)+"%");
		if (GAssetsManager.isFinished()) {	/** do something when resources load completes.*/
			// Both checks must pass. Fast loads still wait the full 112 frames, and slow loads
			// hold at 100% until the manager is finished.
			if(progressNum >= 2){
				setScreen(new MyRank());
			}
		}
	}

	@Override
	public void dispose() {
		// Unloads the skin picked in initSpine, using the stored id.
		GAssetsManager.unloadSpine(roles[id]);
		group.remove();
		group.clear();
		GStage.clearAllLayers();
	}

	@Override
	public void exitAction(boolean isBack) {
		// backNum is increased only for back exits, and never beyond 1.
		if(backNum<1){
			if(isBack){
				backNum++;
			}
		}
		
	}

}
