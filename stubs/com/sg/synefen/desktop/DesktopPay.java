/*
 * Stand-in for the operator billing on the desktop: every purchase answers unpaid (GMessage.sendFail() on the
 * render thread); exit saves record 0 and ends; the SG manager answers the operator's case named by the system property
 * sg.case (e.g. -Dsg.case=1), or no parameters without it; the other calls print what they would do.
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
		String c = System.getProperty("sg.case");
		System.out.println("pay: init SG manager, case " + c);
		return c == null ? new String[0] : new String[] { c };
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
