/*
 * Static helpers that build intents and route the app's launches. jumpWitheLaucherInfo is the main
 * dispatcher. It checks a LauncherInfo in a fixed order: a jumpValue of "fg" opens a MainActivity
 * screen chosen by source, jumpType 2 opens a web page through WebNavHelper, and any other value
 * is switched on its numeric source. startLauncher and reStart wrap a fresh LauncherInfo in a
 * Bundle under "key_bean" and start SpaActivity on a cleared task. startRouseLaucher passes only
 * the jump value and hands the intent to CommonRouter. The notification helpers build the intents
 * that notification clicks fire.
 */
package answer.king.dr.helper;

import a.quick.answer.ad.download.optimize.WaFissionLeader;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import answer.king.dr.activity.MainActivity;
import answer.king.dr.activity.SpaActivity;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.model.LauncherInfo;
import answer.king.dr.notify.FrontNotifyBroadcastReceiver;

import com.xlhd.basecommon.route.CommonRouter;
import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.basecommon.utils.TokenUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 意图帮助类
 */
public class IntentHelper {

    public static long limit_garbage_size;
    public static int limit_warn_cooling;
    public static int limit_warn_ram;
    public static int limit_virus_day;

    public static boolean isResultBack = false;

    public static boolean isWall = false;
    public static int showSwitch = 1;
    public static int poll_time;

    public static boolean isSetPop = false;
    public static boolean isSetNoti = false;

    /**
     * The source number goes into the action, so source 3 gives "CLICKNOTIFICATION_3". Intent
     * equality compares actions, so PendingIntents built from different sources stay separate
     * instead of replacing each other.
     */
    public static Intent getLaucherIntentNotifyInfo(Context paramContext, int source){//通知栏跳转
        Intent intent = new Intent(paramContext, FrontNotifyBroadcastReceiver.class);
        intent.setAction("CLICKNOTIFICATION_" + source);
        return intent;
    }

    public static PendingIntent getMainIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        String from = "f_notification";
        intent.setAction(from);
        intent.putExtra("from_source", from);
        // Request code 1 identifies this PendingIntent. FLAG_IMMUTABLE declares it unmodifiable by
        // the receiver, which newer Android targets require.
        return PendingIntent.getActivity(context, 1, intent, 2 | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The branches are tested in order: the "fg" jump value, then jumpType 2, then the numeric
     * source. Every handled branch calls runnable afterwards. The whole body sits inside one
     * catch, so a thrown exception is printed and the runnable is never reached. A null
     * launcherInfo fails the first test and then throws on the jumpType read, so the runnable is
     * not called.
     */
    public static void jumpWitheLaucherInfo(Context paramContext, LauncherInfo launcherInfo , Runnable runnable){

        try {
            if(null != launcherInfo && TextUtils.equals(launcherInfo.jumpValue, "fg")){
                switch (launcherInfo.source){
                    case 9:
                        MainActivity.start(paramContext, "fg_aq2");
                        break;
                    case 10:
                        // Source 10 starts MainActivity twice, first with the video key and then
                        // with the idiom key.
                        MainActivity.start(paramContext, "fg_csj_video");//1、短视频 2、成语迷
                        MainActivity.start(paramContext, "fg_idiom");
                        break;
                    case 4:
                        // This case starts from the application context rather than paramContext.
                        MainActivity.start(BaseCommonUtil.getApp(), "fg_lucky");
                        break;
                    case 2:
                        MainActivity.start(paramContext, "fg_sign");
                        break;
                    case 1:
                        MainActivity.start(paramContext, "fg_newcomer");
                        break;
                    case 11:
                        MainActivity.start(paramContext, "fg_idiom");
                        break;
                    case 6:
                        MainActivity.start(paramContext, "fg_red_group");
                        break;
                }

                runnable.run();
                return;
            }
            // A web jump opens page type 1100 and uses jumpValue itself as the URL.
            if(launcherInfo.jumpType == 2){
                WebNavHelper.navRandomoor(1100, launcherInfo.jumpValue);
                runnable.run();
                return;
            }
            //推广数据上报
            if (!MMKVUtil.get("tracking_register", false) && TokenUtils.getUserID("step_app_ad") > 0){
                SysCommonTracking.register();
            }
            switch (launcherInfo.source){
                case 2000:
                    runnable.run();
                    break;
                case 3000:
                    try {
                        PackageManager packageManager = paramContext.getPackageManager();
                        // getLaunchIntentForPackage returns null when the package has no
                        // launchable activity. addFlags then throws, and the inner catch skips
                        // both the start and the tracking events.
                        Intent intent = packageManager.getLaunchIntentForPackage(launcherInfo.jumpValue);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        paramContext.startActivity(intent);
                        if(!TextUtils.isEmpty(launcherInfo.jumpValue)){
                            Map<String,Object> map = new HashMap<>();
                            map.put("package_name", launcherInfo.jumpValue);
                            // The event name depends on whether the started package appears in the
                            // fission APK list.
                            if(WaFissionLeader.getInstance().queryFissionApkList().contains(launcherInfo.jumpValue)){//启动裂变的APK应用
                                CommonTracking.onUmEventObject(paramContext, "FissionAPKStartSuccess", map);
                                SysCommonTracking.extEvent(10102);
                            }else{
                                CommonTracking.onUmEventObject(paramContext, "APKStartSuccess", map);
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // This call sits outside the inner try, so it runs whether or not the package
                    // launch succeeded.
                    runnable.run();
                    break;
                case 3001://钱包
                    MainActivity.start(paramContext, "fg_notification_wallet");
                    runnable.run();
                    break;
                case 4003://微信红包
                    MainActivity.start(BaseCommonUtil.getApp(), "fg_lucky");
                    runnable.run();
                    break;
                default:
                    // The fallback clears "key_first" before opening MainActivity.
                    SharedPrefsUtil.putBoolean(paramContext, "key_first",false);
                    paramContext.startActivity(new Intent(paramContext, MainActivity.class));
                    runnable.run();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Restarts through SpaActivity with source 5000 and carries msg in the same "key_bean" Bundle
     * that startLauncher uses.
     */
    public static void reStart(String msg){
        LauncherInfo launcherInfo =  new LauncherInfo();
        launcherInfo.source = 5000;
        launcherInfo.msg = msg;
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_bean",launcherInfo);
        Context mContext = BaseCommonUtil.getApp();
        Intent intent = new Intent(mContext, SpaActivity.class);
        intent.putExtras(bundle);
        // The application context is not an Activity, so NEW_TASK is required here. CLEAR_TASK
        // removes whatever the existing task held before SpaActivity starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(intent);
    }



    public static void startLauncher(Context paramContext,int source){
        // Source 3003 bypasses SpaActivity and asks the package manager for the app's own launch
        // intent.
        if(source == 3003){
            startOriginalLauncher(paramContext);
        }else{
            Intent intent = new Intent(paramContext, SpaActivity.class);
            LauncherInfo launcherInfo = new LauncherInfo();
            launcherInfo.source = source;
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_bean",launcherInfo);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            paramContext.startActivity(intent);
        }
    }

    public static void startOriginalLauncher(Context mContext){
        mContext.startActivity(mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName()));
    }
    /**
     * A null context falls back to the application. Unlike startLauncher, no "key_bean" is
     * attached; SpaActivity receives only the "jump_value" extra.
     */
    public static void startRouseLaucher(Context paramContext,LauncherInfo launcherInfo){
        if(paramContext == null){
            paramContext = BaseCommonUtil.getApp();
        }
        Intent intent = new Intent(paramContext, SpaActivity.class);
        intent.putExtra("jump_value", launcherInfo.jumpValue);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        CommonRouter.evocative(paramContext, intent, true);
    }

}
