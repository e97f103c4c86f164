/*
 * Stand-in for the operator billing on the desktop: every purchase answers unpaid (GMessage.sendFail() on the
 * render thread); exit saves record 0 and ends; the other calls print what they would do.
 */
package com.sg.synefen.desktop;

import com.badlogic.gdx.Gdx;
import com.sg.synefen.core.charging.GMessage;
import com.sg.synefen.core.charging.PayInterface;
import com.sg.synefen.gameLogic.data.game.MyData;
import com.sg.synefen.gameLogic.data.record.GRecord;

public class DesktopPay implements PayInterface {

	public void send(final int payIndex) {
		System.out.println("pay: point " + payIndex + " -> unpaid");
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				GMessage.sendFail();
			}
		});
	}

	public void updataPlayer() {
		System.out.println("pay: update player info");
	}

	public void exit() {
		GRecord.writeRecord(0, MyData.gameData);
		Gdx.app.exit();
	}

	public String[] initSGManger() {
		System.out.println("pay: init SG manager");
		return new String[0];
	}

	public void call(String number) {
		System.out.println("pay: call " + number);
	}

	public void moreGame() {
		System.out.println("pay: more games");
	}

	public void getName() {
		System.out.println("pay: get name");
	}

	public void pause() {
		System.out.println("pay: pause");
	}
}
