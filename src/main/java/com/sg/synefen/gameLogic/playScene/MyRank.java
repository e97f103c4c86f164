/*
 * Runs one play session. init picks the task, role, mount, pet, background and finish distance
 * from the current mode, uses up the opening items, then builds MyRankMap and the HUD in rankUI.
 * The map calls back into showRevive, openIndiana and finish, and toSettlement opens the
 * settlement screen that matches modeType. The static fields are shared with the map and other
 * screens and are replaced on every init, so they describe only the current session. run refreshes
 * the labels, hearts and skill-button opacity each frame.
 */
package com.sg.synefen.gameLogic.playScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.synefen.core.actor.GEffectGroup;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.GAssetsManager;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.tools.MyInputListener;
import com.sg.synefen.core.tools.MyUItools;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.GameData;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyOpenWish;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.group.MyRevive;
import com.sg.synefen.gameLogic.ui.screen.MyEndlessSettlementScreen;
import com.sg.synefen.gameLogic.ui.screen.MyInfernoSettlementScreen;
import com.sg.synefen.gameLogic.ui.screen.MySettlementScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 游戏关卡界面：一局跑酷。取本关任务、角色(及坐骑、宠物、技能)、开局道具，rankUI 显示距离、分数、金币与剩下的心；
 * 点击跳跃，技能区点击用技能，失去生命时暂停并弹出复活，到达终点或放弃复活时进入本模式的结算界面；返回键与暂停按钮打开暂停
 */
public class MyRank extends GScreen {
	/** 正在显示的复活界面 */
	public static MyRevive revive;
	/**
	 * Replaced in init before useItems and MyRankMap read it, so item timers never carry over from
	 * an earlier session.
	 */
	public static GameItem gameItem;
	/** 本关任务(炼狱关只用其长度) */
	public static MyData.GeneralModeTask generalModeTask;
	/**
	 * Null in endless mode; the other modes hold three task types with their targets.
	 */
	public static JudgeTask judgeTask;
	public static Group rankUI;
	/** 正在进行的这一局 */
	static MyRankMap map;
	/** 技能按钮的粒子，按角色：宝袋、盾牌、如意、超级巨人、魔力冲刺 */
	private static final int[] SKILL_PARTICLE = { PAK_ASSETS.GAMEPARTICLE_ANNIU_BAODAI, PAK_ASSETS.GAMEPARTICLE_ANNIU_DUNPAI,
			PAK_ASSETS.GAMEPARTICLE_ANNIU_RUYI, PAK_ASSETS.GAMEPARTICLE_ANNIU_CHAOJIJUREN, PAK_ASSETS.GAMEPARTICLE_ANNIU_MOLICHONGCI };

	private Label label_distance, label_score, label_gold;
	/** 跳跃与技能按钮(没有招牌技能时无技能按钮)，满的心 */
	MyImage button_jump, button_skill;
	MyImage[] hearts;
	/**
	 * Finish distance in metres, used for both the map and the HUD; 0 means endless and hides the
	 * "/target" part.
	 */
	private int finish;

	@Override
	public void init() {
		MyUITools.screenCurrentID = MyUITools.ScreenID.MyRank;
		MyUItools.setALLRun();
		// The map atlas and animations are loaded once and then kept in MyAssets for later
		// sessions.
		if (MyAssets.mapObjectsAtlas == null) {
			MyAssets.loadAnimation(PAK_ASSETS.ANIMATION_NAME);
			MyAssets.mapObjectsAtlas = GAssetsManager.getTextureAtlas("mapObjects");
		}
		MyGamePlayData.isReBegin = false;
		MyGamePlayData.face = MyConstant.MyInterface.GameRunning;
		MyGamePlayData.playStatus = MyConstant.GamePlayStatus.ST_RUN;
		// Settlement counters are reset before anything in this session adds gold or counts.
		MySettlementData.reset();
		gameItem = new GameItem();
		GameData d = MyData.gameData;
		// Defaults come from the saved selection. Inferno replaces them with the level's fixed
		// setup, and endless keeps background 0.
		int role = d.getRoleSelectId(), mount = d.getMountSelectId(), pet = d.getPetSelectId(), bg = 0;
		MyConstant.PlayMode mode = MyConstant.PlayMode.GeneralMode;
		switch (MyGamePlayData.modeType) {
		case inferno:
			MyData.InfernoTask t = MyData.infernoTaskTaskData.get(MyGamePlayData.infernoRankID);
			role = t.getRoleID();
			mount = t.getMountID();
			// Inferno stores a pet kind, while petData holds six entries per kind, so kind 2
			// becomes entry 12.
			pet = t.getPetID() == -1 ? -1 : t.getPetID() * 6;
			mode = t.getPlayMode();
			// Inferno supplies only a length, so a GeneralModeTask is built from it for the map
			// and HUD.
			generalModeTask = new MyData.GeneralModeTask(t.getLength());
			judgeTask = new JudgeTask(new MyData.TaskType[] { t.getTaskType1(), t.getTaskType2(), t.getTaskType3() },
					new int[] { t.getTarget1(), t.getTarget2(), t.getTarget3() });
			// The finish line is 10 metres short of the task length: length 500 gives finish 490.
			finish = t.getLength() - 10;
			bg = 9;
			break;
		case endLess:
			generalModeTask = null;
			judgeTask = null;
			finish = 0;
			// -1 means no wish was picked, and then MyGamePlayData.wish is left as it is.
			if (MyGamePlayData.endLessWishId != -1)
				MyGamePlayData.wish = MyOpenWish.openWish.get(MyGamePlayData.endLessWishId);
			break;
		default:
			MyData.GeneralModeTask g = generalModeTask = MyData.generalModeTaskData.get(MyGamePlayData.generalModeRankID);
			// Every fifth general level is a boss level: 5, 10, 15 and so on.
			if (MyGamePlayData.generalModeRankID % 5 == 0)
				mode = MyConstant.PlayMode.bossMode;
			// The score target adds running points of 12 per metre to the table score: length 210
			// and score 1000 give distance 200 and score 1000 + 200*12 = 3400.
			judgeTask = new JudgeTask(new MyData.TaskType[] { MyData.TaskType.Distance, MyData.TaskType.Score, g.getType() },
					new int[] { g.getLength() - 10, g.getScore() + (g.getLength() - 10) * 12, g.getTarget() });
			finish = g.getLength() - 10;
			// Ten backgrounds repeat: level 1 uses 0, level 10 uses 9, and level 11 uses 0 again.
			bg = (MyGamePlayData.generalModeRankID - 1) % 10;
		}
		// A play mode already set elsewhere takes priority over the one chosen here.
		if (MyGamePlayData.playMode == null)
			MyGamePlayData.playMode = mode;
		MyGamePlayData.role_playId = role;
		MyGamePlayData.role_playLv = d.getRoleLev()[role];
		MyGamePlayData.mount_playId = mount;
		// -1 means no mount, and then no level is looked up.
		MyGamePlayData.mount_playLv = mount == -1 ? -1 : d.getMountLev()[mount];
		MyGamePlayData.pet_playId = pet;
		// Player abilities are started here, before useItems and MyRankMap read hasSkill, addOf
		// and getHeartNums.
		MyData.playerAbility.start();
		useItems(d);
		// The map must exist before initUI, which reads map.maxHearts and calls the map from its
		// touch listeners.
		map = new MyRankMap(this, finish, bg);
		initUI();
		GSound.initMusic(MyGamePlayData.playMode == MyConstant.PlayMode.bossMode ? "bossbg.mp3" : "bg3.mp3");
		GSound.playMusic(true);
	}

	/** 开局道具：开局冲刺、护盾各用一个，开局自带护盾的技能，无尽模式的祝福 */
	private void useItems(GameData d) {
		// Skills 3 and 14 give a shield for the whole run, because subtracting frame times leaves
		// Float.MAX_VALUE unchanged.
		if (MyData.playerAbility.hasSkill(3) || MyData.playerAbility.hasSkill(14))
			gameItem.shield = Float.MAX_VALUE;
		if (d.getItem_openfly() > 0) {
			d.addItemOpenFly(-1);
			// The opening rush covers 400 metres at triple speed: 3*320/20 = 48 metres a second,
			// so 400/48 ≈ 8.3 seconds.
			gameItem.rush(400 / (3 * MyRankMap.SPEED / MyRankMap.PX_M));
		}
		if (d.getItem_shield() > 0) {
			d.addItemShield(-1);
			gameItem.shield = Float.MAX_VALUE;
		}
		// Used items are saved at once, so leaving the run does not give them back.
		GRecord.writeRecord(0, d);
		MyOpenWish.WishData w = MyGamePlayData.wish;
		if (w != null) {
			// Magnet and big are set from the wish directly. A rush wish keeps any longer opening
			// rush, and a shield wish never shortens a shield already granted above.
			if (w.getType().equals("magnet"))
				gameItem.magnet = w.getNum();
			else if (w.getType().equals("rush"))
				gameItem.rush(w.getNum());
			else if (w.getType().equals("shield"))
				gameItem.shield = Math.max(gameItem.shield, w.getNum());
			else if (w.getType().equals("big"))
				gameItem.big = w.getNum();
		}
	}

	/** 跳跃区为全屏，其上技能区为技能按钮所在的半边：右手操作时跳跃按钮在右、技能在左，左手相反；按钮按设置显示或不显示 */
	private void initUI() {
		rankUI = new Group();
		Actor touch = new Actor();
		// The jump area covers the whole stage. The skill area is added later, so it is hit first
		// on its half, and its touches do not jump.
		touch.setBounds(0, 0, GStage.WIDTH, GStage.HEIGHT);
		touch.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Touches during a pause are still consumed but do nothing.
				if (!MyFail.isPause)
					map.jump();
				return true;
			}
		});
		rankUI.addActor(touch);
		boolean right = MyData.gameData.isOperation();
		// isOperation true means right-handed play: jump at x 780 and skill at x 68. false swaps
		// them.
		button_jump = new MyImage(MyAssets.mapObjectsAtlas.findRegion("jump"), right ? 780 : 68, 410, 4);
		button_jump.setVisible(MyData.gameData.isShowButton());
		rankUI.addActor(button_jump);
		// Only a role whose signature skill is unlocked gets a skill button and touch area.
		// Otherwise button_skill stays null, which run checks.
		int sign = MyRankMap.SIGN[MyGamePlayData.role_playId];
		if (MyData.playerAbility.hasSkill(sign)) {
			button_skill = new MyImage(MyAssetsTools.getRegion(MyData.roleSkillData.get(sign).getImgName() + ".png"), right ? 68 : 780,
					410, 4);
			button_skill.setVisible(MyData.gameData.isShowButton());
			rankUI.addActor(button_skill);
			Actor skill = new Actor();
			// The skill area is 424 wide and 480 tall, on the left half for right-handed play and
			// the right half otherwise.
			skill.setBounds(right ? 0 : 424, 0, 424, 480);
			skill.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// The particle goes into group_particle1_stop, which initUI assigns before any
					// touch can arrive.
					if (!MyFail.isPause && map.useSkill())
						MyParticleTools.getGAp(SKILL_PARTICLE[MyGamePlayData.role_playId]).create(button_skill.getX(), button_skill.getY(),
								MyRankMap.group_particle1_stop);
					return true;
				}
			});
			rankUI.addActor(skill);
		}
		// Each heart slot places a base image under the heart image, 28 pixels apart; run hides
		// the heart images beyond the current heart count.
		hearts = new MyImage[map.maxHearts];
		for (int i = 0; i < hearts.length; i++) {
			rankUI.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER54), 90 + i * 28, 56, 4));
			hearts[i] = new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_CHARACTER55), 90 + i * 28, 56, 4);
			rankUI.addActor(hearts[i]);
		}
		MyImgButton button_pause = new MyImgButton(MyAssets.mapObjectsAtlas.findRegion("pause"), 36, 34, "pause", 4);
		button_pause.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
				// The pause button and the back key both go through exitAction, which ignores the
				// flag.
				exitAction(false);
			}
		});
		rankUI.addActor(button_pause);
		Color color = MyGamePlayData.modeType == MyConstant.ModeType.inferno ? MyUITools.color_text : MyUITools.color_text3;
		label_distance = label(76, color);
		label_score = label(330, color);
		label_gold = label(640, color);
		// The particle group is recreated each session and added last, so its effects draw over
		// the HUD.
		MyRankMap.group_particle1_stop = new GEffectGroup();
		rankUI.addActor(MyRankMap.group_particle1_stop);
		GStage.addToLayer(GLayer.ui, rankUI);
	}

	private Label label(float x, Color color) {
		Label l = new Label("", new Label.LabelStyle(MyAssets.font, color));
		l.setPosition(x, 18);
		rankUI.addActor(l);
		return l;
	}

	@Override
	public void run() {
		// 120 metres in a level with finish 490 shows "120/490"; endless shows only "120".
		label_distance.setText("距离 " + MyGamePlayData.distance + (finish > 0 ? "/" + finish : "") + "米");
		label_score.setText("分数 " + MyGamePlayData.score);
		label_gold.setText("金币 " + (int) MySettlementData.gold);
		// With 3 of 5 hearts left, slots 3 and 4 show only their base image.
		for (int i = 0; i < hearts.length; i++)
			hearts[i].setVisible(i < map.hearts);
		// The skill button dims to 40% opacity while the cooldown runs.
		if (button_skill != null)
			button_skill.getColor().a = gameItem.skill > 0 ? 0.4f : 1;
	}

	@Override
	public void dispose() {
		// Clearing all layers removes the map, player, background and HUD together.
		GStage.clearAllLayers();
		GSound.initMusic("gamebg.mp3");
		GSound.playMusic(true);
	}

	/** 返回键与暂停按钮：暂停，返回主菜单时回到来时的界面 */
	@Override
	public void exitAction(boolean isBack) {
		// Ignored once the map is over, so a pause cannot open after the run has ended.
		if (map.over)
			return;
		// 退出时 MyGameOver.gameOverRecord() 读本局的分数与金币
		MySettlementData.settle();
		new MyGamePause() {
			@Override
			public void toMenu() {
				// The map is marked over first, then the screen returns to the last entry in
				// list_screen.
				map.over = true;
				MyUITools.goBack(MyRank.this, MyUITools.list_screen.get(MyUITools.list_screen.size() - 1));
			}
		};
	}

	/** 复活：主角回到地面，继续奔跑 */
	public static void reBirth(int roleId) {
		map.reBirth();
	}

	/** 失去最后一条命：暂停并弹出复活 */
	void showRevive() {
		// Called from MyRankMap.die after dead is set. The panel's toSettlement path ends the run
		// through this screen.
		MyFail.setPause();
		MyGamePlayData.face = MyConstant.MyInterface.GameRelive;
		revive = new MyRevive() {
			@Override
			public void toSettlement() {
				MyRank.this.toSettlement();
			}
		};
		GStage.addToLayer(GLayer.ui, revive);
	}

	/** 遇到宝箱：暂停，打开夺宝，夺宝结束时(setALLRun)继续 */
	void openIndiana() {
		// Sets isAddIndiana and clears isIndianaOver. MyRankMap.act watches this pair and counts a
		// chest once the treasure game ends with a win.
		MyFail.setPause();
		MyGamePlayData.isAddIndiana = true;
		MyGamePlayData.isIndianaOver = false;
		new MyIndiana();
	}

	/** 到达终点 */
	void finish() {
		// isRankOver is set before settlement so the NoHurt task can count as done.
		MyGamePlayData.isRankOver = true;
		toSettlement();
	}

	void toSettlement() {
		// over stops the map at once and makes exitAction ignore later pauses.
		map.over = true;
		MySettlementData.settle();
		switch (MyGamePlayData.modeType) {
		case inferno:
			setScreen(new MyInfernoSettlementScreen());
			break;
		case endLess:
			setScreen(new MyEndlessSettlementScreen());
			break;
		default:
			setScreen(new MySettlementScreen());
		}
	}

	/** 本局道具效果的剩余秒数：冲刺(无敌飞行)、护盾(挡一次伤害)、磁铁、变大(撞碎怪物)、扶梯、滑翔、受伤后的闪烁、技能冷却 */
	public static class GameItem {
		/**
		 * Every timer counts down each frame, even below zero; any value above zero means the
		 * effect is active.
		 */
		float rush, shield, magnet, big, escalator, glide, blink, skill;

		/** 冲刺 n 秒 */
		public void eatItem_rush(int n) {
			rush(n);
		}

		void rush(float seconds) {
			// A shorter rush never cuts a longer one short: 8.3 followed by 2 keeps 8.3.
			rush = Math.max(rush, seconds);
			GSound.playSound(PAK_ASSETS.SOUND_I_RUSH);
		}

		void run(float delta) {
			rush -= delta;
			shield -= delta;
			magnet -= delta;
			big -= delta;
			escalator -= delta;
			glide -= delta;
			blink -= delta;
			skill -= delta;
		}
	}

	/** 本局的三个任务：种类与目标 */
	public static class JudgeTask {
		private final MyData.TaskType[] type;
		private final int[] target;

		JudgeTask(MyData.TaskType[] type, int[] target) {
			this.type = type;
			this.target = target;
		}

		public boolean isFinish(int i) {
			// A task is done when its value reaches the target, so an equal value counts.
			return value(type[i]) >= target[i];
		}

		private static int value(MyData.TaskType t) {
			switch (t) {
			case Distance:
				return MyGamePlayData.distance;
			case Score:
				return MyGamePlayData.score;
			case Gold:
				return (int) MySettlementData.gold;
			case Monster:
				return MySettlementData.monster;
			case Item:
				return MySettlementData.item;
			case Chest:
				return MyGamePlayData.baoXiangNum;
			case NoHurt:
				// NoHurt counts only after the finish is reached with zero hurts.
				return MyGamePlayData.isRankOver && MySettlementData.hurt == 0 ? 1 : 0;
			default:
				// Any other task type is the boss kill.
				return MyGamePlayData.isBossBeKill ? 1 : 0;
			}
		}
	}
}
