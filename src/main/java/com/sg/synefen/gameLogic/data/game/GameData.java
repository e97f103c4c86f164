/*
 * Plain serializable player save, read and written as record 0 by MyData and GRecord; it never
 * writes itself, so callers must save after changing it. Fields start with new-game values: 2000
 * gold, 20 diamonds, full power, role 0 owned at level 1, no mount or pet selected, and the first
 * normal and inferno stages open. Counters change through add methods with no bounds checks, and
 * array getters return the live arrays, which callers edit in place.
 */
package com.sg.synefen.gameLogic.data.game;

import java.util.ArrayList;

/** 玩家存档(记录0) */
public class GameData {
	/**
	 * Sizes of the per-item arrays below; RANK_NUM also caps the endless snatch level in
	 * MyData.PlayerAbility.
	 */
	public static final int ROLE_NUM = 5, MOUNT_NUM = 3, PET_NUM = 36, MAGIC_NUM = 30, RANK_NUM = 30, INFERNO_NUM = 30;
	/** 体力自动恢复的上限 */
	public static final int POWER_MAX = 10;

	/**
	 * power starts at POWER_MAX; addPower can push it above that, and MyData.runPower only
	 * restores power while it is below.
	 */
	private int gold = 2000, diamond = 20, power = POWER_MAX, roleFrag;
	/**
	 * Counts of the four in-game items, changed only through their add methods.
	 */
	private int item_shield, item_deathFly, item_relay, item_openfly;

	private String playerName = "";
	private int playerHeadId;
	/**
	 * Settings default to on; GSound checks music and sound before every play.
	 */
	private boolean music = true, sound = true, showButton = true, fluency = true, operation = true;

	/**
	 * -1 marks no mount or no pet selected; the role selection starts at 0.
	 */
	private int roleSelectId, mountSelectId = -1, petSelectId = -1;
	/**
	 * Per-role arrays are indexed by role id with length ROLE_NUM; role 0 starts purchased and
	 * every role starts at level 1.
	 */
	private int[] roleLev = { 1, 1, 1, 1, 1 };
	private int[] roleAdvance = new int[ROLE_NUM];
	private boolean[] rolePurchased = { true, false, false, false, false };
	private boolean[] roleDressed = new boolean[ROLE_NUM];
	private boolean[] roleBuyDressed = new boolean[ROLE_NUM];
	private int[] mountLev = { 1, 1, 1 };
	private boolean[] mountPurchased = new boolean[MOUNT_NUM];
	/**
	 * petSize and magicSize sit beside their lists; addPets keeps petSize equal to the list size,
	 * but magicSize changes only through its setter.
	 */
	private ArrayList<Integer> petHave = new ArrayList<Integer>();
	private int petSize;
	private ArrayList<Integer> magicHave = new ArrayList<Integer>();
	private int magicSize;
	/**
	 * Three equipped magic slots holding magic ids, -1 for an empty slot; PlayerAbility.start
	 * skips -1.
	 */
	private int[] magicSelect = { -1, -1, -1 };
	private int[] fragmentHave = new int[MAGIC_NUM];

	/** 普通关卡：rankOpen[i]==1 表示第 i+1 关已开启 */
	private int[] rankOpen = new int[RANK_NUM + 1];
	private int[] rankStar = new int[RANK_NUM];
	private int[] rankScore = new int[RANK_NUM];
	private int[] bigRankOpen = new int[3];
	/**
	 * Sized one more than INFERNO_NUM, like rankOpen, with entry 0 opened by the constructor.
	 */
	private int[] infernoOpen = new int[INFERNO_NUM + 1];
	private int[] infernoStar = new int[INFERNO_NUM];
	private int[] infernoScore = new int[INFERNO_NUM];
	private boolean[] infernoBXopen = new boolean[3];
	private int[] bigInfernoOpen = new int[3];

	private int maxDistance, maxScore, historyDistanceRoleId;

	/** 首次登陆日期(月份从1开始)，登陆天数(签到格 0~8) */
	private int firstlandingYear, firstlandingMounth, firstlandingDay, landingDays;
	/**
	 * Bought flags, claimed flags and time counters for the week and month cards, changed only
	 * through their setters.
	 */
	private boolean buyWeek, buyMonth, weekGet, monthGet;
	private int weekTime, monthTime;

	private int spendRMB, reviveNum;
	private boolean getTYLB, indianaTeach, updataJCHD;
	private boolean[] fanliGet = new boolean[4];
	private int[] fontShujia = new int[4];
	private int fontReward;
	/**
	 * moonTurntable rises by one with each addSpendRMBs call; moonFreeTurntable and
	 * dailyShowTurntable are zeroed by DailyData.clearData each new day.
	 */
	private int moonTurntable, moonFreeTurntable, dailyShowTurntable, bossEndLessBallNum;
	/** 已兑换的激活码组 */
	private boolean[] giftGet = new boolean[32];

	public GameData() {
		// Field initializers leave both open arrays all zero, so the first stage of each mode is
		// opened here.
		rankOpen[0] = 1;
		infernoOpen[0] = 1;
	}

	// 货币
	public int getGold() {
		return gold;
	}

	public void addGold(int n) {
		gold += n;
	}

	/**
	 * The plural add forms only forward to the singular ones, so either name has the same effect.
	 */
	public void addGolds(int n) {
		addGold(n);
	}

	public int getDiamond() {
		return diamond;
	}

	public void addDiamond(int n) {
		diamond += n;
	}

	public void addDiamonds(int n) {
		addDiamond(n);
	}

	public int getPower() {
		return power;
	}

	public void addPower(int n) {
		// Adds with no limit either way; the POWER_MAX cap applies only to the timed restore in
		// MyData.runPower.
		power += n;
	}

	public void addPowers(int n) {
		addPower(n);
	}

	public int getRoleFrag() {
		return roleFrag;
	}

	public void addRoleFrag(int n) {
		roleFrag += n;
	}

	public void addRoleFrags(int n) {
		addRoleFrag(n);
	}

	// 道具
	public int getItem_shield() {
		return item_shield;
	}

	public void addItemShield(int n) {
		item_shield += n;
	}

	public void addItemShields(int n) {
		addItemShield(n);
	}

	public int getItem_deathFly() {
		return item_deathFly;
	}

	public void addItemDeathFly(int n) {
		item_deathFly += n;
	}

	public void addItemDeathFlys(int n) {
		addItemDeathFly(n);
	}

	public int getItem_relay() {
		return item_relay;
	}

	public void addItemRelay(int n) {
		item_relay += n;
	}

	public void addItemRelays(int n) {
		addItemRelay(n);
	}

	public int getItem_openfly() {
		return item_openfly;
	}

	public void addItemOpenFly(int n) {
		item_openfly += n;
	}

	public void addItemOpenFlys(int n) {
		addItemOpenFly(n);
	}

	// 玩家信息与设置
	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String s) {
		playerName = s;
	}

	public int getPlayerHeadId() {
		return playerHeadId;
	}

	public void setPlayerHeadId(int i) {
		playerHeadId = i;
	}

	public boolean isMusic() {
		return music;
	}

	public void setMusic(boolean b) {
		music = b;
	}

	public boolean isSound() {
		return sound;
	}

	public void setSound(boolean b) {
		sound = b;
	}

	public boolean isShowButton() {
		return showButton;
	}

	public void setShowButton(boolean b) {
		showButton = b;
	}

	public boolean isFluency() {
		return fluency;
	}

	public void setFluency(boolean b) {
		fluency = b;
	}

	public boolean isOperation() {
		return operation;
	}

	public void setOperation(boolean b) {
		operation = b;
	}

	// 角色
	public int getRoleSelectId() {
		return roleSelectId;
	}

	public void setRoleSelectId(int i) {
		roleSelectId = i;
	}

	public int[] getRoleLev() {
		return roleLev;
	}

	public void addRoleLevs(int roleId, int n) {
		// roleId indexes roleLev directly, so an id outside 0..4 throws
		// ArrayIndexOutOfBoundsException; the same holds for the other per-role setters.
		roleLev[roleId] += n;
	}

	public int[] getRoleAdvance() {
		return roleAdvance;
	}

	public void addRoleAdvances(int roleId) {
		// The advance stage selects which skill tier PlayerAbility.start uses, so it must stay
		// within 0..3 for the four tiers of MyCharacter.
		roleAdvance[roleId]++;
	}

	public boolean[] getRolePurchased() {
		return rolePurchased;
	}

	public void setRolePurchased(int roleId, boolean b) {
		rolePurchased[roleId] = b;
	}

	public boolean[] getRoleDressed() {
		return roleDressed;
	}

	public void setRoleDressed(int roleId, boolean b) {
		roleDressed[roleId] = b;
	}

	public boolean[] getRoleBuyDressed() {
		return roleBuyDressed;
	}

	public void setRoleBuyDressed(int roleId, boolean b) {
		roleBuyDressed[roleId] = b;
	}

	// 坐骑
	public int getMountSelectId() {
		return mountSelectId;
	}

	public void setMountSelectId(int i) {
		mountSelectId = i;
	}

	public int[] getMountLev() {
		return mountLev;
	}

	public void addMountLevs(int mountId, int n) {
		mountLev[mountId] += n;
	}

	public boolean[] getMountPurchased() {
		return mountPurchased;
	}

	public void setMountPurchased(int mountId, boolean b) {
		mountPurchased[mountId] = b;
	}
	public boolean isGetAllMount() {
		// True only when every flag in mountPurchased is set; with MOUNT_NUM 3, all three mounts
		// must be bought.
		for (boolean b : mountPurchased)
			if (!b)
				return false;
		return true;
	}

	// 宠物
	public int getPetSelectId() {
		return petSelectId;
	}

	public void setPetSelectId(int i) {
		petSelectId = i;
	}

	public ArrayList<Integer> getPetHave() {
		return petHave;
	}

	public int getPetSize() {
		return petSize;
	}

	public void setPetSize(int n) {
		petSize = n;
	}
	/** 获得宠物(已拥有则不重复) */
	public void addPets(int petId) {
		// contains on an Integer list compares by value after boxing petId, so a repeated id is
		// ignored and petSize stays unchanged.
		if (!petHave.contains(petId)) {
			petHave.add(petId);
			petSize = petHave.size();
		}
	}

	public boolean isGetAllPet() {
		// Counts owned pets against PET_NUM, so 36 distinct pets added through addPets make this
		// true.
		return petHave.size() >= PET_NUM;
	}

	// 法宝
	public ArrayList<Integer> getMagicHave() {
		return magicHave;
	}

	public int getMagicSize() {
		return magicSize;
	}

	public void setMagicSize(int n) {
		magicSize = n;
	}

	public int[] getMagicSelect() {
		return magicSelect;
	}

	public int[] getFragmentHave() {
		return fragmentHave;
	}

	// 关卡
	public int[] getRankOpen() {
		return rankOpen;
	}

	public int[] getRankStar() {
		return rankStar;
	}

	public int[] getRankScore() {
		return rankScore;
	}

	public int[] getBigRankOpen() {
		return bigRankOpen;
	}

	public int[] getInfernoOpen() {
		return infernoOpen;
	}

	public int[] getInfernoStar() {
		return infernoStar;
	}

	public int[] getInfernoScore() {
		return infernoScore;
	}

	public boolean[] getInfernoBXopen() {
		return infernoBXopen;
	}

	public int[] getBigInfernoOpen() {
		return bigInfernoOpen;
	}

	// 无尽记录
	public int getMaxDistance() {
		return maxDistance;
	}

	public void setMaxDistance(int n) {
		maxDistance = n;
	}

	public int getMaxScore() {
		return maxScore;
	}

	public void setMaxScore(int n) {
		maxScore = n;
	}

	public void setHistoryDistanceRoleId(int i) {
		historyDistanceRoleId = i;
	}

	// 登陆日期与月卡
	public int getFirstlandingYear() {
		return firstlandingYear;
	}

	public void setFirstlandingYear(int n) {
		firstlandingYear = n;
	}

	public int getFirstlandingMounth() {
		return firstlandingMounth;
	}

	public void setFirstlandingMounth(int n) {
		firstlandingMounth = n;
	}

	public int getFirstlandingDay() {
		return firstlandingDay;
	}

	public void setFirstlandingDay(int n) {
		firstlandingDay = n;
	}

	public int getLandingDays() {
		return landingDays;
	}

	public void setLandingDays(int n) {
		landingDays = n;
	}

	public boolean isBuyWeek() {
		return buyWeek;
	}

	public void setBuyWeek(boolean b) {
		buyWeek = b;
	}

	public boolean isBuyMonth() {
		return buyMonth;
	}

	public void setBuyMonth(boolean b) {
		buyMonth = b;
	}

	public boolean isWeekGet() {
		return weekGet;
	}

	public void setWeekGet(boolean b) {
		weekGet = b;
	}

	public boolean isMonthGet() {
		return monthGet;
	}

	public void setMonthGet(boolean b) {
		monthGet = b;
	}

	public int getWeekTime() {
		return weekTime;
	}

	public void setWeekTime(int n) {
		weekTime = n;
	}

	public int getMonthTime() {
		return monthTime;
	}

	public void setMonthTime(int n) {
		monthTime = n;
	}

	// 充值与活动
	public int getSpendRMB() {
		return spendRMB;
	}
	/** 记录消费(元)，每次消费送一次转盘机会 */
	public void addSpendRMBs(int yuan) {
		// Every call grants one turntable chance regardless of the amount, so two purchases of 6
		// add 12 to spendRMB and 2 to moonTurntable.
		spendRMB += yuan;
		moonTurntable++;
	}

	public int getReviveNum() {
		return reviveNum;
	}

	public void addReviveNum() {
		// Revives accumulate as a running total; nothing in this class resets it.
		reviveNum++;
	}

	public boolean isGetTYLB() {
		return getTYLB;
	}

	public void setGetTYLB(boolean b) {
		getTYLB = b;
	}

	public boolean isIndianaTeach() {
		return indianaTeach;
	}

	public void setIndianaTeach(boolean b) {
		indianaTeach = b;
	}

	public boolean isUpdataJCHD() {
		return updataJCHD;
	}

	public boolean[] getFanliGet() {
		return fanliGet;
	}

	public int[] getFontShujia() {
		return fontShujia;
	}

	public int getFontReward() {
		return fontReward;
	}

	public void setFontReward(int n) {
		fontReward = n;
	}

	public int getMoonTurntable() {
		return moonTurntable;
	}

	public void setMoonTurntable(int n) {
		moonTurntable = n;
	}

	public int getMoonFreeTurntable() {
		return moonFreeTurntable;
	}

	public void setMoonFreeTurntable(int n) {
		moonFreeTurntable = n;
	}

	public void setDailyShowTurntable(int n) {
		dailyShowTurntable = n;
	}

	public int getBossEndLessBallNum() {
		return bossEndLessBallNum;
	}

	public boolean[] getGiftGet() {
		return giftGet;
	}
}
