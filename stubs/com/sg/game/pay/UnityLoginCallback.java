// Stand-in for the operator SDK's callback (not available here): only the members the game uses.
package com.sg.game.pay;

public interface UnityLoginCallback {
	void loginFinish();
}
