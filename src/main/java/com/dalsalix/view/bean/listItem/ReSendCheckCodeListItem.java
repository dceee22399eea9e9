/*
 * A resend-code button row: a click disables it and starts a countdown on a Handler, which
 * rewrites the row value each tick and, at zero, re-enables it and restores the resend text.
 * pauseTimer and resumeTimer stop and restart the pending tick, sharing isPaused and waitSeconds
 * with the handler callback.
 */
package com.dalsalix.view.bean.listItem;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dalsalix.app.App;
import com.dalsalix.commonlib.R;

public class ReSendCheckCodeListItem extends ListItem {
    private int maxWaitSeconds;
    /**
     * The format appends the seconds count with the space flag and width 2, followed by a literal
     * s.
     */
    private String waitingText = App.getResourceString(R.string.title_get_verfication_code) + "% 2ds";
    private String normalText = App.getResourceString(R.string.title_get_verfication_resend);

    public ReSendCheckCodeListItem() {
        super();
        listItemType = ListItemType.ReSendCheckCode;
        setValue(normalText);
    }

    public ReSendCheckCodeListItem setMaxWaitSeconds(int maxWaitSeconds) {
        this.maxWaitSeconds = maxWaitSeconds;
        return this;
    }

    public int getWaitSeconds() {
        return waitSeconds;
    }

    public void setWaitSeconds(int waitSeconds) {
        this.waitSeconds = waitSeconds;
    }

    private int waitSeconds;
    private boolean isPaused;
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            // Messages delivered after pauseTimer are dropped without rescheduling.
            if (isPaused) return false;

            int seconds = getWaitSeconds();
            if (seconds > 0) {
                setWaitSeconds(seconds - 1);
                // Shows the count from before the decrement, so with maxWaitSeconds 3 the row
                // reads 3 at the click, 3 again at 0.5 s, 2 at 1.5 s and 1 at 2.5 s, and
                // re-enables at 3.5 s.
                setValue(String.format(waitingText, seconds));

                handler.sendEmptyMessageDelayed(0, 1000);
            } else {
                setEnable(true);
                setValue(normalText);
            }

            return false;
        }
    });

    @Override
    public void doClick(View v) {
        isPaused = false;
        setEnable(false);
        setWaitSeconds(maxWaitSeconds);
        setValue(String.format(waitingText, waitSeconds));

        handler.sendEmptyMessageDelayed(0, 500);

        super.doClick(v);
    }

    public void pauseTimer() {
        isPaused = true;
        handler.removeMessages(0);
    }

    public void resumeTimer() {
        // An enabled row means no countdown is running; a tick is re-sent only if paused, none is
        // queued and seconds remain.
        if (getEnable().getValue() == Boolean.TRUE) return;
        if (isPaused) {
            if (!handler.hasMessages(0) && waitSeconds > 0) {
                isPaused = false;
                handler.sendEmptyMessage(0);
            }
        }
    }
}
