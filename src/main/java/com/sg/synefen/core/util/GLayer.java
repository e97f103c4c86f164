/*
 * Enum of stage layers; GStage builds one group per constant, in ordinal order.
 */
package com.sg.synefen.core.util;

/**
 * 舞台图层，按声明顺序从下到上绘制
 */
public enum GLayer {
	bottom, map, sprite, ui, top, most
}
