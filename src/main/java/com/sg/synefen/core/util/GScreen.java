/*
 * Abstract base for screens, with one static current screen and one pending screen. show only
 * records the request; update, called each frame, swaps them in, disposes the old screen before
 * the new one's init, then runs current.
 */
package com.sg.synefen.core.util;

/**
 * 屏幕基类。setScreen 在下一帧切换：先 dispose 旧屏幕，再 init 新屏幕
 */
public abstract class GScreen {
	private static GScreen current, next;
	public int backNum;

	public abstract void init();

	public abstract void run();

	public abstract void dispose();

	public abstract void exitAction(boolean isBack);

	public void setScreen(GScreen screen) {
		show(screen);
	}

	/** 请求切换到 screen，在下一次 update 时生效 */
	public static void show(GScreen screen) {
		next = screen;
	}

	public static GScreen getCurrent() {
		return current;
	}

	/** 每帧调用一次：执行挂起的切换，然后运行当前屏幕 */
	public static void update() {
		if (next != null) {
			GScreen old = current;
			current = next;
			next = null;
			// Dispose runs after current has been switched, so the old screen's dispose already
			// sees the new screen as current.
			if (old != null)
				old.dispose();
			current.init();
		}
		if (current != null)
			current.run();
	}

	/** 返回键 */
	public static void back() {
		if (current != null)
			current.exitAction(true);
	}
}
