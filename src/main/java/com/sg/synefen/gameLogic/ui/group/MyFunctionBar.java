/*
 * Builds the main-menu function bar and its entry and exit animations. Five left image buttons
 * slide right while scaling up from zero, and four right animated gift actors slide left. Each
 * gift actor is paired with a plain named Actor that has bounds but draws nothing. A customer
 * button and a start button slide in separately. Four particle effects share one GEffectGroup,
 * which is added last. act makes each particle follow its button by name every frame, so the names
 * "cornucopia", "treasure", "startgame" and "customer" must keep matching the buttons.
 */
package com.sg.synefen.gameLogic.ui.group;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.exSprite.particle.GParticleSprite;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.gameLogic.data.game.MyData;

import java.util.ArrayList;

public class MyFunctionBar extends MyGroup {

	/**
	 * Both lists exist so the entry loops in initButtons and the reverse loops in exitAction can
	 * animate every button with the same staggered timing.
	 */
	private ArrayList<MyImgButton> list_leftButton;		//左边按钮
	private ArrayList<SpineActor> list_rightButton;	//右边按钮
	
	
	/**
	 * Created at the buttons' starting positions; act then moves them each frame to follow their
	 * buttons.
	 */
	private GParticleSprite particle_cornucopia;//聚宝盆特效
	private GParticleSprite particle_magic;//魔法师的宝物特效
	private GParticleSprite particle_start;//开始游戏特效
	private GParticleSprite particle_customer;//客服按钮特效
	

	@Override
	public void init() {
		initButtons();

	}

	@Override
	public void act(float delta) {
		if(particle_cornucopia!=null){
			particle_cornucopia.setPosition(findActor("cornucopia").getX(), findActor("cornucopia").getY());
			particle_cornucopia.setScale(findActor("cornucopia").getScaleX());
		}
		if(particle_magic!=null){
			particle_magic.setPosition(findActor("treasure").getX(), findActor("treasure").getY());
			particle_magic.setScale(findActor("treasure").getScaleX());
		}
		if(particle_start!=null){
			particle_start.setPosition(findActor("startgame").getX(), findActor("startgame").getY());
			particle_start.setScale(findActor("startgame").getScaleX());
		}
		if(particle_customer!=null){
			particle_customer.setPosition(findActor("customer").getX(), findActor("customer").getY());
			particle_customer.setScale(findActor("customer").getScaleX());
		}
		super.act(delta);
	}
	
	private void initButtons(){
		//保存左边对象
		list_leftButton = new ArrayList<MyImgButton>();
		//保存右边对象
		list_rightButton = new ArrayList<SpineActor>();
		//角色按钮
		MyImgButton button_character = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI005), -45, 107, "character", 4);
		//宠物按钮
		MyImgButton button_pet = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI006), -45, 190, "pet", 4);
		//座骑按钮
		MyImgButton button_mount = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI007), -45, 270, "mount", 4);
		//魔法师的宝物
		MyImgButton button_treasure = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI008), -45, 350, "treasure", 4);
		//魔法师的宝物特效
		GEffectGroup effect = new GEffectGroup();
		// Every particle is created into the same effect group, so the group's position in the
		// child order decides whether the particles draw above the buttons.
		particle_magic = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_MIBAO).create(button_treasure.getX(), button_treasure.getY(), effect);
		//聚宝盆按钮
		MyImgButton button_cornucopia = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI009), -45, 430, "cornucopia", 4);
		//聚宝盆特效
		particle_cornucopia = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_JUBAOPEN).create(button_cornucopia.getX(), button_cornucopia.getY(), effect);

		
		
		//左边按钮添加进列表
		list_leftButton.add(button_character);
		list_leftButton.add(button_pet);
		list_leftButton.add(button_mount);
		list_leftButton.add(button_treasure);
		list_leftButton.add(button_cornucopia);
		//列表左边动画
		for (int i = 0; i < list_leftButton.size(); i++) {
			MyImgButton button = list_leftButton.get(i);
			// The buttons start at scale 0 and grow back to 1 while moving, so they appear to pop
			// out as they slide in.
			button.setOrigin(button.getWidth()/2,button.getWidth()/2);
			button.setScale(0);
			// Durations stagger by index: the first button takes 0.2s and the fifth 0.6s. Each
			// moves 100 px right, from x=-45 to x=55.
			Action action = Actions.moveBy(100, 0, 0.2f+i*0.1f, Interpolation.swingOut);
			Action action1 = Actions.scaleTo(1, 1, 0.2f+i*0.1f,Interpolation.swingOut);
			button.addAction(Actions.parallel(action, action1));
		}
		
		//超值礼包按钮
		SpineActor button_chaozhilb = new SpineActor("CZLB");
		button_chaozhilb.setPosition(900, 121);
		button_chaozhilb.setAnimation(0, "animation", true);
		// A plain Actor draws nothing; it adds only a named, sized rectangle beside the animated
		// gift.
		Actor actor_chaozhilb = new Actor();
		actor_chaozhilb.setBounds(755, 70, 93, 82);
		actor_chaozhilb.setName("chaozhilb");
		//豪华礼包按钮
		SpineActor button_haohualb = new SpineActor("HHLB");
		button_haohualb.setPosition(900, 218);
		button_haohualb.setAnimation(0, "animation", true);
		Actor actor_haohualb = new Actor();
		actor_haohualb.setBounds(755, 158, 93, 82);
		actor_haohualb.setName("haohualb");
		//体验礼包按钮
		SpineActor button_tiyanlb = new SpineActor("XYLB");
		button_tiyanlb.setPosition(900, 316);
		button_tiyanlb.setAnimation(0, "animation", true);
		Actor actor_tiyanlb = new Actor();
		actor_tiyanlb.setBounds(755, 257, 93, 82);
		actor_tiyanlb.setName("xiangyaolb");

		//享药礼包
		button_xiangyaolb = new SpineActor("TYLB");
		button_xiangyaolb.setPosition(900, 414);
		button_xiangyaolb.setAnimation(0, "animation", true);
		actor_xiangyaolb = new Actor();
		actor_xiangyaolb.setBounds(755, 354, 93, 82);
		actor_xiangyaolb.setName("tiyanlb");
		
		
		
		
		//右边按钮添加进列表
		list_rightButton.add(button_chaozhilb);
		list_rightButton.add(button_haohualb);
		list_rightButton.add(button_tiyanlb);
		list_rightButton.add(button_xiangyaolb);
		//右边列表动画
		for (int i = 0; i < list_rightButton.size(); i++) {
			SpineActor button = list_rightButton.get(i);
			button.setOrigin(button.getWidth()/2,button.getWidth()/2);
			button.setScale(0);
			// Right-side timing is 0.3s plus 0.1s per index, moving each actor 100 px left, from
			// x=900 to x=800.
			Action action = Actions.moveBy(-100, 0, 0.3f+i*0.1f, Interpolation.swingOut);
			Action action1 = Actions.scaleTo(1, 1, 0.3f+i*0.1f,Interpolation.swingOut);
			button.addAction(Actions.parallel(action, action1));
		}

		//客服按钮
		MyImgButton button_customer = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ZHANSHI014), 900, 107, "customer", 4);
		button_customer.setOrigin(button_customer.getWidth()/2, button_customer.getWidth()/2);
		// The customer button moves from x=900 to x=715, and exitAction moves it back by the same
		// 185 px.
		button_customer.addAction(Actions.moveBy(-185, 0, 0.3f, Interpolation.swingOut));
		System.out.println(MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_KEFU)==null);
		particle_customer = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_KEFU).create(button_customer.getX(), button_customer.getY(), effect);
		
		//开始游戏按钮
		MyImgButton button_startgame = new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_BUTTON12), 422, -46, "startgame", 4);
		button_startgame.setOrigin(button_startgame.getWidth()/2,button_startgame.getWidth()/2);
		// The start button rises from y=-46 to y=434 with a bounce; exitAction drops it by the
		// same 480 px.
		button_startgame.addAction(Actions.moveBy(0, 480, 0.6f, Interpolation.bounceOut));
		
		addActor(button_character);
		addActor(button_pet);
		addActor(button_mount);
		addActor(button_treasure);
		addActor(button_cornucopia);
		addActor(button_chaozhilb);
		addActor(actor_chaozhilb);
		addActor(button_haohualb);
		addActor(actor_haohualb);
		addActor(button_tiyanlb);
		addActor(actor_tiyanlb);
		// The fourth gift pair is added only while isGetTYLB is false. It stays in
		// list_rightButton, though, so the entry and exit loops still animate it when it is not
		// shown.
		if(!MyData.gameData.isGetTYLB()){
			addActor(button_xiangyaolb);
			addActor(actor_xiangyaolb);
		}
		addActor(button_startgame);
		addActor(button_customer);
		
		//开始游戏特效
		particle_start = MyParticleTools.getUIp(PAK_ASSETS.UIPARTICLE_UI_BUTTON_BEGIN).create(button_startgame.getX(), button_startgame.getY(), effect);
		//特效层
		addActor(effect);
	}
	/**
	 * 各按钮退出动画
	 */
	public void exitAction(){
		// Reverses the entry moves with the same staggered durations. The move and scale are added
		// as two separate actions; the actor runs both at once, just like the parallel action used
		// on entry. Nothing here removes the actors.
		for (int i = 0; i < list_leftButton.size(); i++) {
			MyImgButton button = list_leftButton.get(i);
			Action action = Actions.moveBy(-100, 0, 0.2f+i*0.1f, Interpolation.swingIn);
			Action action1 = Actions.scaleTo(0,0, 0.2f+i*0.1f,Interpolation.swingIn);
			button.addAction(action);
			button.addAction(action1);
		}
		for (int i = 0; i < list_rightButton.size(); i++) {
			SpineActor button = list_rightButton.get(i);
			Action action = Actions.moveBy(100, 0, 0.3f+i*0.1f, Interpolation.swingIn);
			Action action1 = Actions.scaleTo(0, 0, 0.3f+i*0.1f,Interpolation.swingIn);
			button.addAction(action);
			button.addAction(action1);
		}
		findActor("startgame").addAction(Actions.moveBy(0, -480, 0.6f, Interpolation.pow3In));
		
		findActor("customer").addAction(Actions.moveBy(185, 0, 0.3f, Interpolation.swingIn));
		
	}

	@Override
	public void exit() {
	}

	/**
	 * Public and static, so other code can reach the fourth gift pair without holding this bar.
	 */
	public static Actor actor_xiangyaolb;
	public static SpineActor button_xiangyaolb;
}
