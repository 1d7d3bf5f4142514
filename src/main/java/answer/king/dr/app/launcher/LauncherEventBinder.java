/*
 * Routes numeric app events from EventBinder to UI actions: opening MainActivity fragments or
 * SpaActivity, showing reward dialogs, driving the login managers and posting delayed runnables on
 * CommonUtils.mHandler. nav switches on the message code and casts the message data to the type
 * that code expects, so a sender must attach matching data. For code 6, the reward dialog calls
 * back into the PersonaliseObserver given at construction, which either plays a scene ad through
 * LoadingAnimRunnable or shows the scene result directly. Codes not listed are ignored.
 */
package answer.king.dr.app.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import answer.king.dr.activity.MainActivity;
import answer.king.dr.activity.SpaActivity;
import answer.king.dr.base.bean.RewardResult;
import answer.king.dr.base.bean.SendRewardType;
import answer.king.dr.base.dialog.NewResultSuccessDialog;
import answer.king.dr.base.utils.ContextUtils;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.model.EventModel;
import answer.king.dr.common.model.ReceiveGold;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.helper.IntentHelper;
import answer.king.dr.helper.WebNavHelper;
import answer.king.dr.login.manager.LoginDialogManager;
import answer.king.dr.login.manager.WxLoginManager;
import answer.king.dr.manager.FrontNotifyManager;
import answer.king.dr.model.LauncherInfo;
import answer.king.dr.rg.redgroup.dialog.SignSendRewardDialog;
import answer.king.dr.utils.GuideNewPersonalUtils;

import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.utils.BaseCommonUtil;

import kotlin.Unit;

public class LauncherEventBinder implements EventBinder.OnEventBinder {
    /**
     * The observer that scene dialogs call back into; LoadingAnimRunnable reads it from here to
     * reach dispatchPreload.
     */
    public final PersonaliseObserver observer;

    public LauncherEventBinder(PersonaliseObserver observer) {
        this.observer = observer;
    }

    /**
     * Shaped as a Kotlin lambda body returning Unit, so it always returns null. Any dialog error
     * is printed and swallowed. A null gold throws inside the try on gold.ad_position, so the
     * caller sees no dialog and no exception.
     */
    public static Unit showNewResultDialog(String content, float bonus, ReceiveGold gold, Context context) {
        try {
            new NewResultSuccessDialog(context, content, bonus, SendRewardType.others_type.getType(), gold.ad_position,
                    gold.scene, gold.from).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void showSceneResult(EventModel model) {
        // This is the lambda target for the sign-reward dialog's second callback, and it ends the
        // scene without an ad.
        PersonaliseObserver.dispatchSceneResult(observer, model);
    }

    /**
     * Shows the sign-reward dialog for a scene event. Its first callback starts the ad path
     * through LoadingAnimRunnable; its second shows the scene result with no ad. If building or
     * showing the dialog throws, the result path runs at once, so the scene still reaches an end
     * state.
     */
    private Unit showSignSendReward(EventModel model, Context context) {
        try {
            new SignSendRewardDialog(context, 0, SendRewardType.others_type.getType(), model.position, model.scene,
                    model.from, new LoadingAnimRunnable(this, model), () -> showSceneResult(model)).show();
        } catch (Exception e) {
            e.printStackTrace();
            PersonaliseObserver.dispatchSceneResult(observer, model);
        }
        return null;
    }

    /**
     * Shows the upgrade reward dialog with zero position and scene, an empty from and no
     * callbacks. Unlike the helpers above, it does not catch exceptions.
     */
    public static Unit showUpgradeReward(Context context) {
        new SignSendRewardDialog(context, 0, SendRewardType.ANSWER_GAME_PERSONAL_UPGRADE.getType(), 0, 0, "", null,
                null).show();
        return null;
    }

    @Override
    public void nav(EventMessage eventMessage) {
        int code = eventMessage.getCode();
        // Each case reads getData() as a specific type, so wrong or null data throws
        // ClassCastException or NullPointerException inside nav, except where a try block catches
        // it.
        switch (code) {
            case 20052:
                try {
                    long delay = 1000;
                    // The super-lucky dialog appears one second after the event, and any failure
                    // to post is only printed.
                    CommonUtils.mHandler.postDelayed(new SuperLuckyRunnable(this), delay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 20059:
                FrontNotifyManager.getInstance().refreshData();
                // 取消新用户指引
                GuideNewPersonalUtils.Companion.getInstance().cancelNewUserGuide();
                break;
            case 50000:
                // 取消新用户指引
                GuideNewPersonalUtils.Companion.getInstance().cancelNewUserGuide();
                break;
            case 40000:
                // Code 40000 restarts the original launcher using the application context.
                IntentHelper.startOriginalLauncher(BaseCommonUtil.getApp());
                break;
            case 9:
                // Code 9 expects an EventModel. Its position becomes the LauncherInfo source and
                // its from becomes the jump value passed to SpaActivity under key_bean.
                EventModel eventModel = (EventModel) eventMessage.getData();
                Intent toSpaActivity = new Intent(BaseCommonUtil.getApp(), SpaActivity.class);
                LauncherInfo startInfo = new LauncherInfo();
                startInfo.source = eventModel.position;
                startInfo.jumpValue = eventModel.from;
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_bean", startInfo);
                toSpaActivity.putExtras(bundle);
                // NEW_TASK is required because the start uses the application context. Together
                // with CLEAR_TASK it replaces any existing task instead of stacking on top of it.
                toSpaActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                BaseCommonUtil.getApp().startActivity(toSpaActivity);
                break;
            case 310104:
                // The 3101xx codes open MainActivity on the fragment tag given as the second
                // argument.
                MainActivity.start(BaseCommonUtil.getApp(), "fg_newcomer");
                break;
            case 310105:
                // The data must be a non-null Boolean; otherwise unboxing or the cast throws
                // before MainActivity starts.
                boolean right = (Boolean) eventMessage.getData();
                String tag = "vt fg aq1:right:" + right;
                MainActivity.start(BaseCommonUtil.getApp(), "fg_aqg1", right);
                break;
            case 310100:
                MainActivity.start(BaseCommonUtil.getApp(), "fg_sign");
                break;
            case 310101:
                MainActivity.start(BaseCommonUtil.getApp(), "fg_red_group");
                break;
            case 310102:
                MainActivity.start(BaseCommonUtil.getApp(), "fg_lucky");
                break;
            case 310109:
                MainActivity.start(BaseCommonUtil.getApp(), "fg_csj_video");
                break;
            case 310106:
                MainActivity.start(BaseCommonUtil.getApp(), "fg_aq2");
                break;
            case 310110:
                MainActivity.start(BaseCommonUtil.getApp(), "fg_idiom");
                break;

            case 20049:
                // Waits 300 ms before asking for the guide confirm dialog over the top activity.
                CommonUtils.mHandler.postDelayed(new GuideConfirmRunnable(this), 300);
                break;
            case 6:
                EventModel eventModelB = (EventModel) eventMessage.getData();
                // activityIsNotFinishB supplies the context used for the dialog. The model gets
                // its own local because the lambda needs an effectively final variable.
                ContextUtils.getInstance().activityIsNotFinishB(null, context -> showSignSendReward(eventModelB, context));
                break;
            case 10:
                // Code 10 forwards onResume to WxLoginManager. Codes 3 and 4 expect String data: a
                // login code and a phone number.
                WxLoginManager.getInstance().onResume();
                break;
            case 1:
                WebNavHelper.navUserAgreement(BaseCommonUtil.getApp());
                break;
            case 2:
                WebNavHelper.navUserPrivicy(BaseCommonUtil.getApp());
                break;
            case 3:
                String code3 = (String) eventMessage.getData();
                WxLoginManager.getInstance().wxLoginSuccess(code3);
                break;
            case 4:
                String phone = (String) eventMessage.getData();
                LoginDialogManager.getInstance().show(phone);
                break;
            case 5:
                ReceiveGold receiveGold = (ReceiveGold) eventMessage.getData();
                // A null ReceiveGold gives empty content and a bonus of 0. Otherwise, for example,
                // reward_num 50 becomes the content string "50".
                String content = "" + (null == receiveGold ? "" : receiveGold.reward_num);
                float bonus = null == receiveGold ? 0 : receiveGold.reward_bonus;
                String msg = "我的钱包补充金币" + bonus + ",";
                ContextUtils.getInstance().activityIsNotFinish(null,
                        context -> showNewResultDialog(content, bonus, receiveGold, context));
                break;
            case 20018:
                // When CommonConfig.isNature() is true the upgrade dialog is skipped; return
                // leaves nav just as break would.
                if (CommonConfig.isNature()) {
                    return;
                }
                ContextUtils.getInstance().activityIsNotFinishB(null, context -> showUpgradeReward(context));
                break;
            case 12:
                try {
                    ReceiveGold smgroup = (ReceiveGold) eventMessage.getData();
                    RewardResult result = new RewardResult(25);
                    // Type 10010 keeps 10010 as the result origin and every other type maps to
                    // 10012. For example, a gold tagged 10014 by receiveSceneReward reports 10012.
                    if (smgroup.type == 10010) {
                        result.from = 10010;
                    } else {
                        result.from = 10012;
                    }
                    result.setData(smgroup.reward_num, smgroup.reward_bonus);
                    long delay = 300;
                    // The dialog is built 300 ms later over the activity on top at that moment. A
                    // failed cast or null data above is printed, and nothing is scheduled.
                    CommonUtils.mHandler.postDelayed(new RewardSuccessRunnable(this, result, smgroup), delay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
