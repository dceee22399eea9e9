package com.tutk.IOTC;

import java.util.LinkedList;

/**
 * Thread-safe FIFO of frames. With a capacity, adding to a full queue drops the oldest frame.
 */
public class AVFrameQueue {
	private final LinkedList<AVFrame> list = new LinkedList<>();
	private final int capacity;

	public AVFrameQueue() {
		this(0);
	}

	public AVFrameQueue(int capacity) {
		this.capacity = capacity;
	}

	public synchronized void addLast(AVFrame frame) {
		if (frame == null) {
			return;
		}
		if (capacity > 0 && list.size() >= capacity) {
			list.removeFirst();
		}
		list.addLast(frame);
	}

	public synchronized AVFrame removeHead() {
		if (list.isEmpty()) {
			return null;
		}
		return list.removeFirst();
	}

	public synchronized int getCount() {
		return list.size();
	}

	public synchronized void removeAll() {
		list.clear();
	}
}
