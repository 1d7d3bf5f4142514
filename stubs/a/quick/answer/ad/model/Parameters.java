// Stands in for the ad SDK's (a.quick.answer.ad) Parameters: one ad request (position, scene, how to
// load, where a feed goes) and the listener it reports to.
package a.quick.answer.ad.model;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import a.quick.answer.ad.listener.OnAggregationListener;

public class Parameters {
    /** Load way: fetch an ad into the cache of the position; the listener gets onComplete when it is there. */
    public static final int LOAD_WAY_PRELOAD = 100;
    /** Load way: show the ad of the position (from the cache, or fetched first). */
    public static final int LOAD_WAY_RENDER = 101;

    public Activity activity;
    public int position;
    public int scenes;
    public int nativeRes;
    public ViewGroup parentView;
    public View.OnClickListener mOnClickListener;
    public float width;
    public int toMediaWidth;
    public int toMediaHeight;
    private int loadWay = LOAD_WAY_RENDER;
    private OnAggregationListener onAggregationListener;

    public Parameters() {
    }

    public Parameters(Activity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    public Parameters(Activity activity, int position, View parentView) {
        this(activity, position);
        if (parentView instanceof ViewGroup) {
            this.parentView = (ViewGroup) parentView;
        }
    }

    public int getLoadWay() {
        return loadWay;
    }

    public void setLoadWay(int loadWay) {
        this.loadWay = loadWay;
    }

    public OnAggregationListener getOnAggregationListener() {
        return onAggregationListener;
    }

    public void setOnAggregationListener(OnAggregationListener listener) {
        this.onAggregationListener = listener;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.mOnClickListener = listener;
    }
}
