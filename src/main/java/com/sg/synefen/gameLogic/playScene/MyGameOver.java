/*
 * Closes out a finished run. gameOverRecord first folds the run's results into the saved game
 * data, according to MyGamePlayData.modeType. It then totals the completed rank scores and resets
 * the per-run fields of MyGamePlayData. openGourdRank and openInfernoRank apply the same unlocking
 * and best-result rule to two sets of rank tables, and act only when the rank was completed. The
 * method must be called while the run's fields still hold their values, because the mode branches
 * read them before the reset clears them.
 */
package com.sg.synefen.gameLogic.playScene;

import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.game.MyGamePlayData;

public class MyGameOver {
	
	/**
	 * 结束后数据的初始化纪录
	 */
	public static void gameOverRecord(){
    	// GourdLegend and inferno update their rank tables. endLess keeps the best distance and
    	// score. Gold is added on every endLess run, but in GourdLegend and inferno only when the
    	// rank was completed; a completed inferno rank also counts the daily inferno task.
    	switch(MyGamePlayData.modeType){
    	case GourdLegend:
    		
    		
    		openGourdRank();	
    		if(MyGamePlayData.isRankOver){
    			MyData.gameData.addGold(MySettlementData.getGold());
    		}
    		
    		switch(MyGamePlayData.playMode){
    		default:
    			break;
    		}
    		break;
    	case inferno:
    		openInfernoRank();
    		if(MyGamePlayData.isRankOver){
    			MyData.gameData.addGold(MySettlementData.getGold());
    			MyData.dailyData.addInfernoNum(1);
    		}
    		break;
    	case endLess:
    		// The endless wish id survives only a restart (isReBegin); otherwise it is cleared to
    		// -1, the same way playMode is cleared below.
    		if(!MyGamePlayData.isReBegin){
    			MyGamePlayData.endLessWishId =-1;
    		}
    		// The comparison is strictly less-than, so an equal distance keeps the old record and
    		// its role id.
    		if(MyData.gameData.getMaxDistance() < MyGamePlayData.distance){
    			MyData.gameData.setMaxDistance(MyGamePlayData.distance);
    			MyData.gameData.setHistoryDistanceRoleId(MyGamePlayData.role_playId);
    		}
    		if(MyData.gameData.getMaxScore() < MySettlementData.getScore()){
    			MyData.gameData.setMaxScore(MySettlementData.getScore());
    		}
    		//加上金币
    		MyData.gameData.addGold(MySettlementData.getGold());

    		break;
    	}
    	if(!MyGamePlayData.isReBegin){
    		MyGamePlayData.playMode =null;
    	}
    	
    	
    	// Sums rank scores up to the first zero entry. For example, {120, 80, 0, 50} gives 200,
    	// because the loop stops before reaching the 50.
    	int score=0;
    	for(int i=0;i<MyData.gameData.getRankScore().length;i++){
    		if(MyData.gameData.getRankScore()[i]!=0){
    			score+=MyData.gameData.getRankScore()[i];
    		}else{
    			break;
    		}
    	}
    	
    	// These resets run in every mode, including a restart.
    	MyGamePlayData.wish=null;
    	MyGamePlayData.rankAllSocre=score;
    	MyGamePlayData.isBossBeKill =false;
    	MyGamePlayData.changObjectType =false;
    	MyGamePlayData.propsTalentNum =0;
    	MyGamePlayData.isRankOver =false;
    	MyGamePlayData.isDeathFlyTime =false;
    	MyGamePlayData.baoXiangNum =0;
    	MyGamePlayData.reBirth =0;
    	MyGamePlayData.indexRankRun =0;
    	
    	MyGamePlayData.distance=0;
    	MyGamePlayData.power=0;
    	MyGamePlayData.score=0;
    	MyGamePlayData.lastDistance=0;
    	
    	MyGamePlayData.isMoveScreen =false;
    	MyGamePlayData.isUseCharacter_deathFly=false;
    	MyGamePlayData.isUseCharacter_Realy=false;
    	MyGamePlayData.finishNum=0;
    	MyRank.judgeTask =null;
    	
    	MyGamePlayData.role_playId =-1;
    	MyGamePlayData.mount_playId =-1;
    	MyGamePlayData.role_playLv =-1;
    	MyGamePlayData.mount_playLv =-1;
    	MyGamePlayData.pet_playId =-1;
    	MyGamePlayData.relayTemp_role_Id=-1;
    	MyGamePlayData.isInfernoCostPass =false;
    	MyGamePlayData.isAddIndiana =false;
    	
    	
    	MyGamePlayData.isIndianaOver=false;
    	
    	MyGamePlayData.shujiaoFontNum1=0;
    	MyGamePlayData.shujiaoFontNum2=0;
    	MyGamePlayData.shujiaoFontNum3=0;
    	MyGamePlayData.shujiaoFontNum4=0;
	}
	
	
	
	/**葫芦排行榜的数据修改*/
	private static void openGourdRank(){
    	//更改当前排行榜的
		if(MyGamePlayData.isRankOver){
    		//根据上一排行榜是否第一次结束取得 是否开启下一个排行榜
    		if(MyData.gameData.getRankOpen()[MyGamePlayData.generalModeRankID]==0){
    			// Raised only when the flag goes from 0 to 1, so replaying a rank that was already
    			// cleared leaves it unchanged.
    			MyGamePlayData.isRankJustOpen =true;
    		}
    		// The open flag is indexed at generalModeRankID, while score and stars use ID-1, so
    		// the ID must be at least 1 and below the open array's length. For example, ID 3 sets
    		// rankOpen[3] and updates rankScore[2] and rankStar[2].
    		MyData.gameData.getRankOpen()[MyGamePlayData.generalModeRankID] = 1;
    		
    		//上一关通关分数 是否刷新分数
    		if(MyData.gameData.getRankScore()[MyGamePlayData.generalModeRankID-1]<MySettlementData.getScore()){
    			MyData.gameData.getRankScore()[MyGamePlayData.generalModeRankID-1] =MySettlementData.getScore();
    		}
    		// Like the score above, the stored star count is only ever raised, never lowered.
    		MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID-1]=Math.max(MyGamePlayData.finishNum, MyData.gameData.getRankStar()[MyGamePlayData.generalModeRankID-1]);
    	}
	}
	
	/**
	 * Applies the same rules as openGourdRank to the inferno tables, keyed by infernoRankID. The
	 * open flag is at ID and the score and stars are at ID-1, so the ID must be at least 1.
	 */
	private static void openInfernoRank(){
		//修改最大解锁
		if(MyGamePlayData.isRankOver){
    		//根据上一排行榜是否第一次结束取得 是否开启下一个排行榜
    		if(MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID]==0){
    			MyGamePlayData.isRankJustOpen =true;
    		}
    		MyData.gameData.getInfernoOpen()[MyGamePlayData.infernoRankID] = 1;
    		
    		//上一关通关分数 是否刷新分数
    		if(MyData.gameData.getInfernoScore()[MyGamePlayData.infernoRankID-1]<MySettlementData.getScore()){
    			MyData.gameData.getInfernoScore()[MyGamePlayData.infernoRankID-1] =MySettlementData.getScore();
    		}
    		MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID-1]=Math.max(MyGamePlayData.finishNum, MyData.gameData.getInfernoStar()[MyGamePlayData.infernoRankID-1]);
    	}
	}
	
}
