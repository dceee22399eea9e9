/*
 * Thread whose sleep another thread can end early. It waits on a CountDownLatch that wakeUp counts
 * down and that sleep replaces once spent. isSleepWaiting holds wakeUp back while a sleeper swaps
 * latches, so the count-down reaches the latch being awaited. A second, one-shot latch, released
 * by finish, lets other threads block in waitFinish.
 */
package com.tutk.IOTC;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CountDownThread extends Thread {
	protected boolean isRunning;
	private boolean isSleeping;
	volatile boolean isSleepWaiting=false;
	private CountDownLatch mCountDownLatch;
	private CountDownLatch mRunFinishCountDownLatch;
	public boolean isRunning() {
		return isRunning;
	}
	public boolean isSleeping() {
		return isSleeping;
	}

	public CountDownThread() {
		this.mCountDownLatch = new CountDownLatch(1);
		this.mRunFinishCountDownLatch = new CountDownLatch(1);
	}
	public void stopThread() {
		isRunning = false;
		wakeUp();
	}
	public void startThread() {
		isRunning = true;
		this.start();
	}
	/**
	 * Returns true when woken and false on timeout, on interrupt or when not running. A wakeUp
	 * made before the call is dropped: the spent latch is replaced and the new one is awaited.
	 */
	protected boolean sleep( int millis) {
		isSleepWaiting = true;
		boolean flag = false;
		if (isRunning) {
			try {
				if (mCountDownLatch.getCount() == 0) {
					mCountDownLatch = new CountDownLatch(1);
				}
				isSleepWaiting = false;
				isSleeping=true;
				flag = mCountDownLatch.await(millis, TimeUnit.MILLISECONDS);
				isSleeping=false;
			} catch (InterruptedException e) {
				isSleeping=false;
				e.printStackTrace();
			}
		}
		isSleepWaiting = false;
		return flag;
	}
	
	/**
	 * Waits with no timeout. Returns true when woken, and false when interrupted or not running.
	 */
	protected boolean sleep() {
		isSleepWaiting = true;
		boolean flag = true;
		if (isRunning) {
			try {
				// A wakeUp that came before this sleep has spent the latch and ends the sleep at
				// once; the callers look at their condition again, so no wake-up is lost.
				CountDownLatch latch = mCountDownLatch;
				if (latch.getCount() == 0) {
					mCountDownLatch = new CountDownLatch(1);
				}
				isSleepWaiting = false;
				isSleeping=true;
				latch.await();
				isSleeping=false;
			} catch (InterruptedException e) {
				isSleeping=false;
				e.printStackTrace();
				flag = false;
			}
		} else {
			flag = false;
		}
		isSleepWaiting = false;
		return flag;
	}
	public void wakeUp() {
		// 等待sleep换好计数器后再唤醒
		while (isSleepWaiting) {
			try {
				Thread.sleep(3);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		mCountDownLatch.countDown();
	}
	protected void finish(){
		mRunFinishCountDownLatch.countDown();
	}
	public boolean isFinish() {
		return mRunFinishCountDownLatch.getCount() == 0;
	}
	/**
	 * Returns once finish has been called. The wait is skipped on this thread itself, where it
	 * would block forever. The interrupt status is restored after an interrupt.
	 */
	public void waitFinish() {
		try {
			if (Thread.currentThread() != this) {
				mRunFinishCountDownLatch.await();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
			Thread.currentThread().interrupt();
		}
	}

	  
}
