/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.manager.AnimManager,
 * the shared "breathe" (repeating scale) and loading (endless rotation) animations.
 */
package com.xlhd.basecommon.manager;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class AnimManager {

    private static volatile AnimManager instance;

    /** The rotations started by startLoadingRoteSelft, cancelled together by clearLoadingAnim. */
    private final List<ObjectAnimator> loadingAnims = new ArrayList<>();

    /** The running pulse of each view. */
    private final Map<View, ObjectAnimator> scaleAnims = new WeakHashMap<>();

    private AnimManager() {
    }

    public static AnimManager getInstance() {
        if (instance == null) {
            synchronized (AnimManager.class) {
                if (instance == null) {
                    instance = new AnimManager();
                }
            }
        }
        return instance;
    }

    /**
     * Scales the view from {@code from} to {@code to} and back, over and over; each half takes
     * {@code duration} ms. A new call on the same view replaces its old pulse.
     */
    public void startScaleAnim(View view, float from, float to, long duration) {
        if (view == null) {
            return;
        }
        ObjectAnimator old = scaleAnims.remove(view);
        if (old != null) {
            old.cancel();
        }
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, from, to),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, from, to));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
        scaleAnims.put(view, animator);
    }

    /** Turns the view round and round, one turn a second, until clearLoadingAnim. */
    public void startLoadingRoteSelft(View view) {
        if (view == null) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        synchronized (loadingAnims) {
            loadingAnims.add(animator);
        }
    }

    public void clearLoadingAnim() {
        synchronized (loadingAnims) {
            for (ObjectAnimator animator : loadingAnims) {
                animator.cancel();
            }
            loadingAnims.clear();
        }
    }
}
