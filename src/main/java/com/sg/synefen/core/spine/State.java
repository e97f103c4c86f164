package com.sg.synefen.core.spine;

/**
 * spine 动画名
 */
public enum State {
	animation
}
