/*
 * Shows two pages of task rows, daily counters and achievements, and pays each finished row's
 * reward once. init builds the panel through getGroup, whose showTab(0) fills the list, and then
 * listens for taps: a tab name switches pages, and "get" plus a row index claims that row. The tab
 * field decides which table, progress source, claim-flag array and save record every helper uses,
 * so they all follow whatever showTab last set. The task table is parsed from JSON once and kept
 * in a static field for every later dialog.
 */
package com.sg.synefen.gameLogic.ui.group.dialog;

import com.sg.synefen.core.assets.PAK_ASSETS;
import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Json;
import com.sg.synefen.core.actor.MyImage;
import com.sg.synefen.core.actor.MyImgButton;
import com.sg.synefen.core.assets.GRes;
import com.sg.synefen.core.assets.MyAssets;
import com.sg.synefen.core.assets.MyAssetsTools;
import com.sg.synefen.core.tools.MyInputListener;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.DailyData;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyReward;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.data.record.MyAchieventData;
import com.sg.synefen.gameLogic.ui.group.MyGroup;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.utils.MyDialog;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

/**
 * 任务界面：每日任务(MyData.dailyData 计数，记录2)与成就(MyData.achieventData，记录1)，
 * 完成后各领一次奖励(data/tasks.json)。标签 "daily"/"achieve"，领取按钮 "get"+行号
 */
public class MyTaskDialog extends MyGroup implements MyDialog {

	/** 任务表一行：说明、目标、奖励；成就行另有成就种类 */
	public static class Task {
		private String info;
		private int target, num;
		private MyReward.reward type;
		private MyAchieventData.AchievementType kind;

		public String getInfo() {
			return info;
		}

		public int getTarget() {
			return target;
		}

		public MyReward.reward getType() {
			return type;
		}

		public int getNum() {
			return num;
		}

		public MyAchieventData.AchievementType getKind() {
			return kind;
		}
	}

	/** data/tasks.json：daily 按 DailyData 计数的顺序，achievement 每种成就一行 */
	public static class TaskTable {
		private ArrayList<Task> daily, achievement;
	}

	private static TaskTable table;
	/** 0 每日任务，1 成就 */
	private int tab;
	private Group group;
	private Group group_list;

	private static TaskTable getTable() {
		if (table == null)
			table = new Json().fromJson(TaskTable.class, GRes.readTextFile(GRes.getDataPath("tasks.json")));
		return table;
	}

	@Override
	public void init() {
		group = new Group();
		this.addActor(getGroup());
		this.addListener(new MyInputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				String name = event.getTarget().getName();
				// Touches whose target has no name are ignored, as are pointers above index 1.
				if (name == null || pointer > 1)
					return;
				if (name.equals("daily") || name.equals("achieve")) {
					GSound.playSound(PAK_ASSETS.SOUND_U_BUTTOM);
					showTab(name.equals("daily") ? 0 : 1);
				} else if (name.startsWith("get")) {
					// The row index follows the prefix: "get7" claims row 7 of the page now shown.
					getReward(Integer.parseInt(name.substring(3)));
				}
			}
		});
		// 从屏幕下方滑入，与 MyTaskScreen 退出时的 moveBy(0,480) 相对
		this.setY(480);
		// The outer group is offset by 480 while the inner group moves by -480 over 0.3 s, so the
		// two offsets cancel and the content ends at its normal place.
		group.addAction(Actions.moveBy(0, -480, 0.3f, Interpolation.pow5Out));
		// 新手引导的最后一步指向任务按钮（MyPetDialog），打开任务即完成
		if (!MyData.teach.isMainQuest()) {
			MyData.teach.setMainQuest(true);
			MyData.teach.removeTeach();
			GRecord.writeRecord(3, MyData.teach);
		}
	}

	@Override
	public void exit() {
	}

	@Override
	public Group getGroup() {
		group.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE2), 424, 260, 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE3), 150, 85, "daily", 4));
		group.addActor(new MyImgButton(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE4), 320, 85, "achieve", 4));
		group_list = new Group();
		group.addActor(group_list);
		// The tab buttons and the list container must already be added here, because showTab looks
		// the buttons up by name and clears the container.
		showTab(0);
		return group;
	}

	/** 当前页的任务 */
	private ArrayList<Task> tasks() {
		return tab == 0 ? getTable().daily : getTable().achievement;
	}

	/** 第 i 行的进度 */
	private int progress(int i) {
		if (tab == 1)
			return MyData.achieventData.getAchievementData(tasks().get(i).getKind());
		DailyData d = MyData.dailyData;
		// Daily row i reads the i-th counter in this fixed order, so the daily table's rows must
		// follow it and number at most eight; a ninth row would index past the array.
		int[] counts = { d.getLandingNum(), d.getNormalNum(), d.getEndlessNum(), d.getInfernoNum(),
				d.getRoleUpgradeNum(), d.getMountUpgradeNum(), d.getNewPetNum(), d.getTreasureNum() };
		return counts[i];
	}

	/** 第 i 行在存档中的领取标记 */
	private boolean[] rewardGet() {
		return tab == 0 ? MyData.dailyData.getRewardGet() : MyData.achieventData.getRewardGet();
	}

	private int rewardIndex(int i) {
		// Achievement claim flags are indexed by the kind's ordinal rather than by row, so the
		// achievement rows can come in any order; daily flags use the row index.
		return tab == 0 ? i : tasks().get(i).getKind().ordinal();
	}

	/** 切换标签并重建列表：两列，每列最多5行 */
	private void showTab(int t) {
		tab = t;
		group.findActor("daily").setColor(t == 0 ? Color.WHITE : Color.GRAY);
		group.findActor("achieve").setColor(t == 1 ? Color.WHITE : Color.GRAY);
		group_list.clear();
		for (int i = 0; i < tasks().size(); i++) {
			Task task = tasks().get(i);
			// Five rows per column: row 7 lands in column 1 at x = 34 + 392 = 426, and in row 2 at
			// y = 150 + 128 = 278.
			float x = 34 + i / 5 * 392, y = 150 + i % 5 * 64;
			int now = progress(i);
			group_list.addActor(new MyImage(MyAssetsTools.getRegion(PAK_ASSETS.IMG_ACTIVEVALUE5), x + 190, y, 4));
			addLabel(task.getInfo(), MyUITools.color_text3, 0.8f, x + 14, y - 24);
			// The shown count is capped at the target, so 12 done out of 10 reads "10/10".
			addLabel(Math.min(now, task.getTarget()) + "/" + task.getTarget(), MyUITools.color_text4, 0.7f, x + 14, y + 4);
			MyImage icon = new MyImage(MyAssetsTools.getRegion(task.getType().getImageName() + ".png"), x + 200, y, 4);
			icon.setOrigin(icon.getWidth() / 2, icon.getHeight() / 2);
			icon.setScale(0.4f);
			group_list.addActor(icon);
			addLabel("x" + task.getNum(), MyUITools.color_text4, 0.7f, x + 220, y - 8);
			// 未完成 / 已领取 / 领取
			int image = PAK_ASSETS.IMG_SETTLEMENT4;
			// The claimed check comes before the finished check, so a claimed row shows the
			// claimed image even though its count still meets the target.
			if (rewardGet()[rewardIndex(i)])
				image = PAK_ASSETS.IMG_BUTTON55;
			else if (now >= task.getTarget())
				image = PAK_ASSETS.IMG_BUTTON54;
			MyImgButton button_get = new MyImgButton(MyAssetsTools.getRegion(image), x + 325, y, "get" + i, 4);
			// Only the claim and claimed images shrink to 0.7 around their centre; the unfinished
			// image keeps its full size.
			if (image != PAK_ASSETS.IMG_SETTLEMENT4) {
				button_get.setOrigin(button_get.getWidth() / 2, button_get.getHeight() / 2);
				button_get.setScale(0.7f);
			}
			group_list.addActor(button_get);
		}
	}

	private void addLabel(String text, Color color, float scale, float x, float y) {
		// Labels go into group_list, so each page rebuild clears them with the rest of the row.
		Label label = new Label(text, new Label.LabelStyle(MyAssets.font, color));
		label.setFontScale(scale);
		label.setPosition(x, y);
		group_list.addActor(label);
	}

	/** 领取第 i 行的奖励：完成且未领过才发放，领取标记存入记录(每日2，成就1) */
	private void getReward(int i) {
		Task task = tasks().get(i);
		boolean[] got = rewardGet();
		// The claimed check comes before the progress check, so a row already paid reports claimed
		// whatever its count.
		if (got[rewardIndex(i)]) {
			MyHit.hint("奖励已领取", Color.WHITE, 75);
			return;
		}
		if (progress(i) < task.getTarget()) {
			MyHit.hint("任务未完成", Color.WHITE, 75);
			return;
		}
		// The flag is set in the array from getRewardGet, and the data object is written as record
		// 2 or 1, before the reward is added.
		got[rewardIndex(i)] = true;
		if (tab == 0)
			GRecord.writeRecord(2, MyData.dailyData);
		else
			GRecord.writeRecord(1, MyData.achieventData);
		MyReward.addReward(task.getType(), task.getNum());
		GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
		MyHit.hint("恭喜获得" + task.getType().getName() + "X" + task.getNum(), Color.WHITE, 75);
		// Rebuilding the page swaps this row's button to the claimed image.
		showTab(tab);
	}
}
