/*
 * Runs in-app purchases from request to result. send stores the chosen billing point in the static
 * payIndex and passes it to GMain.payInter. The payment side later calls sendSuccess or sendFail,
 * and both branch on that stored index. On success the goods are granted through MyGift, the price
 * is added to the player's spending total, record slot 0 is saved, and a hint and sound are
 * played. On failure the purchase may be re-sent once, some screens have their state restored, and
 * a failure hint is shown.
 */
package com.sg.synefen.core.charging;

import com.badlogic.gdx.graphics.Color;
import com.sg.synefen.GMain;
import com.sg.synefen.core.assets.PAK_ASSETS;
import com.sg.synefen.core.util.GSound;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;
import com.sg.synefen.gameLogic.message.GameSpecial;
import com.sg.synefen.gameLogic.message.MySwitch;
import com.sg.synefen.gameLogic.playScene.MyGamePause;
import com.sg.synefen.gameLogic.playScene.MyRank;
import com.sg.synefen.gameLogic.ui.group.MyFunctionBar;
import com.sg.synefen.gameLogic.ui.group.MyGift;
import com.sg.synefen.gameLogic.ui.group.MyHit;
import com.sg.synefen.gameLogic.ui.group.MyRevive;
import com.sg.synefen.gameLogic.ui.screen.MyCornucopiaScreen;
import com.sg.synefen.gameLogic.ui.screen.MyLuckyDrawScreen;
import com.sg.synefen.gameLogic.ui.utils.MyUITools;

public class GMessage {

	public static final byte PP_DIAMOND1 = 0;// 人民币购买钻石 2元20钻
	public static final byte PP_DIAMOND2 = 1;// 人民币购买钻石 6元65钻
	public static final byte PP_DIAMOND3 = 2;// 人民币购买钻石 15元180钻
	public static final byte PP_CZLB = 3;// 人民币购买礼包 25元
	public static final byte PP_HHLB = 4;// 人民币购买礼包 30元
	public static final byte PP_TYLB = 5;// 人民币购买礼包 1元
	public static final byte PP_XYLB = 6;// 人民币购买礼包 15元
	public static final byte PP_SCFHLB = 7;// 复活礼包 1元
	public static final byte PP_YDFHLB = 8;// 复活礼包 2元
	public static final byte PP_JGLB = 9;// 复活礼包 8元

	public static final byte PP_GGLB =10;// 土豪大礼包20元
	public static final byte PP_VIPSILVER =11;// vip10元,限时15天
	public static final byte PP_VIPGOLD =12;// vip30元,限时30天
	

	/**
	 * The 13 entries line up with the 13 PP_ constants 0–12, so a payIndex can index this array
	 * directly.
	 */
	public String[] pP_jd = new String[] { "001", "002", "003", "004", "005", "006", "007", "008", "009", "010", "011", "012", "013" };// 计费代码

	/**
	 * Written by send and read by sendSuccess and sendFail, so a second send before the result
	 * arrives replaces the index they act on.
	 */
	public static int payIndex;//暂存需要购买的礼包

	
	/**
	 * 0 means no retry has been made yet; sendFail sets it to 1 when it re-sends, and a success or
	 * a second failure sets it back to 0.
	 */
	public static int buyFirst;//标记当前为购买的第一次还是第二次
	public static boolean isJinlibackView=false;

	public GMessage() {
	}

	/**
	 * 充值
	 * 
	 * @param payIndex 要购买的计费点
	 */
	public static void send(int payIndex) {
		// Stored before the platform call, so a result callback that fires during send already
		// sees the right index.
		GMessage.payIndex =payIndex;
		GMain.payInter.send(payIndex);
	}

	/**
	 * 计费成功
	 */
	public static void sendSuccess() {
		
		// An index outside 0–12 matches no case, so this stays null when it reaches MyHit.hint.
		String hintText = null;
		float fontPosY = 25;
		switch (payIndex) {
		case PP_DIAMOND1:// 人民币购买钻石
			hintText = "获得钻石X20";
			// 更改玩家数据，钻石+20，通知ui更改
			MyGift.addDiamond20();
			// The amount is the item's price in yuan, as given in the constant comments: 2 here, 6
			// and 15 for the larger diamond packs.
			MyData.gameData.addSpendRMBs(2);
			break;
		case PP_DIAMOND2:// 人民币购买钻石
			hintText = "获得钻石X65";
			// 更改玩家数据，钻石+65，通知ui更改
			MyGift.addDiamond65();
			MyData.gameData.addSpendRMBs(6);
			break;
		case PP_DIAMOND3:// 人民币购买钻石
			hintText = "获得钻石X180";
			// 更改玩家数据，钻石+180，通知ui更改
			MyGift.addDiamond180();
			MyData.gameData.addSpendRMBs(15);
			break;
		case PP_CZLB:// 人民币购买礼包
			// 更改玩家数据，通知ui更改
			MyGift.addCZLB();
			hintText = MyGift.hintText;
			MyData.gameData.addSpendRMBs(25);
			/**
			 * 进入游戏处理
			 */
			if(MyUITools.screenCurrentID == MyUITools.ScreenID.MyRank||MyGift.isGamePause){
				MyGamePause.daojishi();
			}
			break;
		case PP_HHLB:// 人民币购买礼包
			MyGift.addHHLB();
			// 更改玩家数据，通知ui更改
			hintText = MyGift.hintText;
			MyData.gameData.addSpendRMBs(30);
			break;
		case PP_TYLB:// 人民币购买礼包
			hintText = "获得护盾X1,钻石X15,金币X1500";
			// 更改玩家数据，钻石+15，通知ui更改
			MyData.gameData.addSpendRMBs(1);
			MyGift.addTYLB();
			// This starter pack can be bought once: its function-bar entry is removed and the
			// bought flag is saved at once.
			MyFunctionBar.actor_xiangyaolb.remove();
			MyFunctionBar.button_xiangyaolb.remove();
			MyData.gameData.setGetTYLB(true);
			GRecord.writeRecord(0, MyData.gameData);
			break;
		case PP_XYLB:// 人民币购买礼包
			MyData.gameData.addSpendRMBs(15);
			MyGift.addXYLB();
			hintText = MyGift.hintText;
			// 更改玩家数据，通知ui更改
			break;
		case PP_SCFHLB:// 复活礼包
			MyData.gameData.addSpendRMBs(1);
			MyData.gameData.addReviveNum();
			// 更改玩家数据，通知ui更改
			hintText = "获得护盾X1,终极冲刺X1,立即复活";
			MyGift.addSCFHLB();
			// Each revive pack counts a revive, frees MyRank.revive, then revives the player
			// through MyRevive.revive.
			MyRank.revive.free();
			MyRevive.revive();
			break;
		case PP_YDFHLB:// 复活礼包
			MyData.gameData.addSpendRMBs(2);
			MyData.gameData.addReviveNum();
			hintText = "获得终极冲刺X1,生命接力X1,钻石X10,立即复活";
			MyRank.revive.free();
			MyGift.addYDFHLB();
			MyRevive.revive();
			break;
		case PP_JGLB:// 复活礼包
			MyData.gameData.addSpendRMBs(8);
			MyData.gameData.addReviveNum();
			// 更改玩家数据，钻石+50，通知ui更改
			hintText = "获得护盾X2,生命接力X1,终极冲刺X1,钻石X50,立即复活";
			MyRank.revive.free();
			MyGift.addJGLB();
			MyRevive.revive();
			break;
		case PP_GGLB:// 玩家买土豪大礼包
			MyData.gameData.addSpendRMBs(20);
			hintText = "获得钻石X200,金币X5000,护盾X5,终极冲刺X5,开局冲刺X10";
			// 更改玩家数据，通知ui更改
			MyGift.addGGLB();
			MyLuckyDrawScreen.buyGGLB();
			break;
		case PP_VIPSILVER:// 玩家买vip
			MyData.gameData.addSpendRMBs(10);
			hintText = "限时15天,每日领取钻石X58,金币X588,精魄X2";
			// 更改玩家数据，通知ui更改
			MyGift.addVIPSilver();
			MyCornucopiaScreen.buyVIPSilver();
			break;
		case PP_VIPGOLD:// 玩家买vip
			MyData.gameData.addSpendRMBs(30);
			hintText = "限时30天,每日领取钻石X100,金币X1888,精魄X5";
			// 更改玩家数据，通知ui更改
			MyGift.addVIPGold();
			MyCornucopiaScreen.buyVIPGold();
			break;
		}

		// Saves every branch's changes to record slot 0.
		GRecord.writeRecord(0, MyData.gameData);
		
		MyHit.hint(hintText, Color.WHITE, fontPosY);
		GSound.playSound(PAK_ASSETS.SOUND_GONGXININ);
		// Resets the retry flag so the next purchase's first failure can re-send again.
		buyFirst =0;
	}

	/**
	 * 计费失败
	 */
	public static void sendFail() {
		/**
		 * 若连选模式打开且玩家启动二次弹框,再次发送消息
		 */
		if (GameSpecial.continuousPop&&MySwitch.isSimId==0) {
			// Example: on the first failure buyFirst goes from 0 to 1, the purchase is re-sent,
			// and no hint is shown. On the second failure buyFirst returns to 0 and the code falls
			// through to the cleanup.
			if (buyFirst==0) {
				buyFirst =1;
				GMain.payInter.send(payIndex);
				return;
			}else {
				buyFirst =0;
			}
		}
		// A pause pack still resumes the game, the big gift pack calls buyGGLB as on success, and
		// revive packs set MyRevive.isStop.
		switch (payIndex) {
		case GMessage.PP_CZLB:
			if(MyUITools.screenCurrentID == MyUITools.ScreenID.MyRank||MyGift.isGamePause){
				MyGamePause.daojishi();
			}
			break;
		case GMessage.PP_GGLB:// 玩家买土豪大礼包
			MyLuckyDrawScreen.buyGGLB();
			break;
		case GMessage.PP_JGLB:// 复活礼包
		case GMessage.PP_SCFHLB:// 复活礼包
		case GMessage.PP_YDFHLB:// 复活礼包
			MyRevive.isStop=true;
			break;
		}
		MyHit.hint("购买失败", Color.WHITE, 75f);
	}

}
