/*
 * A View that draws a pill-shaped track and a fill whose width follows progress from 0 to 100. One
 * Runnable moves the progress and is re-posted every TICK milliseconds on a main-looper Handler.
 * The public controls set the flags running, fast, over and destroyed and post or remove that
 * Runnable, and the Runnable reads the flags before each step. Progress changes only through
 * setProgressValue, which clamps the value, redraws, reports and ends the run.
 */
package answer.king.dr.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal loading bar of the splash screens. setMaxTime starts it: the bar fills in the given
 * number of seconds and reports each whole percent through change; at 100% it calls overEnd once.
 * changeAnimStatus makes it finish within about half a second, stop and pause hold it, resume goes
 * on, and destroy ends it without calling overEnd.
 */
public class HorLoadingBar extends View {
    /**
     * Delay between ticks in milliseconds; the per-tick step below is sized against it.
     */
    private static final long TICK = 50;
    /**
     * Time in milliseconds for a full 0 to 100 run in fast mode; a run that is already part done
     * finishes sooner.
     */
    private static final long FAST_TIME = 500;

    /**
     * Bound to the main looper, so ticks, invalidate and the listener calls all run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private OnProgressListener listener;
    private long maxTime;
    private float progress;
    /**
     * Starts at -1 so the first tick always reports, even when it lands on 0.
     */
    private int lastReported = -1;
    private boolean running;
    private boolean fast;
    private boolean over;
    private boolean destroyed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Returning without re-posting ends the tick loop until a control posts it again.
            if (!running || destroyed || over) {
                return;
            }
            // Percent added per tick. With 5 seconds, maxTime is 5000 and the step is 100*50/5000
            // = 1, so 100 ticks take 5 s; fast mode gives 100*50/500 = 10. Math.max stops a
            // maxTime of 0 from dividing by zero and makes the step 100, so the bar finishes in
            // one tick.
            float step = fast ? 100f * TICK / FAST_TIME : 100f * TICK / Math.max(maxTime, TICK);
            setProgressValue(progress + step);
            // setProgressValue sets over at 100, so the loop stops by itself there.
            if (!over) {
                handler.postDelayed(this, TICK);
            }
        }
    };

    public HorLoadingBar(Context context) {
        super(context);
    }

    public HorLoadingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorLoadingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param seconds time for the whole bar; a second call keeps the progress made so far
     */
    public void setMaxTime(long seconds, OnProgressListener listener) {
        // A later call swaps the listener and the duration while the bar runs; the next tick steps
        // from the current progress with the new step size.
        this.listener = listener;
        this.maxTime = seconds * 1000;
        // Starts the loop only when it is not already ticking, so repeated calls never post a
        // second copy of tick.
        if (!running && !over && !destroyed) {
            running = true;
            handler.postDelayed(tick, TICK);
        }
    }

    /**
     * 快速走完进度
     */
    public void changeAnimStatus() {
        if (over || destroyed) {
            return;
        }
        fast = true;
        // This also starts a bar that was paused or never timed; in that case listener may still
        // be null.
        if (!running) {
            running = true;
            handler.postDelayed(tick, TICK);
        }
    }

    /**
     * 停止走进度，changeAnimStatus 可以再让它走完
     */
    public void stop() {
        pause();
    }

    public void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public void resume() {
        // maxTime stays 0 until setMaxTime gives it a nonzero time, so resume never starts an
        // untimed bar.
        if (running || over || destroyed || maxTime == 0) {
            return;
        }
        running = true;
        handler.postDelayed(tick, TICK);
    }

    public boolean isOverAnim() {
        return over;
    }

    public void destroy() {
        destroyed = true;
        running = false;
        // Clears everything on this view's own Handler; destroyed then blocks every restart path.
        handler.removeCallbacksAndMessages(null);
    }

    private void setProgressValue(float value) {
        // Clamps an overshooting step, for example 95 + 10, to exactly 100.
        progress = Math.min(100f, value);
        invalidate();
        int percent = (int) progress;
        // Reports the integer part only when it changes; with a step of 10 only 0, 10, 20 and so
        // on are reported.
        if (percent != lastReported) {
            lastReported = percent;
            if (listener != null) {
                listener.change(percent);
            }
        }
        if (progress >= 100f) {
            // over is set before overEnd runs, so overEnd fires once and a listener calling resume
            // from inside it has no effect.
            over = true;
            running = false;
            if (listener != null) {
                listener.overEnd();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Using half the height as the corner radius gives round ends to both the track and the
        // fill.
        float radius = getHeight() / 2f;
        paint.setColor(Color.parseColor("#FFE0B2"));
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.parseColor("#FF5A3C"));
        // Fill width is width*progress/100; for a 300 px view at progress 40 it is 120 px.
        rect.set(0, 0, getWidth() * progress / 100f, getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    public interface OnProgressListener {
        void change(int progress);

        void overEnd();
    }
}
