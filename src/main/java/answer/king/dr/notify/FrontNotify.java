/*
 * Builds and posts one custom-layout notification under a fixed id that shows the user's balance
 * against a 300 threshold. showNotification creates a NotifyInfo and a fresh RemoteViews,
 * registers a channel on Android O and later, and builds the Notification with the API set the SDK
 * level allows. It stores all three in fields, and updateBalanceView, refreshData and
 * updateCoinNum later change and re-post them. getNotification builds lazily as type 4 or 5,
 * depending on CommonUtils.canDoSomething. The showing flag is set when the balance text is posted
 * and cleared by hideNotify, and refreshData acts only while it is set.
 */
package answer.king.dr.notify;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spanned;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import answer.king.dr.R;
import answer.king.dr.base.bean.AnswerGameInfo;
import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.base.bean.SignInfo;
import answer.king.dr.base.utils.FastClickUtils;
import answer.king.dr.base.utils.FormatUtils;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.StringUtil;
import answer.king.dr.model.NotifyInfo;

import com.xlhd.basecommon.utils.BaseCommonUtil;

public class FrontNotify {
    /**
     * Fixed id used for every notify and cancel, so each post replaces the previous one;
     * LockNotificationService also posts FrontNotify content under this id.
     */
    public static final int NOTIFICATION_ID = 1343245;
    private Context context;
    private RemoteViews remoteViews;
    private Notification notification;
    private NotificationManager notificationManager;
    private FastClickUtils fastClickUtils;

    /**
     * Payout amount printed by getMoneyLabel; it is public, so callers can change it from the
     * 300.0 default.
     */
    public double flag_balance = 300.0;
    /**
     * Becomes true only in updateBalanceView after a post and false in hideNotify; refreshData
     * does nothing while it is false.
     */
    private boolean showing = false;
    public NotifyInfo mNotifyInfo;
    private int progress;


    public FrontNotify(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        fastClickUtils = FastClickUtils.getNewInstance();
    }

    /**
     * Returns null until showNotification has set both mNotifyInfo and remoteViews;
     * showNotification sets them before building, so the builder receives NotifyInfo's intent for
     * argument 2.
     */
    private PendingIntent getContentIntent() {
        if (mNotifyInfo != null && remoteViews != null) {
            return mNotifyInfo.getPendingIntent(context, 2);
        }
        return null;
    }

    /**
     * Inflates the noti_ans layout anew on each call and replaces the field, so text set on
     * earlier views is not carried over; the progress bar is made visible only when canDoSomething
     * is true.
     */
    private RemoteViews createRemoteViews(int style) {
        boolean canDoSomething = CommonUtils.canDoSomething();
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.noti_ans);
        if (canDoSomething) {
            remoteViews.setViewVisibility(R.id.progress_bar, View.VISIBLE);
        }

        return remoteViews;
    }


    /**
     * Requires showNotification to have run first, because it uses both remoteViews and
     * notification. Below 300 the text gives the amount still to earn, for example balance 120.5
     * gives 179.5. At 300 or more it gives |15 − level| levels, for example level 12 gives 3. The
     * HTML is converted to a Spanned, set on tv_content, marked as showing and posted.
     */
    private void updateBalanceView() {
        double value = new HomeStepInfo().getData().getBalance();
        String strBalance = CommonUtils.formatDoubleDown(value) + "元";
        String tips = "";
        if (value < 300.0d) {
            tips = "余额：<font color='#FF3333'>" + strBalance + "</font>，再赚<font color='#FF3333'>" + CommonUtils.formatDoubleDown(300.0d - value) + "</font>元可提现";
        } else {
            tips = "余额：<font color='#FF3333'>" + strBalance + "</font>，再升<font color='#FF3333'>" + Math.abs(15 - new AnswerGameInfo().getData().getLevel()) + "</font>级可提现";
        }
        Spanned spanned = StringUtil.covertHtmlSpanned(tips);
        remoteViews.setTextViewText(R.id.tv_content, spanned);
        showing = true;
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Computes 300 − balance before formatDoubleDownNum is applied; for example a balance of 250
     * gives 50.
     */
    public double getBalanceLess(double balance) {
        return CommonUtils.formatDoubleDownNum(300.0d - balance);
    }

    public String getMoneyLabel(int process, double lessMoney) {
        String title = "";
        // whole amounts are shown without a decimal part
        String show_reward;
        // A whole value prints without a decimal part: 300.0 rounds to 300, the difference is 0,
        // and the text is "300". A value of 12.5 stays "12.5".
        if (Math.round(flag_balance) - flag_balance == 0) {
            show_reward = String.valueOf((long) flag_balance);
        } else {
            show_reward = String.valueOf(flag_balance);
        }
        // At progress 99 or more the label counts the check-in days left out of 7, so count 4
        // gives 3 days. Otherwise the string resource is filled with lessMoney and the payout,
        // each followed by the currency sign.
        if (process >= 99) {
            int count = new SignInfo().getData().getCount();
            String result = "===count===" + count;
            title = "再连续签到" + (7 - count) + "天，微信自动打款" + show_reward + "元";
        } else {
            title = String.format(BaseCommonUtil.getApp().getResources().getString(R.string.reward_success_money_label), CommonUtils.formatDoubleDown(lessMoney) + "元", show_reward + "元");
        }
        return title;
    }

    /**
     * Rebuilds only when no notification exists yet or isUpdate is true. isUpdateCoin is false
     * here, so the balance text is not filled in and nothing is posted; the caller posts the
     * result.
     */
    public Notification getNotification(boolean isUpdate) {
        if (notification == null || isUpdate) {
            if (!CommonUtils.canDoSomething()) {
                notification = showNotification(5, false);
            } else {
                notification = showNotification(4, false);
            }
        }
        return notification;
    }

    /**
     * Clears the flag before cancelling, so refreshData stops updating even if no manager is
     * available.
     */
    public void hideNotify() {
        showing = false;
        if (notificationManager != null) {
            notificationManager.cancel(NOTIFICATION_ID);
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Writes the same balance text as updateBalanceView, but only while the notification is shown
     * and the views exist, and it leaves showing unchanged. Any exception from the data lookup or
     * the post is caught and printed.
     */
    public void refreshData() {
        try {
            if (showing && remoteViews != null) {
                double value = new HomeStepInfo().getData().getBalance();
                String strBalance = CommonUtils.formatDoubleDown(value) + "元";
                String tips = "";
                if (value < 300.0d) {
                    tips = "余额：<font color='#FF3333'>" + strBalance + "</font>，再赚<font color='#FF3333'>" + CommonUtils.formatDoubleDown(300.0d - value) + "</font>元可提现";
                } else {
                    tips = "余额：<font color='#FF3333'>" + strBalance + "</font>，再升<font color='#FF3333'>" + Math.abs(15 - new AnswerGameInfo().getData().getLevel()) + "</font>道可提现";
                }
                Spanned spanned = StringUtil.covertHtmlSpanned(tips);
                remoteViews.setTextViewText(R.id.tv_content, spanned);
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Each call replaces mNotifyInfo, remoteViews and notification. The notification is posted
     * only when isUpdateCoin is true, through updateBalanceView.
     */
    public Notification showNotification(int type, boolean isUpdateCoin) {
        mNotifyInfo = new NotifyInfo(type);
        remoteViews = createRemoteViews(2);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // The channel id matches the id given to the builder; calling
            // createNotificationChannel again with an existing id does not add a second channel.
            NotificationChannel channel = new NotificationChannel("答题小达人", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            // Sound, lights and vibration are switched off so that frequent re-posts under the
            // same id stay silent.
            channel.setSound(null, null);
            channel.setDescription("通知栏");
            channel.enableLights(false);
            channel.setLightColor(Color.BLUE);
            channel.enableVibration(false);
            channel.setVibrationPattern(new long[]{0});
            notificationManager.createNotificationChannel(channel);

            notification = new NotificationCompat.Builder(context, "答题小达人")
                    .setSmallIcon(R.drawable.noti_img_logo)
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(getContentIntent())
                    .setCustomBigContentView(remoteViews)
                    .setCustomContentView(remoteViews)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setTicker("正在运行")
                    .setChannelId(channel.getId())
                    .setDeleteIntent(NotifyInfo.getCancelPendingIntent(context))
                    .build();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Below O there are no channels, and NotificationCompat ignores the channel id passed
            // here.
            notification = new NotificationCompat.Builder(context, "答题小达人")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.noti_img_logo)
                    .setContentIntent(getContentIntent())
                    .setCustomBigContentView(remoteViews)
                    .setCustomContentView(remoteViews)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setTicker("正在运行")
                    .setDeleteIntent(NotifyInfo.getCancelPendingIntent(context))
                    .build();
        } else {
            // Below JELLY_BEAN there is no big view, so the custom layout is set only through
            // setContent.
            notification = new NotificationCompat.Builder(context, "答题小达人")
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.drawable.noti_img_logo)
                    .setContentIntent(getContentIntent())
                    .setContent(remoteViews)
                    .setPriority(Notification.PRIORITY_MAX)
                    .setTicker("正在运行")
                    .setDeleteIntent(NotifyInfo.getCancelPendingIntent(context))
                    .build();
        }
        if (isUpdateCoin) {
            updateBalanceView();
        }


        return notification;
    }

    /**
     * Returns early before showNotification has run. Counts above 9999 are shown in units of ten
     * thousand with one decimal, for example 12345 becomes 1.2345 formatted to one place; smaller
     * counts are shown as they are. updateBalanceView then posts the change.
     */
    public void updateCoinNum(int coinNum) {
        try {
            if (mNotifyInfo == null || remoteViews == null) {
                return;
            }
            String strNum = "";
            if (coinNum > 9999) {
                strNum = FormatUtils.getInstance().formatDoubleOne(coinNum / 10000d);
            } else {
                strNum = coinNum + "";
            }
            remoteViews.setTextViewText(R.id.tv_price, strNum);
            updateBalanceView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
