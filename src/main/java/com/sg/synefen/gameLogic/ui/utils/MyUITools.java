/*
 * Static UI helpers shared by screens: screen navigation that builds a new screen for each switch,
 * name and image tables read by index, fixed texts and colours, abilities and bonuses scaled by
 * level, ranking numbers and day counting. The tables are plain public arrays, so an index outside
 * a table's length throws ArrayIndexOutOfBoundsException. The level-scaled getters for characters
 * and mounts run through one linear interpolation between the first and last level. The date
 * helpers read, and judgeWhatDay also updates, the login fields in MyData.gameData.
 */
package com.sg.synefen.gameLogic.ui.utils;

import java.util.ArrayList;
import java.util.Calendar;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GScreen;
import com.sg.synefen.gameLogic.data.game.MyCharacter;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyMount;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.screen.*;

/** 界面工具：界面编号与返回记录、资源名表、颜色、能力计算、日期 */
public class MyUITools {
	/**
	 * Each constant has a case in getScreen except MyCover, which is reached through the default
	 * branch.
	 */
	public enum ScreenID {
		MyZhongGao, MyCover, Mydisplay, MyNoramlMap, MyInferno, MyGamePrepare, MyLoading, MyRank, MyRole, MyPet,
		MyMount, MyMagic, MyMagicBook, MyFragment, MyTreasure, MyShop, MyTask, MyProp, MyCornucopia
	}

	public static ScreenID screenCurrentID, screenLastID;
	public static int screenIndex;
	/** 返回记录，栈顶为当前界面 */
	public static ArrayList<ScreenID> list_screen = new ArrayList<ScreenID>();

	/** 新手引导未完成时封面不弹退出框 */
	public static boolean isTeachFinished = true;
	/** 拖动判定距离(像素) */
	public static float dragFlag = 10;

	// 骨骼动画名
	/** 角色展示：0~4 为角色，+5 为换装后 */
	public static String[] roleInset = { "renwu01qiwa", "renwu05xiezi", "renwu07shejing", "renwu03jingangwa",
			"renwu05hudie", "renwu02qiwaPF", "renwu10xieziPF", "renwu08shejingPF", "renwu04jingangwaPF",
			"renwu06hudiePF" };
	/** 角色游戏中骨骼前缀，加 skin0/skin1(换装) */
	public static String[] roleSkin = { "qiwa", "xiezidawang", "shejing", "jingangwa", "hudie" };
	public static String[] mountInset = { "ZQhulu", "ZQxiongmao", "ZQqilin" };
	public static String[] mountSpine = { "hulu", "xiongmao", "qilin" };
	public static String[] bossSpine = { "boss_wugong", "boss_bihu", "hamo", "boss_jinchibang", "boss_qianjilaoren",
			"jiuweihu" };

	// 图片 id(PAK_ASSETS.imageNameStr)
	public static int[] headRoleID = { PAK_ASSETS.IMG_CHARACTER112, PAK_ASSETS.IMG_CHARACTER113,
			PAK_ASSETS.IMG_CHARACTER114, PAK_ASSETS.IMG_CHARACTER115, PAK_ASSETS.IMG_CHARACTER116,
			PAK_ASSETS.IMG_CHARACTER118, PAK_ASSETS.IMG_CHARACTER120, PAK_ASSETS.IMG_CHARACTER121 };
	public static int[] roleName = { PAK_ASSETS.IMG_CHARACTER122, PAK_ASSETS.IMG_CHARACTER123,
			PAK_ASSETS.IMG_CHARACTER124, PAK_ASSETS.IMG_CHARACTER125, PAK_ASSETS.IMG_CHARACTER127 };
	/** 进阶阶段 0~3 */
	public static int[] roleLev = { PAK_ASSETS.IMG_CHARACTER128, PAK_ASSETS.IMG_CHARACTER129,
			PAK_ASSETS.IMG_CHARACTER130, PAK_ASSETS.IMG_CHARACTER131 };
	public static int[] clothes = { PAK_ASSETS.IMG_CHARACTER132, PAK_ASSETS.IMG_CHARACTER133,
			PAK_ASSETS.IMG_CHARACTER126, PAK_ASSETS.IMG_CHARACTER140, PAK_ASSETS.IMG_CHARACTER141 };
	public static int[] roleBelong = { PAK_ASSETS.IMG_CHARACTER142, PAK_ASSETS.IMG_CHARACTER143,
			PAK_ASSETS.IMG_CHARACTER144, PAK_ASSETS.IMG_CHARACTER57, PAK_ASSETS.IMG_CHARACTER58 };
	public static int[] mountName = { PAK_ASSETS.IMG_CHARACTER59, PAK_ASSETS.IMG_CHARACTER60,
			PAK_ASSETS.IMG_CHARACTER74 };
	/** 法宝品级 0~2 */
	public static int[] magicLev = { PAK_ASSETS.IMG_FABAO18, PAK_ASSETS.IMG_FABAO19, PAK_ASSETS.IMG_FABAO20 };
	/** 宠物种类 0~5 */
	public static int[] petInset = { PAK_ASSETS.IMG_PET15, PAK_ASSETS.IMG_PET16, PAK_ASSETS.IMG_PET17,
			PAK_ASSETS.IMG_PET18, PAK_ASSETS.IMG_PET19, PAK_ASSETS.IMG_PET20 };
	public static int[] petName = { PAK_ASSETS.IMG_PET21, PAK_ASSETS.IMG_PET22, PAK_ASSETS.IMG_PET23,
			PAK_ASSETS.IMG_PET24, PAK_ASSETS.IMG_PET25, PAK_ASSETS.IMG_PET26 };
	/** 宠物等级 1~4 */
	public static int[] petLevel = { PAK_ASSETS.IMG_PET27, PAK_ASSETS.IMG_PET29, PAK_ASSETS.IMG_PET30,
			PAK_ASSETS.IMG_PET31 };

	// 文字
	public static String[] roleString = { "七娃", "蝎子大王", "金蛇夫人", "葫芦金刚", "蝴蝶妹妹" };
	public static String[] petNames = { "穿山甲", "蜜蜂", "刺猬", "夜枭", "九色鹿", "九尾狐" };
	public static String gameHelp = "点击屏幕跳跃，空中再点可以连跳。\n"
			+ "碰到怪物失去爱心，用完后可以复活。\n"
			+ "道具有磁铁、冲刺、护盾、变大等。\n"
			+ "宝箱出现时看准时机点击抢夺宝箱。\n"
			+ "完成关卡任务得星，集星解锁新的大关。\n"
			+ "炼狱关卡使用指定角色，无尽模式比距离。\n"
			+ "金币升级角色、坐骑，过关更轻松。";
	public static String gameName = "游戏名称：葫芦传说";
	public static String gameType = "游戏类型：休闲跑酷";
	public static String gameProducer = "开发商：示例工作室";
	public static String contactNums = "客服电话：4000000000";
	public static String rewardGet = "完成任务可获得";
	public static String treasureTitle = "秘宝";
	public static String gameReturnMain = "是否返回主菜单?";

	// 颜色
	public static Color color_text = new Color(1, 1, 1, 1);
	public static Color color_text1 = new Color(1, 0.85f, 0.3f, 1);
	public static Color color_text3 = new Color(0.4f, 0.2f, 0.05f, 1);
	public static Color color_text4 = new Color(0.5f, 0.25f, 0.05f, 1);
	public static Color color_text5 = new Color(1, 0.9f, 0.2f, 1);
	public static Color color_text6 = new Color(0.9f, 0.9f, 0.8f, 1);
	public static Color color_text7 = new Color(0.3f, 1, 0.3f, 1);
	public static Color color_number = new Color(1, 0.8f, 0, 1);
	public static Color color_price = new Color(1, 1, 0, 1);
	public static Color color_magic = new Color(1, 0.6f, 0.1f, 1);
	public static Color color_point = new Color(1, 0.9f, 0.3f, 1);
	public static Color color_triangle = new Color(1, 0.7f, 0.1f, 0.5f);

	/** 切换到 id 对应的界面 */
	public static void goBack(GScreen screen, ScreenID id) {
		// A new screen object is built on every call, so the target screen starts from its own
		// initial state.
		screen.setScreen(getScreen(id));
	}

	/**
	 * A null id throws NullPointerException at the enum switch; any listed id without a case falls
	 * through to the cover screen.
	 */
	private static GScreen getScreen(ScreenID id) {
		switch (id) {
		case MyZhongGao: return new MyZhongGaoScreen();
		case Mydisplay: return new MyDisplayScreen();
		case MyNoramlMap: return new MyNormalMapScreen();
		case MyInferno: return new MyInfernoMapScreen();
		case MyGamePrepare: return new MyGamePrepareScreen();
		case MyLoading: return new MyloadingScreen();
		case MyRank: return new MyRank();
		case MyRole: return new MyRoleScreen();
		case MyPet: return new MyPetScreen();
		case MyMount: return new MyMountScreen();
		case MyMagic: return new MyMagicScreen();
		case MyMagicBook: return new MyMagicBookScreen();
		case MyFragment: return new MyFragmentScreen();
		case MyTreasure: return new MyTreasureScreen();
		case MyShop: return new MyShopScreen();
		case MyTask: return new MyTaskScreen();
		case MyProp: return new MyPropScreen();
		case MyCornucopia: return new MyCornucopiaScreen();
		default: return new MyCoverScreen();
		}
	}

	/** 游戏中角色骨骼名 */
	public static String getRoleName(int roleId) {
		// Role 2 with its dressed flag set gives "shejingskin1"; unset gives "shejingskin0".
		return roleSkin[roleId] + (MyData.gameData.getRoleDressed()[roleId] ? "skin1" : "skin0");
	}

	/** 随机玩家名 */
	public static String getMyName() {
		String[] a = { "快乐的", "勇敢的", "聪明的", "飞奔的", "无敌的", "可爱的", "神秘的", "调皮的" };
		String[] b = { "葫芦娃", "小金刚", "穿山甲", "小蜜蜂", "九色鹿", "小刺猬", "夜枭", "小狐狸" };
		// MathUtils.random(n) includes n, so each pick covers the whole array, for 8 × 8 = 64
		// possible names.
		return a[MathUtils.random(a.length - 1)] + b[MathUtils.random(b.length - 1)];
	}

	public static boolean isTeachFinish() {
		return MyData.teach.isPlayGame();
	}

	// 排名：越小越好
	public static int getEndlessRanking(int score) {
		// Integer division by 10: a score of 5000 ranks 9999 - 500 = 9499, and any score from
		// 99980 up ranks 1.
		return Math.max(1, 9999 - score / 10);
	}

	public static int getGeneralRanking() {
		int score = 0;
		for (int s : MyData.gameData.getRankScore())
			score += s;
		// The total of all stored rank scores is divided by 20: a total of 40000 ranks 7999, and
		// totals from 199960 up rank 1.
		return Math.max(1, 9999 - score / 20);
	}

	// 日期
	/** 今天是否为记录的登陆日；新的一天(已有记录日期时)签到天数加一 */
	public static boolean judgeWhatDay() {
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from 0 while the stored month counts from 1, hence the +1.
		boolean today = c.get(Calendar.YEAR) == MyData.gameData.getFirstlandingYear()
				&& c.get(Calendar.MONTH) + 1 == MyData.gameData.getFirstlandingMounth()
				&& c.get(Calendar.DAY_OF_MONTH) == MyData.gameData.getFirstlandingDay();
		// A stored year of 0 means no date has been recorded, so nothing is added. The stored date
		// is not changed here, so each call on another day adds one, and % 9 wraps the count from
		// 8 back to 0.
		if (!today && MyData.gameData.getFirstlandingYear() != 0)
			MyData.gameData.setLandingDays((MyData.gameData.getLandingDays() + 1) % 9);
		return today;
	}

	/** 从记录日期(月份从1开始)到 now 经过的天数 */
	public static int checkDay(Calendar now, int year, int month, int day) {
		if (year == 0)
			return 0;
		Calendar c = Calendar.getInstance();
		// clear() drops the time fields, so both calendars hold midnight of their dates and only
		// whole days differ.
		c.clear();
		c.set(year, month - 1, day);
		Calendar n = Calendar.getInstance();
		n.clear();
		n.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
		// Rounding the millisecond difference over a day absorbs 23- or 25-hour days at
		// daylight-saving changes; a stored date one day before now gives 1, and a stored date
		// after now gives a negative count.
		return (int) Math.round((n.getTimeInMillis() - c.getTimeInMillis()) / 86400000.0);
	}

	// 能力：按 1 级到满级线性增长
	private static float ability(float[] min, float[] max, int levelMax, int lev, int i) {
		// Example: min 10, max 30, levelMax 5, lev 3 gives 10 + 20 × 2 / 4 = 20. Levels above
		// levelMax give max, and a levelMax of 1 returns min for lev 1 without dividing by zero.
		// Level 0 would extrapolate below min.
		return min[i] + (max[i] - min[i]) * (Math.min(lev, levelMax) - 1) / Math.max(1, levelMax - 1);
	}

	/** 角色在 lev 级的能力 i：0 磁铁、1 飞币、2 变大、3 扶梯、4 冲刺、5 猎杀 */
	public static float role(int roleId, int lev, int i) {
		MyCharacter c = MyCharacter.roleData.get(roleId);
		// The character's own levelMax caps lev, so different characters reach their max at
		// different levels.
		return ability(c.getAbility(), c.getAbilityMax(), c.getLevelMax(), lev, i);
	}

	/** 坐骑在 lev 级的能力 i，同 role */
	public static float mount(int mountId, int lev, int i) {
		MyMount m = MyMount.mountData.get(mountId);
		return ability(m.getAbility(), m.getAbilityMax(), m.getLevelMax(), lev, i);
	}

	/**
	 * Each of the six getters below fixes one ability index of role, and the mount getters do the
	 * same through mount.
	 */
	public static float getMagnet(int roleId, int lev) {
		return role(roleId, lev, 0);
	}

	public static float getFlyCoin(int roleId, int lev) {
		return role(roleId, lev, 1);
	}

	public static float getBig(int roleId, int lev) {
		return role(roleId, lev, 2);
	}

	public static float getEscalator(int roleId, int lev) {
		return role(roleId, lev, 3);
	}

	public static float getRush(int roleId, int lev) {
		return role(roleId, lev, 4);
	}

	public static float getHunt(int roleId, int lev) {
		return role(roleId, lev, 5);
	}

	public static float getMountMagnet(int mountId, int lev) {
		return mount(mountId, lev, 0);
	}

	public static float getMountFlyCoin(int mountId, int lev) {
		return mount(mountId, lev, 1);
	}

	public static float getMountBig(int mountId, int lev) {
		return mount(mountId, lev, 2);
	}

	public static float getMountEscalator(int mountId, int lev) {
		return mount(mountId, lev, 3);
	}

	public static float getMountRush(int mountId, int lev) {
		return mount(mountId, lev, 4);
	}

	public static float getMountHunt(int mountId, int lev) {
		return mount(mountId, lev, 5);
	}

	/** 分数加成(%)：等级加成，roleId 为 -1 时不含角色自带加成 */
	public static float getScore(int roleId, int lev) {
		// Level 7 gives 3.5, plus the character's own score bonus; roleId -1 leaves just the 3.5.
		return lev / 2f + (roleId < 0 ? 0 : MyCharacter.roleData.get(roleId).getScore());
	}

	/** 金币加成(%) */
	public static float getGold(int roleId, int lev) {
		// Same level term as getScore, with the character's gold bonus in place of its score
		// bonus.
		return lev / 2f + (roleId < 0 ? 0 : MyCharacter.roleData.get(roleId).getGold());
	}
}
