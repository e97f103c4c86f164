/* Stand-in for the Spine 2.x runtime: mix durations between animations (one default mix). */
package com.esotericsoftware.spine;

public class AnimationStateData {
	private final SkeletonData skeletonData;
	private float defaultMix;

	public AnimationStateData(SkeletonData skeletonData) {
		this.skeletonData = skeletonData;
	}

	public SkeletonData getSkeletonData() {
		return skeletonData;
	}

	public void setDefaultMix(float defaultMix) {
		this.defaultMix = defaultMix;
	}

	public float getMix(Animation from, Animation to) {
		return defaultMix;
	}
}
