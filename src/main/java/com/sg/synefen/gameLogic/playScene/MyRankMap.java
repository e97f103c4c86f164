/*
 * Runs the scrolling world of one session. act moves scroll at run speed (triple during rush),
 * turns it into distance and score, generates 400-pixel road segments ahead of the screen, moves
 * the player with gravity, and checks each object against the player's box. Objects keep a world
 * x, are drawn at wx - scroll, and are removed 100 pixels past the left edge. Item timers live in
 * MyRank.gameItem. Finish, death and chest events call back into the owning MyRank, and the dead
 * and over flags freeze the map until reBirth or a screen change.
 */
package com.sg.synefen.gameLogic.playScene;

import java.util.Random;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.assets.MyParticleTools;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.spine.SpineActor;
import com.sg.synefen.core.util.GLayer;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.core.util.GStage;
import com.sg.synefen.gameLogic.data.game.GameData;
import com.sg.synefen.gameLogic.data.game.MyConstant;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;
import com.sg.synefen.gameLogic.data.game.MyOpenWish;
import com.sg.synefen.gameLogic.data.game.MyPet;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 关卡地图：滚动的背景，按关卡生成的金币、怪物(障碍)、道具、少见的书法字、宝箱、BOSS 与终点旗，主角的奔跑、跳跃、碰撞、心数与技能。
 * 地图在地图层、主角在精灵层、背景在底层，随图层暂停而停住
 */
public class MyRankMap extends Group {
	/** 不随地图滚动的粒子层(夺宝奖励飞到金币处的粒子) */
	public static Group group_particle1_stop;

	/** 地面高度 */
	static final float GROUND = 390;
	/** 每米像素 */
	static final float PX_M = 20;
	/** 奔跑速度(像素/秒) */
	static final float SPEED = 320;
	/** 主角 x */
	static final float X = 200;
	/** 重力 */
	static final float GRAVITY = 2400;
	/** 起跳速度 */
	static final float JUMP = 850;
	/** 路段宽 */
	static final float SEG = 400;
	/**
	 * NAME gives the animation name for each kind up to FLAG; BOSS and FONT draw from their own
	 * sources instead.
	 */
	static final int COIN = 0, OBSTACLE = 1, ITEM = 2, CHEST = 3, BOSS = 4, FLAG = 5, FONT = 6;
	/** 受伤后闪烁(碰撞不算)的秒数 */
	static final float BLINK = 1.5f;
	/** 技能的秒数 */
	static final float SKILL_TIME = 5;
	/** 技能的冷却秒数 */
	static final float SKILL_COOL = 20;
	/** 护盾道具的秒数 */
	static final float SHIELD = 5;
	/** 各角色的招牌技能(技能按钮)：七娃喷火、蝎子大王护盾、金蛇夫人如意魔法、葫芦金刚金刚神力、蝴蝶妹妹魔力冲刺 */
	static final int[] SIGN = { 0, 3, 7, 12, 16 };
	private static final String[] NAME = { "coin", "obstacle", "item", "chest", null, "flag" };
	/** 各关背景(天空、远山、地面三张一组)的首张图片 */
	private static final int[] BG = { PAK_ASSETS.IMG_BGA0, PAK_ASSETS.IMG_BGB0, PAK_ASSETS.IMG_BGC0, PAK_ASSETS.IMG_BGD0, PAK_ASSETS.IMG_BGE0,
			PAK_ASSETS.IMG_BGF0, PAK_ASSETS.IMG_BGG0, PAK_ASSETS.IMG_BGH0, PAK_ASSETS.IMG_BGI0, PAK_ASSETS.IMG_BGJ0 };
	/**
	 * Sky, far layer and ground scroll at 10%, 40% and 100% of the map speed.
	 */
	private static final float[] PARALLAX = { 0.1f, 0.4f, 1 };

	private final MyRank rank;
	private final Group bg = new Group(), player = new Group();
	private final SpineActor role, mount, pet;
	private final MyImage shield;
	private final Random random;
	/** 终点(滚动像素)，0 为无尽 */
	private final float finish;
	/**
	 * Score and gold multipliers, fixed for the session from role level, pet, wish and skills.
	 */
	private final float scoreMul, goldMul;
	/**
	 * maxJump is 3 with skill 11 and 2 otherwise. chestSeg and bossSeg are segment indexes, and
	 * bossSeg is -1 when there is no boss.
	 */
	private final int maxJump, chestSeg, bossSeg;
	/** 本局角色的心数 */
	final int maxHearts;
	/**
	 * seg is the next segment to build; starting at 2 leaves the first 800 world pixels empty.
	 * groups numbers coin groups, and group and eaten track the group being eaten.
	 */
	private int seg = 2, groups, group = -1, eaten;
	private boolean flag;
	private String anim;
	/**
	 * scroll is the world pixel at the screen's left edge. py is the player's feet y, where larger
	 * is lower, so a negative vy moves up. scoreF keeps fractional score.
	 */
	float scroll, py = GROUND, vy, scoreF;
	int jumps, hearts;
	boolean dead, over;

	MyRankMap(MyRank rank, int finishMetre, int bgId) {
		this.rank = rank;
		// Converts metres to pixels: 490 metres gives 9800; 0 means endless.
		finish = finishMetre * PX_M;
		// Seeding from mode and level id gives a level the same layout every time it is played.
		random = new Random(MyGamePlayData.modeType.ordinal() * 100 + rankID());
		// end is the segment holding the flag: finish 9800 gives (9800+200)/400 = 25, which puts
		// the chest at segment 12 and a boss at 24.
		int end = (int) ((finish + X) / SEG);
		// Endless has no end, so a chest comes every 25 segments instead.
		chestSeg = finish > 0 ? end / 2 : 25;
		bossSeg = MyGamePlayData.playMode == MyConstant.PlayMode.bossMode && finish > 0 ? end - 1 : -1;
		for (int i = 0; i < 3; i++) {
			Group strip = new Group();
			// Each layer has two copies 1200 pixels apart so it can wrap; the middle layer sits 80
			// pixels lower.
			strip.addActor(new MyImage(BG[bgId] + i, 0, i == 1 ? 80 : 0, 0));
			strip.addActor(new MyImage(BG[bgId] + i, 1200, i == 1 ? 80 : 0, 0));
			bg.addActor(strip);
		}
		int r = MyGamePlayData.role_playId, m = MyGamePlayData.mount_playId, p = MyGamePlayData.pet_playId;
		MyData.PlayerAbility ability = MyData.playerAbility;
		maxJump = ability.hasSkill(11) ? 3 : 2;
		// Hearts start full and are refilled to maxHearts on rebirth.
		hearts = maxHearts = ability.getHeartNums();
		role = new SpineActor(MyUITools.getRoleName(r));
		mount = m == -1 ? null : new SpineActor(MyUITools.mountSpine[m]);
		MyPet petData = p == -1 ? null : MyPet.petData.get(p);
		// The pet's name selects its Spine skeleton.
		pet = p == -1 ? null : new SpineActor(petData.getName());
		shield = new MyImage(MyAssets.mapObjectsAtlas.findRegion("shield"), X, 0, 4);
		for (Actor a : new Actor[] { mount, role, pet, shield })
			if (a != null)
				player.addActor(a);
		if (pet != null)
			pet.setAnimation(0, "move", true);
		MyOpenWish.WishData w = MyGamePlayData.wish;
		// Percent bonuses are added before dividing: role 10, pet 5 and a score wish of 20 give 1
		// + 35/100 = 1.35.
		scoreMul = 1 + (MyUITools.getScore(r, MyGamePlayData.role_playLv) + (petData == null ? 0 : petData.getScorePercent())
				+ (w != null && w.getType().equals("score") ? w.getNum() : 0) + ability.addOf("分数")) / 100;
		goldMul = 1 + (MyUITools.getGold(r, MyGamePlayData.role_playLv) + (petData == null ? 0 : petData.getCoinPercent())
				+ (w != null && w.getType().equals("gold") ? w.getNum() : 0) + ability.addOf("金币")) / 100;
		GStage.addToLayer(GLayer.bottom, bg);
		GStage.addToLayer(GLayer.map, this);
		GStage.addToLayer(GLayer.sprite, player);
		// With zero delta the player lands on the ground and starts the move animation before the
		// first frame.
		movePlayer(0);
	}

	/** 本局的关卡序号：炼狱为炼狱关卡的，其余为普通关卡的 */
	static int rankID() {
		if (MyGamePlayData.modeType == MyConstant.ModeType.inferno)
			return MyGamePlayData.infernoRankID;
		return MyGamePlayData.generalModeRankID;
	}

	/** 地图上的一个物件：wx 为世界 x(像素)，屏幕 x = wx - scroll */
	static class Obj extends Actor {
		final int kind;
		/** 道具的种类(见 eat)、书法字的序号(0~3)或金币所在的一组；size 为那一组的枚数 */
		int type, size;
		float wx, time;
		private Animation<TextureRegion> anim;
		private SpineActor spine;

		Obj(int kind, int type, float wx, float bottom) {
			this.kind = kind;
			this.type = type;
			this.wx = wx;
			if (kind == BOSS) {
				// 第 5、10…关的 BOSS 依次为 bossSpine 的 0、1…，与炼狱地图上该关显示的 BOSS 相同
				spine = new SpineActor(MyUITools.bossSpine[(rankID() / 5 - 1) % MyUITools.bossSpine.length]);
				spine.setAnimation(0, "move", true);
				setSize(spine.getWidth(), spine.getHeight());
			} else {
				// FONT objects show one still image chosen by type; other kinds use shared looping
				// animations by name.
				anim = kind == FONT ? new Animation<TextureRegion>(1, MyAssetsTools.getRegion(PAK_ASSETS.IMG_YUANDAN03 + type))
						: MyAssets.animations.get(NAME[kind]);
				// Size comes from the first frame, so drawing and collision use that frame's
				// bounds.
				setSize(anim.getKeyFrame(0).getRegionWidth(), anim.getKeyFrame(0).getRegionHeight());
			}
			// y is the top edge, so the object's bottom edge sits at the given bottom.
			setY(bottom - getHeight());
		}

		@Override
		public void act(float delta) {
			super.act(delta);
			time += delta;
			if (spine != null)
				spine.act(delta);
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			// Off-screen objects skip drawing but still act and collide.
			if (getX() > GStage.WIDTH || getX() + getWidth() < 0)
				return;
			if (spine != null) {
				// The Spine boss is positioned by its bottom-centre point.
				spine.setPosition(getX() + getWidth() / 2, getY() + getHeight());
				spine.draw(batch, parentAlpha);
			} else
				batch.draw(anim.getKeyFrame(time), getX(), getY(), getWidth(), getHeight());
		}
	}

	/** 放一个物件，bottom 为其下边的 y */
	Obj add(int kind, float wx, float bottom) {
		return add(kind, 0, wx, bottom);
	}

	Obj add(int kind, int type, float wx, float bottom) {
		Obj o = new Obj(kind, type, wx, bottom);
		// Screen x is set at once so the object is placed right before its first meet.
		o.setX(wx - scroll);
		addActor(o);
		return o;
	}

	/** 生成第 i 段路(世界 x 从 i*SEG 起)：宝箱段、BOSS 段，其余随机一种金币与怪物的组合；终点后只有终点旗 */
	private void addSegment(int i) {
		float x = i * SEG, g = GROUND - 10;
		// Once a segment would reach past finish + X, only the flag is placed, once; later
		// segments stay empty.
		if (finish > 0 && x + SEG > finish + X) {
			if (!flag)
				add(FLAG, finish + X, GROUND);
			flag = true;
			return;
		}
		// In endless mode chestSeg is 25, so segments 25, 50, 75 and so on hold chests.
		if (i == chestSeg || finish == 0 && i % chestSeg == 0) {
			add(CHEST, x + 200, GROUND);
			// A chest segment gets four ground coins ahead of the chest.
			coins(x + 20, g, 4, 0);
			return;
		}
		if (i == bossSeg) {
			add(BOSS, x + 200, GROUND);
			return;
		}
		// Cases 0 and 4 both fall to default, so an item segment is twice as likely as each
		// obstacle layout: 2 in 5 against 1 in 5.
		switch (random.nextInt(5)) {
		case 1:
			add(OBSTACLE, x + 200, GROUND);
			// Ten coins arch up to 150 pixels over the single obstacle.
			coins(x + 38, g, 10, 150);
			break;
		case 2:
			add(OBSTACLE, x + 40, GROUND);
			add(OBSTACLE, x + 320, GROUND);
			coins(x + 20, g - 100, 10, 40);
			break;
		case 3:
			// Ten coins sit 160 pixels above the ground, ahead of an obstacle at x + 180.
			coins(x + 20, g - 160, 10, 0);
			add(OBSTACLE, x + 180, GROUND);
			break;
		default: // 0 与 4：道具(十次里有一次是书法字)与地面一排金币
			if (random.nextInt(10) == 0)
				add(FONT, random.nextInt(4), x + 200, GROUND - 110);
			else
				add(ITEM, random.nextInt(6), x + 200, GROUND - 110);
			coins(x + 20, g, 10, 0);
		}
	}

	/** 一组 n 枚金币，间隔 36，arc 为中间拱起的高度 */
	private void coins(float x, float bottom, int n, float arc) {
		// Each call takes a new group number, so the full-group bonus is paid once per group.
		groups++;
		// Heights follow half a sine wave: with n = 10 and arc 150, the end coins sit at bottom
		// and coin 5 rises 150*sin(5π/9) ≈ 148.
		for (int k = 0; k < n; k++)
			add(COIN, groups, x + k * 36, bottom - arc * MathUtils.sin(MathUtils.PI * k / (n - 1))).size = n;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The chest is counted once the treasure game is over with a win; clearing isAddIndiana
		// stops a second count.
		if (MyGamePlayData.isAddIndiana && MyGamePlayData.isIndianaOver) {
			MyGamePlayData.isAddIndiana = false;
			if (MyIndiana.isGetIndianaBX)
				MyGamePlayData.baoXiangNum++;
		}
		// dead or over freezes scroll, timers and collisions; the treasure check above still runs.
		if (dead || over)
			return;
		MyRank.GameItem item = MyRank.gameItem;
		item.run(delta);
		// Rush triples speed: at 60 fps one frame moves 320*3/60 = 16 pixels.
		float dx = SPEED * (item.rush > 0 ? 3 : 1) * delta;
		scroll += dx;
		MyGamePlayData.distance = (int) (scroll / PX_M);
		// Running earns 12 points per metre before the multiplier: 16 pixels is 0.8 metres, or 9.6
		// points.
		addScore(dx / PX_M * 12);
		// Segments are built until one full segment lies past the right edge, and a large step can
		// build several in one frame.
		while (seg * SEG < scroll + GStage.WIDTH + SEG)
			addSegment(seg++);
		movePlayer(delta);
		// begin/end snapshots the children so meet can remove objects during the loop; the parent
		// check skips ones already removed.
		Actor[] objs = getChildren().begin();
		for (int i = 0, n = getChildren().size; i < n && !dead && !over; i++)
			if (objs[i].getParent() == this)
				meet((Obj) objs[i], delta);
		getChildren().end();
		for (int i = 0; i < 3; i++)
			bg.getChild(i).setX(-(scroll * PARALLAX[i] % 1200));
		// Reaching finish by scroll ends the run; touching the flag itself does nothing.
		if (finish > 0 && scroll >= finish && !dead && !over) {
			over = true;
			rank.finish();
		}
	}

	private void addScore(float s) {
		scoreF += s * scoreMul;
		// score is the truncated running total, so the fractions from each frame stay in scoreF.
		MyGamePlayData.score = (int) scoreF;
	}

	private float scale() {
		return MyRank.gameItem.big > 0 ? 1.5f : 1;
	}

	/** 主角头顶的 y */
	private float top() {
		// Head height includes half the mount's height and scales with big: role 100 and mount 60
		// with big give py - 130*1.5 = py - 195.
		return py - (role.getHeight() + (mount == null ? 0 : mount.getHeight() / 2)) * scale();
	}

	private void movePlayer(float delta) {
		MyRank.GameItem item = MyRank.gameItem;
		if (item.rush > 0 || item.glide > 0) { // 冲刺贴地飞，滑翔在高处飞
			// Eases toward the flight height, closing 6*delta of the gap each frame (10% at 60
			// fps), capped at the whole gap.
			py += ((item.rush > 0 ? GROUND - 20 : GROUND - 180) - py) * Math.min(1, 6 * delta);
			vy = 0;
			// Jumps are used up while flying, so taps cannot jump.
			jumps = maxJump;
			setAnim("rush");
		} else if (MyGamePlayData.isDeathFlyTime) {
			// Checked only after rush and glide end, so the last-chance rush flies on first and
			// then ends in death.
			MyGamePlayData.isDeathFlyTime = false;
			die();
			return;
		} else {
			float floor = item.escalator > 0 ? GROUND - 150 : GROUND; // 扶梯把脚下升到怪物之上，上升时慢慢升起
			vy += GRAVITY * delta;
			py += vy * delta;
			if (py >= floor) {
				// A landing within 20 pixels snaps to the floor. When the player is deeper below
				// it, as when an escalator raises the floor, the player eases up instead.
				py = py - floor < 20 ? floor : py + (floor - py) * Math.min(1, 6 * delta);
				vy = 0;
				jumps = 0;
				setAnim("move");
			}
		}
		float s = scale(), y = py;
		if (mount != null) {
			mount.setPosition(X, py);
			mount.setScale(s);
			// The role rides on the mount, lifted by half the mount's scaled height.
			y -= mount.getHeight() / 2 * s;
		}
		role.setPosition(X, y);
		role.setScale(s);
		// The pet floats behind and above the player, bobbing 8 pixels with scroll.
		if (pet != null)
			pet.setPosition(X - 90, py - 150 + 8 * MathUtils.sin(scroll / 60));
		shield.setVisible(item.shield > 0);
		// Blinking toggles visibility every 0.1 seconds: blink 1.25 gives 12, which is even, so
		// the player is visible.
		player.setVisible(item.blink <= 0 || (int) (item.blink * 10) % 2 == 0);
		shield.setPosition(X, (py + top()) / 2);
	}

	private void setAnim(String name) {
		// Repeating the same name returns early so a looping animation is not restarted; callers
		// set anim to null to force a restart.
		if (name.equals(anim))
			return;
		anim = name;
		// Jump and die animations play once; the others loop.
		role.setAnimation(0, name, !name.startsWith("jump") && !name.equals("die"));
		if (mount != null)
			mount.setAnimation(0, name, !name.startsWith("jump") && !name.equals("die"));
	}

	/** 点击：跳，最多 maxJump 段；冲刺时不跳 */
	void jump() {
		// Tapping does nothing during rush; during glide movePlayer keeps jumps at maxJump, which
		// blocks jumping too.
		if (dead || over || MyRank.gameItem.rush > 0 || jumps >= maxJump)
			return;
		vy = -JUMP;
		jumps++;
		anim = null;
		setAnim(jumps == 1 ? "jump" : "jump2");
		GSound.playSound(jumps == 1 ? PAK_ASSETS.SOUND_R_JUMP : PAK_ASSETS.SOUND_R_SECOND_JUMP_BOY);
	}

	/** 物件随地图移动，碰到主角时起作用 */
	private void meet(Obj o, float delta) {
		MyRank.GameItem item = MyRank.gameItem;
		// Magnet pulls on-screen coins that are ahead of X - 100 toward the player by 10*delta of
		// the gap each frame, in both world x and y.
		if (o.kind == COIN && item.magnet > 0 && o.getX() < GStage.WIDTH && o.getX() > X - 100) {
			float k = Math.min(1, 10 * delta);
			o.wx += (scroll + X - o.wx) * k;
			o.setY(o.getY() + (py - 60 - o.getY()) * k);
		}
		o.setX(o.wx - scroll);
		// Objects more than 100 pixels past the left edge are removed.
		if (o.getX() + o.getWidth() < -100) {
			o.remove();
			return;
		}
		// The player box spans 20*scale on each side of X and runs from top() to py, and each
		// object edge gets a 6-pixel margin.
		float s = scale(), top = top();
		// 物件在主角的右边、左边、脚下或头顶之上时碰不到
		boolean right = o.getX() + 6 >= X + 20 * s;
		boolean left = o.getX() + o.getWidth() - 6 <= X - 20 * s;
		boolean below = o.getY() + 6 >= py;
		boolean above = o.getY() + o.getHeight() <= top;
		if (right || left || below || above)
			return;
		switch (o.kind) {
		case COIN:
			o.remove();
			MySettlementData.gold += goldMul;
			addScore(10);
			GSound.playSound(PAK_ASSETS.SOUND_R_GET_STAR_01);
			if (!MyData.gameData.isFluency()) // 流畅度开时不放金币的粒子
				MyParticleTools.getGAp(PAK_ASSETS.GAMEPARTICLE_COINDISAPPEAR).create(X, py - 60, group_particle1_stop);
			// Coins of one group share a type. A new group restarts the count, so missing any coin
			// in a group loses its bonus.
			if (o.type != group) {
				group = o.type;
				eaten = 0;
			}
			eaten++;
			if (eaten == o.size) // 一组金币全部吃完，额外得分
				addScore(100);
			break;
		case ITEM:
			o.remove();
			MySettlementData.item++;
			addScore(20);
			GSound.playSound(PAK_ASSETS.SOUND_R_GET_ITEM);
			eat(o.type);
			break;
		case FONT:
			o.remove();
			GSound.playSound(PAK_ASSETS.SOUND_R_GET_ITEM);
			addFont(o.type);
			break;
		case CHEST:
			o.remove();
			rank.openIndiana();
			break;
		// The flag is only a marker; act ends the run by scroll.
		case FLAG:
			break;
		default:
			// Landing on an obstacle or boss from above (last frame's feet within 12 pixels of its
			// top) stomps it and bounces at 70% jump speed, leaving one jump used. Otherwise rush
			// or big smashes it, and blink ignores the contact. A shield is spent to smash it, and
			// with no shield the player is hurt and the object stays.
			if (vy > 0 && py - vy * delta <= o.getY() + 12) {
				vy = -JUMP * 0.7f;
				jumps = 1;
			} else if (item.rush <= 0 && item.big <= 0) {
				if (item.blink > 0)
					return;
				if (item.shield <= 0) {
					hurt();
					return;
				}
				item.shield = 0;
				GSound.playSound(PAK_ASSETS.SOUND_I_SHELL_BREAK);
			}
			kill(o);
		}
	}

	/** 击败一个怪物(或 BOSS) */
	private void kill(Obj o) {
		o.remove();
		MySettlementData.monster++;
		addScore(50);
		GSound.playSound(o.kind == BOSS ? PAK_ASSETS.SOUND_BOSSKILL : PAK_ASSETS.SOUND_R_MONSTER_BREAK);
		// A killed boss completes the boss task in JudgeTask.
		if (o.kind == BOSS)
			MyGamePlayData.isBossBeKill = true;
	}

	/**
	 * 吃到道具：0 磁铁(吸来附近的金币)、1 飞币(一批金币直接飞进钱袋，枚数为能力值)、2 变大(撞碎怪物)、3 扶梯(升到怪物之上奔跑)、
	 * 4 冲刺(无敌快跑)、5 护盾(挡一次伤害)。时长为角色、坐骑与宠物的能力值之和加技能的时间加成，护盾为 SHIELD 秒加技能加成
	 */
	void eat(int kind) {
		MyData.PlayerAbility a = MyData.playerAbility;
		MyRank.GameItem item = MyRank.gameItem;
		switch (kind) {
		case 0:
			// Timed items keep the longer of the current and new time. Magnet, big, rush and
			// shield add skill bonuses; the escalator does not.
			item.magnet = Math.max(item.magnet, a.get(0) + a.addOf("磁铁"));
			GSound.playSound(PAK_ASSETS.SOUND_I_MAGNET);
			break;
		case 1:
			// The fly-coin value is a coin count: 12 coins add 12*goldMul gold and 120 points
			// before the multiplier.
			int n = (int) a.get(1);
			MySettlementData.gold += n * goldMul;
			addScore(10 * n);
			break;
		case 2:
			item.big = Math.max(item.big, a.get(2) + a.addOf("变大"));
			break;
		case 3:
			item.escalator = Math.max(item.escalator, a.get(3));
			break;
		case 4:
			item.rush(a.get(4) + a.addOf("冲刺"));
			break;
		default:
			// Kind 5, and any kind above it, gives the shield.
			item.shield = Math.max(item.shield, SHIELD + a.addOf("护盾"));
		}
	}

	/** 吃到书法字 k：记入本局的 shujiaoFontNum 与存档的 fontShujia(封面的集字) */
	private void addFont(int k) {
		switch (k) {
		case 0:
			MyGamePlayData.shujiaoFontNum1++;
			break;
		case 1:
			MyGamePlayData.shujiaoFontNum2++;
			break;
		case 2:
			MyGamePlayData.shujiaoFontNum3++;
			break;
		default:
			MyGamePlayData.shujiaoFontNum4++;
		}
		// The saved count is written to record 0 straight away.
		MyData.gameData.getFontShujia()[k]++;
		GRecord.writeRecord(0, MyData.gameData);
	}

	/** 技能按钮：冷却完时用出本局角色的招牌技能(SIGN)，返回是否用出 */
	boolean useSkill() {
		MyRank.GameItem item = MyRank.gameItem;
		if (dead || over || item.skill > 0)
			return false;
		// The cooldown starts on use, so the button stays dim for 20 seconds.
		item.skill = SKILL_COOL;
		// The effect is chosen by role id in SIGN order, and every role id above 3 glides.
		switch (MyGamePlayData.role_playId) {
		case 0: // 喷火：烧毁屏幕上前方的怪物
			// The loop runs backwards because kill removes children, which shifts the later
			// indexes.
			for (int i = getChildren().size - 1; i >= 0; i--) {
				Obj o = (Obj) getChild(i);
				if ((o.kind == OBSTACLE || o.kind == BOSS) && o.getX() + o.getWidth() > X && o.getX() < GStage.WIDTH)
					kill(o);
			}
			break;
		case 1: // 护盾
			item.shield = Float.MAX_VALUE;
			break;
		case 2: // 如意魔法：前方一长排金币
			// Places 20 ground coins starting 100 pixels ahead of the player.
			coins(scroll + X + 100, GROUND - 10, 20, 0);
			break;
		case 3: // 金刚神力：变大，撞碎碰到的一切敌人
			item.big = Math.max(item.big, SKILL_TIME);
			break;
		default: // 魔力冲刺：在高处滑翔
			item.glide = SKILL_TIME;
		}
		return true;
	}

	/** 受到一次伤害：少一颗心并闪烁一阵(这时碰撞不算，有“无敌时间加倍”的技能时加倍)，没有心时失去这条命 */
	private void hurt() {
		MySettlementData.hurt++;
		GSound.playSound(PAK_ASSETS.SOUND_R_CH_DIE);
		// With one heart left, a hit goes straight to loseLife with no blink.
		hearts--;
		if (hearts <= 0) {
			loseLife();
			return;
		}
		MyData.PlayerAbility a = MyData.playerAbility;
		// Skills 1, 5 and 19 double the blink to 3 seconds instead of 1.5.
		MyRank.gameItem.blink = BLINK * (a.hasSkill(1) || a.hasSkill(5) || a.hasSkill(19) ? 2 : 1);
	}

	/** 失去一条命：有生命接力就继续向前，有终极冲刺就先飞一段，否则倒下等待复活 */
	private void loseLife() {
		GameData d = MyData.gameData;
		// Relay is tried before the last-chance rush, and each only while its used flag is unset.
		// Relay revives on the spot with a 2-second rush.
		if (!MyGamePlayData.isUseCharacter_Realy && d.getItem_relay() > 0) {
			d.addItemRelay(-1);
			MyGamePlayData.isUseCharacter_Realy = true;
			MyGamePlayData.relayTemp_role_Id = MyGamePlayData.role_playId;
			reBirth();
			MyRank.gameItem.rush(2);
			MyHit.hint("生命接力", Color.WHITE, 75);
		} else if (!MyGamePlayData.isUseCharacter_deathFly && d.getItem_deathFly() > 0) {
			d.addItemDeathFly(-1);
			MyGamePlayData.isUseCharacter_deathFly = true;
			// The 5-second rush carries the player on; when it ends, movePlayer sees
			// isDeathFlyTime and calls die.
			MyGamePlayData.isDeathFlyTime = true;
			MyRank.gameItem.rush(5);
			MyHit.hint("终极冲刺", Color.WHITE, 75);
		} else {
			die();
			return;
		}
		// The used item is saved here; the die branch returns first and saves nothing.
		GRecord.writeRecord(0, d);
	}

	private void die() {
		dead = true;
		setAnim("die");
		// dead stops act until reBirth while the screen shows the revive panel.
		rank.showRevive();
	}

	/** 复活：回到地面，心数回满，清掉眼前的怪物，前方一长排金币 */
	void reBirth() {
		// Clearing dead and refilling hearts lets act resume next frame; setting anim to null
		// forces the move animation to restart.
		dead = false;
		hearts = maxHearts;
		py = GROUND;
		vy = 0;
		jumps = 0;
		anim = null;
		// Removes obstacles and bosses on or behind the screen so revival does not land on one; a
		// boss removed here does not count as killed.
		for (int i = getChildren().size - 1; i >= 0; i--) {
			Obj o = (Obj) getChild(i);
			if ((o.kind == OBSTACLE || o.kind == BOSS) && o.getX() < GStage.WIDTH)
				o.remove();
		}
		// Thirty ground coins follow, starting 100 pixels ahead of the player.
		coins(scroll + X + 100, GROUND - 10, 30, 0);
		setAnim("move");
	}
}
