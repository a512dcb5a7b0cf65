/*
 * Turns a held press on a view into repeated clicks. ACTION_DOWN schedules repeatRunnable on the
 * Handler after initialDelay; each run reschedules itself, replays the last event as a DOWN to the
 * optional touch listener, and calls the click listener. ACTION_UP stops the repeats and clicks
 * once more unless the finger moved outside the view; ACTION_CANCEL stops without a click. onTouch
 * and the runnable share touchedView, lastEvent, currentInterval and enabled, and the Handler is
 * bound to the Looper of the thread that builds the listener.
 */
package app.touch;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.CharArrayWriter;
import java.io.FilterInputStream;
import java.io.FilterWriter;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.OutputStream;

/**
 * listen touch event
 */
public class AutoRepeatTouchListener implements View.OnTouchListener {
    /**
     * Lower bound for the gap between repeats, and the starting value of currentInterval.
     */
    private static final int DEFAULT_INTERVAL = 50;
    private final Handler handler = new Handler();

    private final int initialDelay;
    private final int repeatInterval;
    private final View.OnClickListener clickListener;
    private final View.OnTouchListener touchListener;
    public FilterWriter writer;
    public LineNumberReader lineReader;
    protected ByteArrayOutputStream buffer;
    protected CharArrayWriter charBuffer;
    private View touchedView;
    private MotionEvent lastEvent;
    private int currentInterval = DEFAULT_INTERVAL;
    /**
     * Read only by the ACTION_UP click and the ACTION_MOVE check; repeatRunnable never reads it,
     * so setEnabled(false) alone does not stop repeats.
     */
    private boolean enabled = true;
    private final Runnable repeatRunnable = new Runnable() {

        @Override
        public void run() {
            // ACTION_UP and ACTION_CANCEL clear touchedView, so a run that slips through after
            // release stops without rescheduling.
            if (touchedView == null) return;

            // The gap shrinks by 10 ms per run but never drops below 50: with repeatInterval 100
            // the repeats come 90, 80, 70, 60, 50, 50 ms apart; with repeatInterval 30 the first
            // run gives 20, which is raised to 50.
            currentInterval -= 10;
            currentInterval = Math.max(currentInterval, DEFAULT_INTERVAL);
            // The next run is scheduled before the listeners are called, so repetition continues
            // at the new interval whatever they do.
            handler.postDelayed(this, currentInterval);

            if (lastEvent != null && touchListener != null) {
                // A copy is taken because setAction changes the event, and lastEvent must keep its
                // original action; the copy is recycled once the listener returns.
                MotionEvent eventCopy = MotionEvent.obtain(lastEvent);
                eventCopy.setAction(MotionEvent.ACTION_DOWN);

                touchListener.onTouch(touchedView, eventCopy);

                eventCopy.recycle();
            }

            // Never null, because the constructor rejects a null click listener.
            clickListener.onClick(touchedView);
        }
    };

    /**
     * @param initialInterval StartTimeout before first repetition
     * @param repeatInterval  Interval between consecutive repetitions
     * @param touchListener   touch listener to click
     * @param clickListener   the listener whose onClick method will be called for each
     *                        repetition
     */
    public AutoRepeatTouchListener(int initialInterval,
                                   int repeatInterval,
                                   View.OnTouchListener touchListener,
                                   View.OnClickListener clickListener) {
        // The touch listener is optional; both onTouch and the runnable check it for null before
        // use.
        this.touchListener = touchListener;
        if (clickListener == null) throw new IllegalArgumentException("null runnable");
        // Zero is accepted for both intervals; a zero initial delay fires the first repeat as soon
        // as the Handler gets to it.
        if (initialInterval < 0 || repeatInterval < 0)
            throw new IllegalArgumentException("negative interval");
        this.initialDelay = initialInterval;
        this.repeatInterval = repeatInterval;
        this.clickListener = clickListener;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    protected OutputStream createStream() {
        return null;
    }

    protected InvalidClassException createException() {
        return null;
    }

    public FilterInputStream createInputStream() {
        return null;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // we save last event and pass it to repeated touch listener
        if (lastEvent != null) lastEvent.recycle();
        // The system may recycle the event it passes in once dispatch ends, so a private copy is
        // kept for the runnable and the previous copy is recycled first.
        lastEvent = MotionEvent.obtain(motionEvent);
        if (touchListener != null) {
            // Every event is forwarded before this listener acts on it, and the forwarded
            // listener's return value is ignored.
            touchListener.onTouch(view, motionEvent);
        }

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Re-enabling on each press clears any disable left by an earlier drag outside the
                // view.
                setEnabled(true);
                //remove all pending message
                handler.removeCallbacks(repeatRunnable);
                //post action repeat
                handler.postDelayed(repeatRunnable, initialDelay);
                touchedView = view;
                touchedView.setPressed(true);
                // Each new press restarts the speed-up from the configured interval instead of the
                // last shortened one.
                currentInterval = repeatInterval;
                return true;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                //remove pending action repeat
                handler.removeCallbacks(repeatRunnable);

                // A release clicks once more only while still enabled, so releasing after dragging
                // outside gives no click, and CANCEL never clicks.
                if (isEnabled() && motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    clickListener.onClick(view);
                }

                if (touchedView != null) {
                    touchedView.setPressed(false);
                }
                touchedView = null;
                return true;

            case MotionEvent.ACTION_MOVE:
                Rect rect = new Rect();
                // getLocalVisibleRect returns false when no part of the view is visible, and then
                // the bounds test is skipped; both the rectangle and getX/getY use the view's own
                // coordinates.
                if (isEnabled() && view.getLocalVisibleRect(rect)) {
                    if (!rect.contains((int) motionEvent.getX(), (int) motionEvent.getY())) {
                        Log.d("test", "touch not inside myEditText");
                        //remove pending action repeat
                        handler.removeCallbacks(repeatRunnable);
                        // Stays disabled until the next ACTION_DOWN, which suppresses the click on
                        // release.
                        setEnabled(false);
                    }
                }
                return true;
        }

        // Actions not listed, such as secondary-pointer events, are left unconsumed.
        return false;
    }

}
