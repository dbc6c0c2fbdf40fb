/*
 * The view keeps at most one CountDownTimer. start cancels any earlier one, draws the full time at
 * once and then redraws on each one-second tick until onFinish draws zero and calls the listener.
 * Leaving the window also cancels the timer.
 */
package com.mibera.parisanasri.others.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down from the time given to start, showing minutes and seconds, and tells its listener
 * when it reaches zero.
 */
public class CountdownView extends TextView {

    private CountDownTimer timer;
    private OnCountdownEndListener listener;

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.listener = listener;
    }

    public void start(long millis) {
        // Without this, a second start would leave two timers writing the text and calling the
        // listener twice.
        if (timer != null) timer.cancel();
        // The first tick comes about a second later, so the starting time is drawn here right
        // away.
        show(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                if (listener != null) listener.onEnd(CountdownView.this);
            }
        };
        timer.start();
    }

    private void show(long millis) {
        // Rounds up to whole seconds so a tick that lands just short of a second still shows that
        // second: 119,990 ms gives (119,990 + 999) / 1000 = 120, shown as 02:00. Also, 1 ms shows
        // 00:01 and 0 shows 00:00.
        long seconds = (millis + 999) / 1000;
        // Locale.US keeps the digits Latin whatever the device language is.
        setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks from reaching a view that has left the screen, and with that, no end call
        // for it.
        if (timer != null) timer.cancel();
        super.onDetachedFromWindow();
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView view);
    }
}
