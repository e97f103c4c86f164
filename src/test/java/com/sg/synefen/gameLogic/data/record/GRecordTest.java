package com.sg.synefen.gameLogic.data.record;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.utils.Json;
import com.sg.synefen.gameLogic.data.game.DataTestSupport;
import com.sg.synefen.gameLogic.data.game.MyData;

public class GRecordTest {
	@Test
	public void aSavedRecordReadsBackEqualAfterARestart() throws Exception {
		DataTestSupport.newGame();
		MyData.gameData.addGolds(-500);
		MyData.gameData.setPlayerName("七娃");
		MyData.gameData.getPetHave().add(18);
		MyData.gameData.getMagicSelect()[1] = 21;
		MyData.gameData.getRankStar()[4] = 3;
		MyData.teach.setPlayGame(true);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength, 900);
		MyData.achieventData.saveAchievementData(MyAchieventData.AchievementType.RunLength, 300);
		GRecord.writeRecord(0, MyData.gameData);
		GRecord.writeRecord(1, MyData.achieventData);
		GRecord.writeRecord(3, MyData.teach);
		Json json = new Json();
		String game = json.toJson(MyData.gameData), teach = json.toJson(MyData.teach);
		MyData.loadRecord();
		assertEquals(game, json.toJson(MyData.gameData));
		assertEquals(teach, json.toJson(MyData.teach));
		assertEquals(Integer.valueOf(18), MyData.gameData.getPetHave().get(0));
		assertEquals(900, MyData.achieventData.getAchievementData(MyAchieventData.AchievementType.RunLength));
	}
}
