/*
 * Static hub for game data. loadRecord replaces the save objects with records 0 to 3 from GRecord,
 * or with fresh ones when a record is missing. loadTables parses the JSON tables under data/ into
 * the static lists and id-keyed maps of the row classes. runPower is a per-frame timer that
 * restores power and writes record 0. PlayerAbility turns the chosen role, mount, pet, magic and
 * their skill texts into per-run stats from MyGamePlayData, the save and the tables, so both loads
 * must finish before it is used.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.badlogic.gdx.utils.Json;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/** 游戏数据：存档与数据表 */
public class MyData {
	/** 每恢复一点体力的秒数 */
	public static final int POWER_TIME = 300;

	// 存档
	public static GameData gameData = new GameData();
	public static MyAchieventData achieventData = new MyAchieventData();
	public static DailyData dailyData = new DailyData();
	public static TeachData teach = new TeachData();
	/**
	 * Not read from any record: loadRecord leaves it as is, and start rebuilds its skill state for
	 * each run.
	 */
	public static PlayerAbility playerAbility = new PlayerAbility();
	/** 距下一点体力恢复的秒数 */
	public static float runTime = POWER_TIME;

	// 数据表
	public static ArrayList<RoleSkill> roleSkillData = new ArrayList<RoleSkill>();
	public static ArrayList<InfernoPlace> infernoMapPlace = new ArrayList<InfernoPlace>();
	/** 按关卡序号(从1开始) */
	public static HashMap<Integer, GeneralModeTask> generalModeTaskData = new HashMap<Integer, GeneralModeTask>();
	public static HashMap<Integer, InfernoTask> infernoTaskTaskData = new HashMap<Integer, InfernoTask>();
	/** 剧情，-1 为开场剧情 */
	public static HashMap<Integer, PlotData> plotData = new HashMap<Integer, PlotData>();

	/** 读取存档，没有的记录为新游戏 */
	public static void loadRecord() {
		GameData g = GRecord.readRecord(0, GameData.class);
		gameData = g != null ? g : new GameData();
		MyAchieventData a = GRecord.readRecord(1, MyAchieventData.class);
		achieventData = a != null ? a : new MyAchieventData();
		DailyData d = GRecord.readRecord(2, DailyData.class);
		dailyData = d != null ? d : new DailyData();
		TeachData t = GRecord.readRecord(3, TeachData.class);
		teach = t != null ? t : new TeachData();
		// Restarting the timer on load means progress toward the next power point is not carried
		// across a reload.
		runTime = POWER_TIME;
		// Rankings are computed after gameData is replaced, because the endless ranking uses the
		// loaded max score.
		MyGamePlayData.generalRanking = MyUITools.getGeneralRanking();
		MyGamePlayData.endlessRanking = MyUITools.getEndlessRanking(gameData.getMaxScore());
	}

	/** 读取 data/ 下的全部数据表 */
	public static void loadTables() {
		Json json = new Json();
		MyCharacter.roleData = list(json, "roles", MyCharacter.class);
		MyMount.mountData = list(json, "mounts", MyMount.class);
		MyPet.petData = list(json, "pets", MyPet.class);
		MyMagic.magicData = list(json, "magics", MyMagic.class);
		MyClothe.clotheData = list(json, "clothes", MyClothe.class);
		MyLuck.luckData = list(json, "lucks", MyLuck.class);
		MyOpenWish.openWish = list(json, "wishes", MyOpenWish.WishData.class);
		roleSkillData = list(json, "skills", RoleSkill.class);
		infernoMapPlace = list(json, "infernoPlaces", InfernoPlace.class);
		// Maps are cleared before refilling, so a second load drops ids missing from the new
		// files; a duplicate id keeps the last row.
		generalModeTaskData.clear();
		for (GeneralModeTask t : list(json, "generalTasks", GeneralModeTask.class))
			generalModeTaskData.put(t.id, t);
		infernoTaskTaskData.clear();
		for (InfernoTask t : list(json, "infernoTasks", InfernoTask.class))
			infernoTaskTaskData.put(t.id, t);
		plotData.clear();
		for (PlotData p : list(json, "plots", PlotData.class))
			plotData.put(p.id, p);
	}

	@SuppressWarnings("unchecked")
	private static <T> ArrayList<T> list(Json json, String name, Class<T> type) {
		// Parses the named file under the data path as a list whose elements are of the given
		// type; the raw ArrayList class makes the cast unchecked.
		return json.fromJson(ArrayList.class, type, GRes.readTextFile(GRes.getDataPath(name + ".json")));
	}

	/** 体力恢复计时，每帧调用 */
	public static void runPower(float delta) {
		// At or above the cap the timer is held at a full interval, so after power is spent the
		// next point takes the whole 300 seconds.
		if (gameData.getPower() >= GameData.POWER_MAX) {
			runTime = POWER_TIME;
			return;
		}
		runTime -= delta;
		if (runTime <= 0) {
			gameData.addPower(1);
			// Adding rather than resetting carries the overshoot, so runTime -0.2 becomes 299.8;
			// only one point is restored per call, even when delta exceeds 300.
			runTime += POWER_TIME;
			GRecord.writeRecord(0, gameData);
		}
	}

	/** 技能 */
	public static class RoleSkill {
		private int id;
		/** 图标名(不含 .png)，"0" 为无图标；imgName1 为未解锁图标 */
		private String imgName, imgName1;
		private String info;

		public int getId() {
			return id;
		}

		public String getImgName() {
			return imgName;
		}

		public String getImgName1() {
			return imgName1;
		}

		public String getInfo() {
			return info;
		}
	}

	/** 炼狱地图关卡位置，imgName 为按钮样式 0~2 */
	public static class InfernoPlace {
		private int x, y;
		private String imgName;

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}

		public String getImgName() {
			return imgName;
		}
	}

	/** 任务种类：说明与单位 */
	public enum TaskType {
		/**
		 * info is the task wording and company the unit shown after the target; NoHurt and Boss
		 * have no unit.
		 */
		Distance("跑到", "米"), Score("分数达到", "分"), Gold("收集金币", "个"), Monster("击败怪物", "个"),
		Item("吃到道具", "个"), Chest("获得宝箱", "个"), NoHurt("不受伤通关", ""), Boss("击败BOSS", "");

		private final String info, company;

		TaskType(String info, String company) {
			this.info = info;
			this.company = company;
		}

		public String getInfo() {
			return info;
		}

		public String getCompany() {
			return company;
		}
	}

	/** 普通关卡任务：长度、分数与第三个任务 */
	public static class GeneralModeTask {
		private int id, length, score, target;
		private TaskType type;

		public GeneralModeTask() {
		}

		/** 只有长度的任务（炼狱关卡的复活界面读取剩余距离） */
		public GeneralModeTask(int length) {
			this.length = length;
		}

		public int getLength() {
			return length;
		}

		public int getScore() {
			return score;
		}

		public TaskType getType() {
			return type;
		}

		public int getTarget() {
			return target;
		}
	}

	/** 炼狱关卡任务：指定角色/坐骑/宠物(-1 为无)、三个任务与两个奖励 */
	public static class InfernoTask {
		private int id, length;
		private MyConstant.PlayMode playMode;
		/**
		 * Mount and pet default to -1, so a row that leaves them out means none.
		 */
		private int roleID, mountID = -1, petID = -1;
		private TaskType taskType1, taskType2, taskType3;
		private int target1, target2, target3;
		private MyReward.reward rewardType1, rewardType2;
		private int rewardNum1, rewardNum2;

		public int getLength() {
			return length;
		}

		public MyConstant.PlayMode getPlayMode() {
			return playMode;
		}

		public int getRoleID() {
			return roleID;
		}

		public int getMountID() {
			return mountID;
		}

		public int getPetID() {
			return petID;
		}

		public TaskType getTaskType1() {
			return taskType1;
		}

		public TaskType getTaskType2() {
			return taskType2;
		}

		public TaskType getTaskType3() {
			return taskType3;
		}

		public int getTarget1() {
			return target1;
		}

		public int getTarget2() {
			return target2;
		}

		public int getTarget3() {
			return target3;
		}

		public MyReward.reward getRewardType1() {
			return rewardType1;
		}

		public MyReward.reward getRewardType2() {
			return rewardType2;
		}

		public int getRewardNum1() {
			return rewardNum1;
		}

		public int getRewardNum2() {
			return rewardNum2;
		}
	}

	/** 剧情 */
	public static class PlotData {
		public int id;
		public PlotElement[] plotElement;
	}

	/** 一句剧情：imgtype 0 为角色(imgname 为 roleInset 序号)，否则 imgname 为图片；weizhi 0 左 1 右 */
	public static class PlotElement {
		public byte imgtype;
		public String imgname;
		public byte weizhi;
		public String name;
		public String font;
	}

	/** 玩家当前能力：本局角色、坐骑(各按其等级)与宠物的能力之和，本局起作用的技能，心数与夺宝 */
	public static class PlayerAbility {
		/** 技能说明里的“磁铁时间+N秒”“分数加成+N%”一类 */
		private static final Pattern ADD = Pattern.compile("(..)(?:时间|加成)\\+(\\d+)");
		/** 本局起作用的技能 id */
		private final ArrayList<Integer> skills = new ArrayList<Integer>();
		/** 技能的时间与百分比加成，按“磁铁”“冲刺”“变大”“护盾”“分数”“金币”累加 */
		private final HashMap<String, Float> add = new HashMap<String, Float>();

		/** 开局(本局的角色、坐骑与宠物定下后)：角色进阶阶段的技能、坐骑的技能与装备的法宝的技能(专属法宝只在其角色上) */
		public void start() {
			// Both are cleared so nothing from the previous run carries into this one.
			skills.clear();
			add.clear();
			int r = MyGamePlayData.role_playId, m = MyGamePlayData.mount_playId;
			MyCharacter c = MyCharacter.roleData.get(r);
			// The advance stage from the save indexes these four tiers, so stage 2 adds only
			// skill2, not the lower tiers.
			int[][] tiers = { c.getSkill0(), c.getSkill1(), c.getSkill2(), c.getSkill3() };
			addSkills(tiers[gameData.getRoleAdvance()[r]]);
			if (m != -1)
				addSkills(MyMount.mountData.get(m).getLvSkill0());
			for (int id : gameData.getMagicSelect()) {
				MyMagic magic = id == -1 ? null : MyMagic.magicData.get(id);
				// A belong id of -1 lets any role use the magic; otherwise it needs the role being
				// played.
				if (magic != null && (magic.getBelongRoleID() == -1 || magic.getBelongRoleID() == r))
					addSkills(magic.getSkill());
			}
		}

		private void addSkills(int[] ids) {
			for (int id : ids) {
				// The id is recorded even when its text has no bonus, so hasSkill works for
				// effect-only skills; a repeated id adds its bonus twice.
				skills.add(id);
				Matcher t = ADD.matcher(roleSkillData.get(id).getInfo());
				if (t.find())
					add.put(t.group(1), addOf(t.group(1)) + Integer.parseInt(t.group(2)));
			}
		}

		public boolean hasSkill(int id) {
			return skills.contains(id);
		}

		/** 技能加成：name 为“磁铁”“冲刺”“变大”“护盾”(秒)或“分数”“金币”(%) */
		public float addOf(String name) {
			Float v = add.get(name);
			return v == null ? 0 : v;
		}

		/** 能力 i(0 磁铁、1 飞币、2 变大、3 扶梯、4 冲刺、5 猎杀)：角色与坐骑按其等级的值加宠物的时长；宠物的飞币为倍数 */
		public float get(int i) {
			int m = MyGamePlayData.mount_playId, p = MyGamePlayData.pet_playId;
			// MyUITools.role and mount give the level-based value of ability i; the mount term is
			// 0 when no mount is chosen.
			float v = MyUITools.role(MyGamePlayData.role_playId, MyGamePlayData.role_playLv, i)
					+ (m == -1 ? 0 : MyUITools.mount(m, MyGamePlayData.mount_playLv, i));
			if (p == -1)
				return v;
			MyPet pet = MyPet.petData.get(p);
			// Hunt has no pet term, so pv[5] is 0. For fly coins the pet value multiplies (base 4
			// with pet 0.5 gives 6); the others add.
			float[] pv = { pet.getMagnetTime(), pet.getFlyCionMultiple(), pet.getPowerTime(), pet.getEscalatorTime(), pet.getRushTime(), 0 };
			return i == 1 ? v * (1 + pv[1]) : v + pv[i];
		}

		/** 本局角色的心数(生命)，同 MyCharacterStatus：初始血量，每到一个加心等级多一颗 */
		public int getHeartNums() {
			MyCharacter c = MyCharacter.roleData.get(MyGamePlayData.role_playId);
			int n = c.getHpMin();
			// Levels are compared with >=, so reaching exactly a listed level already adds its
			// heart.
			for (int lev : c.getHpLevAdd())
				if (MyGamePlayData.role_playLv >= lev)
					n++;
			return n;
		}

		/** 抓宝箱时完美一抓的伤害：基础 25，加上本局角色与坐骑猎杀值的一半 */
		public float getSnatchPercent() {
			// For example, a combined hunt value of 10 gives 25 + 5 = 30.
			return 25 + get(5) / 2;
		}

		/** 夺宝的等级(宝箱血条 100 + 20 x 等级)：普通关卡序号、炼狱关卡序号，无尽为每跑 500 米(宝箱的间隔)一级，至多普通关卡数 */
		public int getSnatchLevel() {
			switch (MyGamePlayData.modeType) {
			case inferno:
				return MyGamePlayData.infernoRankID;
			case endLess:
				// Integer division: 1200 meters gives 1200/500 + 1 = 3, and from 14500 meters on
				// the level stays at 30.
				return Math.min(GameData.RANK_NUM, MyGamePlayData.distance / 500 + 1);
			default:
				return MyGamePlayData.generalModeRankID;
			}
		}
	}
}
