package com.tutk.IOTC;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The camera's worker threads wait with sleep() until another thread wakes them. */
public class CountDownThreadTest {

    /** A wake-up that comes before the thread goes to sleep ends that sleep, as when a session is up first. */
    @Test(timeout = 5000)
    public void wakeUpBeforeSleepIsNotLost() throws Exception {
        CountDownThread thread = new CountDownThread() {
            @Override
            public void run() {
                sleep();
                finish();
            }
        };
        thread.isRunning = true;
        thread.wakeUp();
        thread.start();
        thread.waitFinish();
        assertTrue(thread.isFinish());
    }
}
