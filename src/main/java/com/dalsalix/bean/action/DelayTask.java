package com.dalsalix.bean.action;

import java.util.TimerTask;

/**
 * Timer task that runs the given Runnable once it fires.
 */
public class DelayTask extends TimerTask {
    private final Runnable runnable;

    public DelayTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (runnable != null) {
            runnable.run();
        }
    }
}
