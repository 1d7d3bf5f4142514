/*
 * Wraps ARouter navigation: each helper builds a route from a path string, optionally attaches a
 * Bundle of extras or intent flags, sets the enter/exit animation pair and navigates from the
 * given context or activity. Paths come from RouterPath, and navWallet is a shortcut for the fast
 * withdrawal page.
 */
package answer.king.dr.base.router;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import answer.king.dr.base.R;

import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 封装 路由跳转
 */
public class ARouterUtils {

    public static void toActivity(Context context, String path) {
        ARouter.getInstance().build(path)
                .withTransition( R.anim.anim_enter,R.anim.anim_exit)
                .navigation(context);
    }

    /**
     * The callback receives ARouter's found, lost and arrival events for this navigation.
     */
    public static void toActivity(Context context, String path, NavigationCallback navigationCallback) {
        ARouter.getInstance().build(path)
                .withTransition( R.anim.anim_enter,R.anim.anim_exit)
                .navigation(context,navigationCallback);
    }

    public static void toActivity(Context context, String path, Bundle bundle) {
        ARouter.getInstance().build(path)
                .with(bundle)
                .withTransition( R.anim.anim_enter,R.anim.anim_exit)
                .navigation(context);
    }

    /**
     * Uses the default anim_enter/anim_exit pair.
     */
    public static void toActivityForResult(Activity activity, String path, Bundle bundle,int requestCode) {
        toActivityForResult(activity,path,R.anim.anim_enter, R.anim.anim_exit,bundle,requestCode);
    }

    /**
     * navigation(activity, requestCode) starts the target for a result, so the answer comes back
     * to that activity's onActivityResult with this requestCode.
     */
    public static void toActivityForResult(Activity activity, String path, int enter, int exit, Bundle bundle, int requestCode) {
        ARouter.getInstance().build(path)
                .with(bundle)
                .withTransition( enter,exit)
                .navigation(activity,requestCode);
    }
    /**
     * flag is passed to withFlags as Intent flags, for example FLAG_ACTIVITY_CLEAR_TOP, which then
     * apply to the launched activity.
     */
    public static void toActivity(Context context, String path, int flag) {
        ARouter.getInstance().build(path)
                .withTransition( R.anim.anim_enter,R.anim.anim_exit)
                .withFlags(flag)
                .navigation(context);
    }

    /**
     * 快速提现
     */
    public static void navWallet(Context context, String fromSource) {
        // The target page reads the caller's source from the "from_source" string extra.
        Bundle bundle = new Bundle();
        bundle.putString("from_source", fromSource);
        ARouterUtils.toActivity(context, RouterPath.APP_STEP_PAGE_WITH_DRAW_FAST, bundle);
    }
}
