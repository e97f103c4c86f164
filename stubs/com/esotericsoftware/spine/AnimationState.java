/*
 * Stand-in for the Spine 2.x runtime's AnimationState: tracks of entries with durations, loops and queued
 * animations; listeners get end/complete/event with an int track index, in Spine 2.x's order
 * (update() switches entries and ends finished non-looping ones, apply() fires events then complete).
 * Bones, skins and mixing of poses are left out.
 */
package com.esotericsoftware.spine;

import com.badlogic.gdx.utils.Array;

public class AnimationState {
	private final AnimationStateData data;
	private final Array<TrackEntry> tracks = new Array<TrackEntry>();
	private final Array<Event> events = new Array<Event>();
	private final Array<AnimationStateListener> listeners = new Array<AnimationStateListener>();
	private float timeScale = 1;

	public AnimationState(AnimationStateData data) {
		this.data = data;
	}

	public void update(float delta) {
		delta *= timeScale;
		for (int i = 0; i < tracks.size; i++) {
			TrackEntry current = tracks.get(i);
			if (current == null)
				continue;
			current.time += delta;
			TrackEntry next = current.next;
			if (next != null) {
				next.time = current.lastTime - next.delay;
				if (next.time >= 0)
					setCurrent(i, next);
			} else if (!current.loop && current.lastTime >= current.endTime)
				clearTrack(i);
		}
	}

	/** Fires the events passed since the last apply, then complete when an entry reaches its end. */
	public void apply() {
		// Unlike Spine's apply(Skeleton), this apply takes no skeleton and poses no bones; it only
		// fires listener events and complete.
		for (int i = 0; i < tracks.size; i++) {
			TrackEntry current = tracks.get(i);
			if (current == null)
				continue;
			events.clear();
			float time = current.time, lastTime = current.lastTime, endTime = current.endTime;
			boolean loop = current.loop;
			if (!loop && time > endTime)
				time = endTime;
			current.animation.apply(lastTime, time, loop, events);
			for (Event event : events) {
				for (AnimationStateListener l : listeners.toArray(AnimationStateListener.class))
					l.event(i, event);
			}
			if (loop ? (endTime > 0 && lastTime % endTime > time % endTime) : (lastTime < endTime && time >= endTime)) {
				int count = endTime > 0 ? (int) (time / endTime) : 1;
				for (AnimationStateListener l : listeners.toArray(AnimationStateListener.class))
					l.complete(i, count);
			}
			current.lastTime = current.time;
		}
	}

	public void clearTracks() {
		for (int i = 0; i < tracks.size; i++)
			clearTrack(i);
		tracks.clear();
	}

	private void clearTrack(int trackIndex) {
		if (trackIndex >= tracks.size)
			return;
		TrackEntry current = tracks.get(trackIndex);
		if (current == null)
			return;
		for (AnimationStateListener l : listeners.toArray(AnimationStateListener.class))
			l.end(trackIndex);
		tracks.set(trackIndex, null);
	}

	private TrackEntry expandToIndex(int index) {
		if (index < tracks.size)
			return tracks.get(index);
		while (tracks.size <= index)
			tracks.add(null);
		return null;
	}

	private void setCurrent(int index, TrackEntry entry) {
		TrackEntry current = expandToIndex(index);
		if (current != null) {
			for (AnimationStateListener l : listeners.toArray(AnimationStateListener.class))
				l.end(index);
		}
		tracks.set(index, entry);
	}

	public TrackEntry setAnimation(int trackIndex, String animationName, boolean loop) {
		return setAnimation(trackIndex, find(animationName), loop);
	}

	private TrackEntry setAnimation(int trackIndex, Animation animation, boolean loop) {
		TrackEntry current = expandToIndex(trackIndex);
		if (current != null)
			current.next = null;
		TrackEntry entry = new TrackEntry(animation, loop);
		setCurrent(trackIndex, entry);
		return entry;
	}

	public TrackEntry addAnimation(int trackIndex, String animationName, boolean loop, float delay) {
		return addAnimation(trackIndex, find(animationName), loop, delay);
	}

	/** Queues after the last entry of the track; delay <= 0 means when the last entry ends (less the mix). */
	private TrackEntry addAnimation(int trackIndex, Animation animation, boolean loop, float delay) {
		TrackEntry entry = new TrackEntry(animation, loop);
		TrackEntry last = expandToIndex(trackIndex);
		if (last != null) {
			while (last.next != null)
				last = last.next;
			last.next = entry;
		} else
			tracks.set(trackIndex, entry);
		if (delay <= 0)
			delay = last != null ? delay + last.endTime - data.getMix(last.animation, animation) : 0;
		entry.delay = delay;
		return entry;
	}

	private Animation find(String name) {
		Animation a = data.getSkeletonData().findAnimation(name);
		if (a == null)
			throw new IllegalArgumentException("Animation not found: " + name + " in " + data.getSkeletonData().getName());
		return a;
	}

	public void addListener(AnimationStateListener listener) {
		listeners.add(listener);
	}

	public void clearListeners() {
		listeners.clear();
	}

	public void setTimeScale(float timeScale) {
		this.timeScale = timeScale;
	}

	/**
	 * Unlike Spine's TrackEntry, this one has no public getters or setters and no listener of its
	 * own, so only listeners added to the state hear callbacks.
	 */
	public static class TrackEntry {
		final Animation animation;
		final boolean loop;
		TrackEntry next;
		float delay, time, lastTime = -1, endTime;

		TrackEntry(Animation animation, boolean loop) {
			this.animation = animation;
			this.loop = loop;
			this.endTime = animation.getDuration();
		}
	}

	public interface AnimationStateListener {
		void event(int trackIndex, Event event);

		void complete(int trackIndex, int loopCount);

		void end(int trackIndex);
	}

	public abstract static class AnimationStateAdapter implements AnimationStateListener {
		public void event(int trackIndex, Event event) {
		}

		public void complete(int trackIndex, int loopCount) {
		}

		public void end(int trackIndex) {
		}
	}
}
