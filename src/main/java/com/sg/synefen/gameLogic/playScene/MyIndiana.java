/*
 * Runs a timed treasure-chest grab: a hand actor loops along a fixed waypoint path, and a tap
 * stops it and plays a "catch" animation. When that animation ends, the hand's position is judged
 * against three zones, and the result drains the chest's bar. Once the bar is empty the chest can
 * be dragged out to win a reward, while a 20-second timer and 5 attempts can end the round first.
 * Every ending goes through duobaojieshu; when GameSpecial.autoPop is set, a gift panel opens
 * first and MyInputListener finishes the round from the recorded giftID once that panel is closed.
 * On a first play the tutorial starts with no tap layer and pauses the hand at the great zone and
 * then the perfect zone to show prompts.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.sg.synefen.core.action.exAction.GSimpleAction;
import com.sg.synefen.core.actor.GGroupEx;
import com.sg.synefen.core.actor.GNumSprite;
import com.sg.synefen.core.actor.GShapeSprite;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.spine.State;
import com.sg.synefen.core.tools.GTools;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyLuck;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;

import java.text.DecimalFormat;

/**
 * 夺宝（宝箱）
 */
public class MyIndiana extends GGroupEx {
	/**
	 * Top layer for everything that takes input or sits above the board: the hand, the hint light,
	 * the wait prompt, the full-screen tap catchers and the tutorial overlays.
	 */
	private GGroupEx groupTouch;
	
	/**
	 * Each zone is x, y, width, height; check() tests them perfect first, so where zones overlap
	 * the better result wins.
	 */
	private int[] peffcetXY = {360,170,110,100};//完美判定区域
	private int [] greatXY = {307,145,223,143};//良好判定区域
	private int [] goodXY = {215,125,427,186};//普通判定区域
	
	/**
	 * check() returns these codes; addTS, addStep2 and addStep3 compare its result with the
	 * literals 0 and 1, which are ST_PEFFECET and ST_GREAT.
	 */
	private final int ST_PEFFECET = 0,ST_GREAT = 1,ST_GOOD = 2,ST_FAIL = 3;//命中结果
	/**
	 * Set when a catch starts and cleared 0.4 s after resetAction, so taps made in between do
	 * nothing.
	 */
	private boolean isCatch;//抓取点击状态
	/**
	 * Becomes true in checkTYPE when the bar is empty; from then on the timer stops, attempts are
	 * no longer spent and only a drag does anything.
	 */
	private boolean canGetBX;//是否可以拿到宝箱
	private GGroupEx groupExStepUI;

	private SpineActor zhuabx;
	private float time = 20;
	/**
	 * Attempts left; refershShouGroup draws one icon per attempt.
	 */
	private int catchTimes = 5;
	private MyImage par;
	private float parHpMAX;
	/**
	 * Lowered by each scoring catch; act clips the bar image to parHp/parHpMAX of its width.
	 */
	private float parHp;
	private GNumSprite timeGNumSprite;
	private GGroupEx shouGroup;
	
	private MyImage wait;
	private SpineActor finger;
	private SpineActor light;
	/**
	 * Freezes the timer while a tutorial step overlay is shown.
	 */
	private boolean isPause;

	/**
	 * initTeach must run before init, because init reads isCanTouch to decide between the tap
	 * layer and the wait prompt.
	 */
	public MyIndiana() {
		initTeach();
		// parHpMAX grows by 20 per level of the grab (getSnatchLevel) from a base of 100. For example, level 3 gives 160.
		parHpMAX = MyData.playerAbility.getSnatchLevel()*20+100;
		parHp = parHpMAX;
		isGetIndianaBX = false;
		init();
		addListener(new MyInputListener());
	}
	/**
	 * The tutorial runs until gameData records it as done, and it starts without the full-screen
	 * tap layer.
	 */
	private void initTeach() {
		isTeach = !MyData.gameData.isIndianaTeach(); 
		if(isTeach){
			isCanTouch = false;
		}else {
			isCanTouch = true;
		}
	}
	/**
	 * Counts a start for achievements, builds the board and adds this group to the ui layer;
	 * groupTouch is added after the board so it draws above it and is hit first.
	 */
	public void init(){
		MyData.achieventData.addTreasureStartTimes(1);
		MyImage shou = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG011, 220, 2,0 );
		MyImage base = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG013, 250, 20,0 );
		par = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG014, 250, 12,0 );
		MyImage bx = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG012, 573, 2,0 );
		
		// Starts by showing the initial time, 20.0.
		timeGNumSprite = new GNumSprite(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG002), 
				""+time, ".",0, 4);
		MyImage miaobase = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG001, 30, 85,0 );
		timeGNumSprite.setPosition(miaobase.getX()+50, miaobase.getY() + miaobase.getHeight()/2);

		MyImage shoubase = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG005, 424, 425,4);
		zhuabx = new SpineActor("baoxiang");
		zhuabx.setPosition(424, 250-10);
		// Track 0 loops "move"; track 1 is used for the one-shot "miss" and track 2 for the damage
		// states.
		zhuabx.setAnimation(0, "move",true);
		zhuabx.addStateListener(zhuabxelAdapter);
		
		hand = new SpineActor("hand"){
			@Override
			public void act(float delta) {
				super.act(delta);
			}
		};
		// Needs hand to exist already, because it attaches the looping path action to it.
		duobaoAction();
		hand.setAnimation(0, "normal",true);
		hand.addStateListener(handAdapter);

		GStage.addToLayer(GLayer.ui, this);
		addActor(zhuabx);
		addActor(base);
		addActor(par);
		addActor(bx);
		addActor(shou);
		addActor(miaobase);
		addActor(timeGNumSprite);
		addActor(shoubase);
		shouGroup = new GGroupEx();
		addActor(shouGroup);
		groupTouch = new GGroupEx();
		addActor(groupTouch);
		groupTouch.addActor(hand);
		refershShouGroup();
		initTS();
		// In the tutorial a pulsing wait image shows instead; tap layers are added later by
		// addTouchStep2 and addTouchStep3.
		if(isCanTouch){
			addTouch();
		}else {
			wait = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG018, 424, 85, 4);
			wait.setOrigin(wait.getWidth()/2, wait.getHeight()/2);
			wait.setColor(1, 1, 1, 0.8f);
			wait.addAction(getAction());
			groupTouch.addActor(wait);
		}
		
	}
	/**
	 * Endless pulse: over 0.5 s it grows to 1.2 and goes fully opaque, then over 0.5 s it returns
	 * to scale 1 and 0.8 alpha.
	 */
	private Action getAction(){
		Action action1 = Actions.parallel(Actions.scaleTo(1.2f, 1.2f, 0.5f),
				Actions.alpha(1f, 0.5f));
		Action action2 = Actions.parallel(Actions.scaleTo(1f, 1f, 0.5f),
				Actions.alpha(0.8f, 0.5f));
		Action repeatAction = Actions.repeat(-1,
				Actions.sequence(action1,action2 ));
		return repeatAction;
	}

	/**
	 * The invisible full-screen actor takes every tap; because touchDown returns true, touchUp and
	 * touchDragged are delivered to it.
	 */
	private void addTouch() {
		MyImage zhua1 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 0, 340, 0);
		MyImage zhua2 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 710, 340, 0);
		Actor actor = new Actor();
		actor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
		actor.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(!canGetBX){
					if(!isCatch){
						// Clearing the actions freezes the hand where it is, so the catch is
						// judged at that spot.
						hand.clearActions();
					}
					addRightImg();
				}
			}
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if(canGetBX){
					addgetBXAction();
				}
			}
		});
		groupTouch.addActor(zhua1);
		groupTouch.addActor(zhua2);
		groupTouch.addActor(actor);
	}
	/**
	 * Rebuilds the attempt icons 52 px apart from x 317; for example, 5 attempts put them at 317,
	 * 369, 421, 473 and 525.
	 */
	private void refershShouGroup() {
		if(shouGroup.getChildren()!=null)
			shouGroup.clearChildren();
		for (int i = 0; i < catchTimes; i++) {
			MyImage shouImage = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG006, i*52+317,425,4);
			shouGroup.addActor(shouImage);
		}
	}
	/**
	 * Grants the reward for the id and shows its image; after 0.7 s the image flies to (730,30)
	 * and scales so its larger side becomes 55 px, then fires a particle there. It is added to
	 * MyRank.rankUI rather than to this group.
	 */
	private void addRewardUI(MyLuck luck){
		MyImage image = null;
		switch (luck.getId()) {
		case 3:  
			image = new MyImage(PAK_ASSETS.IMG_SHOP14, 424, 150,4);
			MyData.gameData.addGold(1000);
			GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
			MyHit.hint("获得金币X1000", Color.WHITE, 75);
			break;
		case 9:  
			image = new MyImage(PAK_ASSETS.IMG_SHOP17, 424, 150,4);
			MyData.gameData.addDiamond(38);
			GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
			MyHit.hint("获得钻石X38", Color.WHITE, 75);
			break;
		case 88:  
			image = new MyImage(PAK_ASSETS.IMG_SHOP23, 424, 150,4);
			MyData.gameData.addRoleFrag(2);
			GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
			MyHit.hint("获得精魄X2", Color.WHITE, 75);
			break;

		default:
			break;
		}
		image.setOrigin(image.getWidth()/2, image.getHeight()/2);
		float sx = 55/image.getWidth();
		float sy = 55/image.getHeight();
		// For a 110x80 image, sx is 0.5 and sy is 0.6875, so scale is 0.5.
		float scale = Math.min(sx, sy);
		Action moveAction = Actions.moveTo(730, 30, 0.3f,Interpolation.pow3Out);
		Action particleAction = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_UI_JIEMIANXIUGAI_BAOXIANG).create(730,28,  MyRankMap.group_particle1_stop);
				return true;
			}
		});
		Action scaleAction =Actions.scaleTo(scale, scale, 0.3f,Interpolation.sine);
		Action action = Actions.sequence(Actions.delay(0.7f),
				Actions.parallel(Actions.sequence(moveAction,particleAction), scaleAction));
		image.addAction(action);
		MyRank.rankUI.addActor(image);
	}
	/**
	 * Starts the one-shot "catch" on track 1, and only if no catch is already running; handAdapter
	 * judges the catch when that track ends.
	 */
	private void addRightImg() {

		if(!isCatch){
			isCatch =true;
			hand.setAnimation(1, "catch",false);
		}
		
	}
	private SpineActor hand;
	/**
	 * Once the one-shot "miss" on track 1 ends, the chest goes back to looping "move".
	 */
	AnimationState.AnimationStateAdapter zhuabxelAdapter = new AnimationState.AnimationStateAdapter() {
		@Override
		public void end(int trackIndex) {
			if(trackIndex==1){
				zhuabx.setAnimation(0,  "move",true);
			}
		}
	};
	/**
	 * The end of track 1 means a catch finished and must be judged; the end of track 3 means the
	 * "finish" grab played out, which is the win.
	 */
	AnimationState.AnimationStateAdapter handAdapter = new AnimationState.AnimationStateAdapter() {
		@Override
		public void end(int trackIndex) {
			if(trackIndex==1){
				hand.setAnimation(0, "normal",true);
				catchFinish(check());
				// These flags are set only by the tutorial steps, so this closes the step overlay
				// and restarts the timer after a tutorial catch.
				if(isMoveToGreatPlace||isMoveToPerfectPlace){ 
					groupTouch.removeActor(groupExStepUI);
					light.setVisible(false);
					isPause = false;
				}
			}
			if(trackIndex == 3){
				if(GameSpecial.autoPop){
					Group giftGroup = MyGift.getInstance().getGift(MyGift.gift.czlb);
					MyIndiana.this.addActor(giftGroup);
					giftID = 0;
				}else {
					duobaojieshu();
					GSound.playSound(PAK_ASSETS.SOUND_DUOBAOCHENGGONG);
					addRewardUI(getReward());
				}
				MyData.achieventData.addTreasurePlunderedNum(1);
			}
		}
		@Override
		public void event(int trackIndex, Event event) {
			// The hand animation's "catch" event switches the chest to its "part5" look on track
			// 2.
			if(event.getData().getName().equals("catch")){
				zhuabx.addAnimation(2,"part5",true,0);
			}
		}
	};
	/**
	 * A perfect catch removes the full getSnatchPercent, a great one half and a good one a fifth;
	 * with 40 these are 40, 20 and 8. A failed catch plays "miss" on the chest.
	 */
	private void catchFinish(int key) {
		MyImage flyImg = null;
		switch (key) {
		case ST_PEFFECET:
			flyImg = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG008, this.hand.getX()+150, this.hand.getY(),4);
			parHp-=MyData.playerAbility.getSnatchPercent();
			GSound.playSound(PAK_ASSETS.SOUND_CHAOZAN);
			break;
		case ST_GREAT:
			flyImg = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG007, this.hand.getX()+150, this.hand.getY(),4);
			parHp-=MyData.playerAbility.getSnatchPercent()/2;
			GSound.playSound(PAK_ASSETS.SOUND_HAOBANG);
			break;
		case ST_GOOD:
			flyImg = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG009, this.hand.getX()+150, this.hand.getY(),4);
			parHp-=MyData.playerAbility.getSnatchPercent()/5;
			GSound.playSound(PAK_ASSETS.SOUND_NICE);
			break;
		case ST_FAIL:
			zhuabx.addAnimation(1,"miss",false,0);
			break;

		default:
			break;
		}
		// The hit label waits 1 s, then swings off to (1148,-200) while fading out over 0.6 s.
		Action delay = Actions.delay(1);
		if(flyImg != null){
			flyImg.setOrigin(flyImg.getWidth()/2, flyImg.getHeight()/2);
			Action action1 = Actions.moveTo(1148, -200, 0.5f,Interpolation.swingIn);
			Action fadeAction = Actions.alpha(0, 0.6f);
			flyImg.addAction(Actions.sequence(delay, Actions.parallel(action1,fadeAction)));
			addActor(flyImg);
		}
		// Runs before attempts are counted, so the catch that empties the bar spends no attempt
		// and does not restart the hand path.
		checkTYPE();
		if(!canGetBX){
			catchTimes--;
			if(catchTimes<=0&&!canGetBX){
				// On the last failed attempt the round ends, or with autoPop the gift panel opens
				// with giftID 2.
				if(GameSpecial.autoPop){
					Group giftGroup = MyGift.getInstance().getGift(MyGift.gift.czlb);
					MyIndiana.this.addActor(giftGroup);
					giftID = 2;
				}else {
					duobaojieshu();
					GSound.playSound(PAK_ASSETS.SOUND_DUOBAOSHIBAI);
				}
			}
			refershShouGroup();
			// Restarts the hand path; isCatch stays set for the 0.4 s delay.
			resetAction();
		}
	}
	/**
	 * Picks the chest look from the bar ratio: above 0.6 part1, above 0.3 part2, above 0 part3,
	 * otherwise part4. For example, 80 of 160 is 0.5, which gives part2. At zero or below, the
	 * hand is parked and hidden at the chest, a finger prompt appears and the chest becomes
	 * grabbable.
	 */
	private void checkTYPE() {
		if(parHp/parHpMAX>0.6f){
			zhuabx.addAnimation(2,"part1",true,0);
		}else if (parHp/parHpMAX>0.3f&&parHp/parHpMAX<=0.6f) {
			zhuabx.addAnimation(2,"part2",true,0);
		}else if (parHp/parHpMAX>0&&parHp/parHpMAX<=0.3f) {
			zhuabx.addAnimation(2,"part3",true,0);
		}else {
			zhuabx.addAnimation(2,"part4",true,0);
			hand.clearActions();
			hand.setPosition(422,60+162);
			hand.setAnimation(2, "catch",true);
			hand.setVisible(false);
			finger = new SpineActor("finger");
			finger.setAnimation(0, State.animation.name(), true);
			finger.setPosition(422,60+162);
			addActor(finger);
			canGetBX = true;
		}
	}
	/**
	 * Static, and reset in the constructor; it keeps the stream of drag events from starting the
	 * finish animation more than once.
	 */
	public static boolean isGetIndianaBX;
	/**
	 * Replaces the finger prompt with the hand and plays "finish" on track 3 at half speed; when
	 * it ends, handAdapter grants the reward.
	 */
	private void addgetBXAction() {
		if(!isGetIndianaBX){
			finger.free();
			finger = null;
			hand.setVisible(true);
			isGetIndianaBX = true;
			hand.setPosition(420,60+140);
			hand.setAnimation(3, "finish", false);
			hand.setTimeScale(0.5f);
		}
	}

	private Action handMoveAction;
	private boolean isCanTouch;
	/**
	 * Waypoint path of 34 points; at 0.5 s per point plus a 1 s return, one loop lasts 18 s.
	 */
	private final int[][] move = new int [][]{
		{533,230},{653,360},
		{433,63},{243,359},
		{569,365},{286,237},
		{598,241},{283,360},
		{325,77},{428,381},
		{554,176},{225,330},
		{309,98},{390,381},
		{517,180},{166,393},
		{664,294},{355,398},
		{337,104},{391,106},
		{260,405},{164,129},
		{647,237},{317,389},
		{557,112},{253,237},
		{291,320},{363,156},
		{323,416},{281,161},
		{232,389},{361,328},
		{232,389},{449,115}
	};
	
	/**
	 * The repeat reuses one sequence, so the randomly rotated start is chosen once per call and
	 * not once per loop.
	 */
	private void duobaoAction(){
		handMoveAction = Actions.repeat(-1, getMoveAction());
		hand.addAction(handMoveAction);
	}
	private void resetAction(){
		hand.clearActions();
		Action delay = Actions.delay(0.4f);
		Action ca = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
			@Override
			public boolean run(float delta, Actor actor) {
				isCatch = false;
				return true;
			}
		});
		handMoveAction = Actions.sequence(delay, ca,Actions.repeat(-1, getMoveAction()));
		hand.addAction(handMoveAction);
	}
	// 从随机位置开始轮转移动路径，教学时从头开始
	private int[][] changeMoveArray() {
		int random = GTools.getRandom(0, move.length - 1);
		if(!isCanTouch){
			random=0;
		}
		Array<int[]> array = new Array<int[]>();
		for (int i = random; i < move.length; i++) {
			array.add(move[i]);
		}
		for (int i = 0; i < random; i++) {
			array.add(move[i]);
		}
		int[] sizes = {array.size,2};
		// Allocates an array of size rows by 2, and each row is then replaced by a row of move.
		int[][] mo = (int[][])java.lang.reflect.Array.newInstance(int.class, sizes);
		for (int i = 0; i < mo.length; i++) {
			mo[i] = array.get(i);
		}
		return mo;
	}
	/**
	 * Start and end point of every loop; the first moveTo has no duration, so the hand jumps
	 * there.
	 */
	private final int[] fristXY = new int[]{803,239};
	/**
	 * The sequence jumps to the start, moves 0.5 s to each waypoint, then takes 1 s to glide back
	 * to the start.
	 */
	private Action getMoveAction(){
		int[][] mo = changeMoveArray();
		Array<Action> list = new Array<>();
		Action action1 = Actions.moveTo(fristXY[0], fristXY[1]);
		list.add(action1);
		for (int i = 0; i < mo.length; i++) {
			list.add(getMoveStep(mo[i]));
		}
		list.add(Actions.moveTo(fristXY[0], fristXY[1],1));
		Action[] actions = list.toArray(Action.class);
		return Actions.sequence(actions);
	}
	private Action getMoveStep(int[] toXY){
		Action action = Actions.moveTo(toXY[0], toXY[1],0.5f);
		return action;
	}
	private int check(){
		if(isHit(peffcetXY[0], peffcetXY[1], peffcetXY[2], peffcetXY[3])){
			return ST_PEFFECET;
		}else if(isHit(greatXY[0], greatXY[1], greatXY[2], greatXY[3])){
			return ST_GREAT;
		}else if(isHit(goodXY[0], goodXY[1], goodXY[2], goodXY[3])){
			return ST_GOOD;
		}else {
			return ST_FAIL;
		}
	}
	/**
	 * Treats the hand as a 1x1 box at its position when testing it against a zone.
	 */
	private boolean isHit(float x,float y,float w,float h){
		return GTools.hit(hand.getX(), hand.getY(),1, 1, x, y, w, h);
	}
	public void act(float delta) {
		super.act(delta);
		if(par != null){
			// Clips the bar to the hp fraction of its width, for example half width at 80 of 160;
			// Math.max keeps a negative hp at zero width.
			par.setClipArea(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG014).getRegionX(), MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHUABAOXIANG014).getRegionY()-par.getHeight(), Math.max(0,parHp)/parHpMAX*par.getWidth(), par.getHeight());
		}
		if(timeGNumSprite!=null){
			// The timer stops once the box can be taken, while a tutorial step is paused, and once a
			// gift panel is open (giftID set), so time running out opens one panel only.
			if(!canGetBX&&!isPause&&giftID<0){
				time -= delta;
				// Shows two decimals, so 19.9834 displays as "19.98".
				DecimalFormat decimalFormat = new DecimalFormat("0.00"); 
				String p = decimalFormat.format(time); 
				timeGNumSprite.setNum(""+p);
				if(time<=0){
					if(GameSpecial.autoPop){
						Group giftGroup = MyGift.getInstance().getGift(MyGift.gift.czlb);
						MyIndiana.this.addActor(giftGroup);
						giftID = 1;
					}else {
						duobaojieshu();
						GSound.playSound(PAK_ASSETS.SOUND_DUOBAOSHIBAI);
					}
				}
			}
		}
		// Checks every frame whether a zone hint or tutorial step should appear.
		if(hand!=null){
			addTS();
		}
	}
	private boolean isMoveToGreatPlace;
	private boolean isTeach;
	private boolean isMoveToPerfectPlace;
	/**
	 * isfinishTs blocks this until XHTipsAdapter reports the light animation complete. Outside the
	 * tutorial the light plays once each time the hand is in the perfect zone before the chest
	 * opens.
	 */
	private void addTS(){
		if(isfinishTs){
			return;
		}
		if(isTeach){
			addStep2();
			addStep3();
		}else {
			if(check()==0&&!canGetBX){
				isfinishTs = true;
				light.setVisible(true);
				light.setAnimation(0, "animation", false);
			}
		}


	}

	
	/**
	 * Builds a half-black full-screen mask with a pulsing prompt and two bobbing hand icons; it is
	 * inserted at index 0, so it draws beneath the hand, the light and the tap layers.
	 */
	private void addStepUI(int img) {
		groupExStepUI = new GGroupEx();
		GShapeSprite mengban = new GShapeSprite();
		mengban.createRectangle(true, 0, 0, GStage.WIDTH, GStage.HEIGHT);
		mengban.setColor(0, 0, 0, 0.5f);
		MyImage dianjiduobao = new MyImage(img, 330, 90, 4);
		dianjiduobao.setOrigin(dianjiduobao.getWidth()/2, dianjiduobao.getHeight()/2);
		dianjiduobao.addAction(getAction());
		MyImage hand1= new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG016, 125, 280, 4);
		hand1.setOrigin(hand1.getWidth()/2, hand1.getHeight()/2);
		hand1.setRotation(30);
		hand1.addAction(gethand1Actio());
		MyImage hand2= new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG016, 695, 280, 4);
		hand2.setOrigin(hand2.getWidth()/2, hand2.getHeight()/2);
		hand2.setRotation(-30);
		hand2.addAction(gethand2Actio());
		groupExStepUI.addActor(mengban);
		groupExStepUI.addActor(dianjiduobao);
		groupExStepUI.addActor(hand1);
		groupExStepUI.addActor(hand2);
		groupTouch.addActorAt(0, groupExStepUI);
	}
	
	/**
	 * Bobs 15 px left and 20 px down over 0.4 s and back, forever; gethand2Actio mirrors it
	 * horizontally.
	 */
	private Action gethand1Actio(){
		Action move1 = Actions.moveBy(-15, 20, 0.4f,Interpolation.sineOut);
		Action move2 = Actions.moveBy(15, -20, 0.4f,Interpolation.sineIn);
		Action action = Actions.repeat(-1, Actions.sequence(move1,move2));
		return action;
	}
	private Action gethand2Actio(){
		Action move1 = Actions.moveBy(15, 20, 0.4f,Interpolation.sineOut);
		Action move2 = Actions.moveBy(-15, -20, 0.4f,Interpolation.sineIn);
		Action action = Actions.repeat(-1, Actions.sequence(move1,move2));
		return action;
	}
	private boolean isfinishTs;
	/**
	 * The first time the tutorial hand enters the great zone, this freezes the hand, pauses the
	 * timer, loops the light on it and shows the step overlay with a one-tap layer.
	 */
	private void addStep2(){
		if(check()==1){
			if(!isMoveToGreatPlace){
				isMoveToGreatPlace = true;
				isPause = true;
				hand.clearActions();
				isfinishTs = true;
				light.setVisible(true);
				light.setAnimation(0, "animation", true);
				light.setPosition(hand.getX(),hand.getY());
				wait.setVisible(false);
				addStepUI(PAK_ASSETS.IMG_ZHUABAOXIANG017);
				addTouchStep2();
			}
		}
	}
	/**
	 * Does the same as addStep2 for the perfect zone, but installs a lasting layer that also
	 * handles the drag.
	 */
	private void addStep3(){
		if(check()==0){
			if(!isMoveToPerfectPlace){
				isMoveToPerfectPlace = true;
				isPause = true;
				hand.clearActions();
				isfinishTs = true;
				light.setVisible(true);
				light.setAnimation(0, "animation", true);
				light.setPosition(hand.getX(),hand.getY());
				wait.setVisible(false);
				addStepUI(PAK_ASSETS.IMG_ZHUABAOXIANG015);
				addTouchStep3();
			}
		}
	}
	/**
	 * Each completion lets addTS run again; outside the tutorial it also hides the light.
	 */
	AnimationState.AnimationStateAdapter XHTipsAdapter = new AnimationState.AnimationStateAdapter() {
		@Override
		public void complete(int trackIndex, int loopCount) {
			isfinishTs = false;
			if(!isTeach){
				light.setVisible(false);
			}
		}
	};

	/**
	 * The tap layer removes itself after one tap, so the next catch has to wait for step 3; the
	 * claw images pop from scale 0.1 to 1 in 0.2 s, then pulse.
	 */
	private void addTouchStep2() {
		MyImage zhua1 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 0, 340, 0);
		MyImage zhua2 = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG004, 710, 340, 0);
		Actor actor = new Actor();
		actor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
		actor.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(!canGetBX){
					// The hand is already frozen by addStep2, so no actions need clearing here.
					addRightImg();
				}
				wait.setVisible(true);
				actor.remove();
			}

		});
		zhua1.setOrigin(zhua1.getWidth()/2, zhua1.getHeight()/2);
		zhua2.setOrigin(zhua2.getWidth()/2, zhua2.getHeight()/2);
		zhua1.setScale(0.1f);
		zhua2.setScale(0.1f);
		Action action1 = Actions.repeat(-1, Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.4f,Interpolation.sineOut),
				Actions.scaleTo(1f, 1f, 0.4f,Interpolation.sineIn)));
		Action action2 = Actions.repeat(-1, Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.4f,Interpolation.sineOut),
				Actions.scaleTo(1f, 1f, 0.4f,Interpolation.sineIn)));
		zhua1.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.2f,Interpolation.swingOut),action1));
		zhua2.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.2f,Interpolation.swingOut),action2));
		groupTouch.addActor(zhua1);
		groupTouch.addActor(zhua2);
		groupTouch.addActor(actor);
	}

	/**
	 * Handles taps and drags like addTouch and is never removed.
	 */
	private void addTouchStep3() {
		Actor actor = new Actor();
		actor.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
		actor.addListener(new ClickListener(){
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

				return true;
			}
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

				if(!canGetBX){
					// As in addTouch: the catch is judged where the hand stopped on the tap.
					if(!isCatch){
						hand.clearActions();
					}
					addRightImg();
				}
				// One prompt, however many taps.
				if(MyIndiana.this.findActor("huadong") == null){
					MyImage huadong = new MyImage(PAK_ASSETS.IMG_ZHUABAOXIANG019, 424, 100, 4);
					huadong.setName("huadong");
					huadong.setOrigin(huadong.getWidth()/2, huadong.getHeight()/2);
					huadong.addAction(getAction());
					MyIndiana.this.addActor(huadong);
				}
			}
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if(canGetBX){
					addgetBXAction();
				}
			}

		});
		groupTouch.addActor(actor);
	}
	/**
	 * The light starts hidden; a default mix of 0 makes restarts of its animation snap instead of
	 * blending.
	 */
	private void initTS() {
		light = new SpineActor("XHTips");
		light.addStateListener(XHTipsAdapter);
		light.setDefaultMix(0);
		light.setAnimation(0, "animation", false);
		light.setPosition(peffcetXY[0]+peffcetXY[2]/2, peffcetXY[1]+peffcetXY[3]/2);
		light.setVisible(false);
		groupTouch.addActor(light);
	}
	/**
	 * Marks the round over, calls MyUItools.setALLRun, frees this group and records the tutorial
	 * as done, so later rounds skip it.
	 */
	private void duobaojieshu(){
		MyGamePlayData.isIndianaOver = true;
		MyUItools.setALLRun();
		free();
		MyData.gameData.setIndianaTeach(true);
	}
	/**
	 * -1 means no gift panel; 0 means a win, 1 time ran out and 2 attempts ran out, and
	 * MyInputListener uses it to pick the ending.
	 */
	private int giftID = -1;
	/**
	 * Hands MyLuck.getLuck the three ids that addRewardUI knows how to pay.
	 */
	private MyLuck getReward() {
		MyLuck luck = MyLuck.getLuck(new int[]{3,9,88});
		return luck;
	}
	/**
	 * Registered on this whole group; it answers touchDown so that touchUp reaches it from the
	 * named buttons of the gift panel.
	 */
	class MyInputListener extends InputListener {
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointerId, int buttonType) {
			return true;
		}

		@Override
		public void touchUp(InputEvent event, float x, float y, int pointerId, int buttonType) {
			Actor tempActor = event.getTarget();
			String name = tempActor.getName();

			// 首先判断是否是已赋予名字的
			if (name != null) {
				// Touches from pointers above 1 are ignored.
				if (pointerId > 1)
					return;
				// 礼包界面购买或取消
				if (tempActor.getName().equals("giftCancel") || tempActor.getName().equals("giftX") || tempActor.getName().equals("giftBuyczlb")) {
					switch (giftID) {
					case 0:
						duobaojieshu();
						GSound.playSound(PAK_ASSETS.SOUND_DUOBAOCHENGGONG);
						addRewardUI(getReward());
						break;
					case 1:
						duobaojieshu();
						GSound.playSound(PAK_ASSETS.SOUND_DUOBAOSHIBAI);
						break;
					case 2:
						duobaojieshu();
						GSound.playSound(PAK_ASSETS.SOUND_DUOBAOSHIBAI);
						break;

					default:
						break;
					}
				}
			}
		}
	}
}
