/*
 * Shows the outcome of a withdrawal request: the amount, a message and three rows that are
 * revealed one after another, each row's progress bar giving way to its icons before the close and
 * action buttons appear. The constructor picks the variant from the result code and source, then
 * starts a chain in which animateLayouts, LayoutRevealTask and RevealCheckTask hand off to each
 * other through the shared layoutIndex. When the last row is done, a success or wait sound plays
 * if the app is in the foreground. The action button either starts the gold-claim navigation,
 * starts a calendar reminder, or dismisses. dismiss releases audio and can queue a coin reward
 * dialog 300 ms later, but it defers that work while a reminder is running.
 */
package answer.king.dr.wd.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import answer.king.dr.base.bean.SysInfo;
import answer.king.dr.base.home.HomeMediaPlayerManager;
import answer.king.dr.base.utils.LoadingUtils;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.manager.cr.CalendarReminderManager;
import answer.king.dr.common.model.EventModel;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.ViewUtils;
import answer.king.dr.wd.R;
import answer.king.dr.wd.databinding.WdDiaGetResultBinding;
import answer.king.dr.wd.manager.WithdrawManager;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.manager.AnimManager;
import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.EventBusUtils;

public class WdGetResultDialog extends BaseDialog<WdDiaGetResultBinding> {

    /**
     * Result codes compared against the code passed in: the money-not code selects the gold-claim
     * variant, the two success codes play the success sound and the wait code plays the wait
     * sound.
     */
    public static final int CODE_WD_MONEY_NOT = 62009;
    public static final int CODE_WD_SUCCESS = 62014;
    public static final int CODE_WD_SUCCESS2 = 620141;
    public static final int CODE_WD_WAIT = 62015;

    private int source;
    private int giveGold;
    private int code;
    private String fromSource;
    /**
     * Index of the row being revealed; it starts at 0, RevealCheckTask increments it, and
     * animateLayouts and both tasks read it, so it is the only cursor for the reveal chain.
     */
    private int layoutIndex;
    private long delayMillis;
    /**
     * True between startReminder's own dismiss and the reminder's onEnd, so that the first dismiss
     * skips media release and the coin dialog, and the second dismiss performs them.
     */
    private boolean reminding = false;
    private boolean needRemind;
    /**
     * dismiss can run twice on the reminder path, and this flag keeps the coin dialog from being
     * queued a second time.
     */
    private boolean coinDialogShown = false;

    public WdGetResultDialog(Context context, double wd_money, String msg, int code, int give_gold, String fromSource, int source) {
        super(context);
        this.source = source;
        this.giveGold = give_gold;
        this.code = code;
        this.fromSource = fromSource;
        this.layoutIndex = 0;

        // Closes WithdrawManager's ordinary dialog before this one takes over.
        WithdrawManager.getInstance().dismissOrdinaryDialog();

        // Gold-claim variant: a tip icon, red description text and a claim label, with a video
        // icon unless source is 10010.
        if (code == CODE_WD_MONEY_NOT) {
            CommonTrackingCategory.onWalletEvent("GetGoldNoMoneyPopupShow", fromSource);

            binding.iv3.setImageResource(R.drawable.wd_ic_tip);
            int color = ContextCompat.getColor(context, R.color.color_E02C21);
            binding.tvDesc3.setTextColor(color);
            binding.tvGotIt.setText("快速领取金币");
            if (source != 10010) {
                ViewUtils.setDrawableLeft(binding.tvGotIt, R.drawable.ic_video2);
            }
        } else {
            // 是否弹出日历提醒
            needRemind = CalendarReminderManager.getInstance().isNeedShowReminder();
            // needRemind is only computed outside the money-not branch, so the money-not variant
            // never offers the reminder.
            if (needRemind) {
                binding.tvGotIt.setText(mContext.getString(R.string.wd_sub_remind));
            }
        }
        // 来源为10010时隐藏关闭按钮
        if (source == 10010) {
            // This runs after both branches, so for source 10010 this label replaces whichever
            // label was set above.
            binding.tvGotIt.setText(mContext.getString(R.string.reward_success_btn4));
            binding.ivClose.setVisibility(View.GONE);
        }

        try {
            // Starts the reveal at row 0; a failure is printed so the rest of the constructor
            // still binds the text.
            animateLayouts(binding.fl1, binding.fl2, binding.fl3);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The amount is rounded down by formatDoubleDown before it is formatted into the wd_n_yuan
        // string.
        String sb = String.format(mContext.getString(R.string.wd_n_yuan), CommonUtils.formatDoubleDown(wd_money));
        binding.setText(sb);
        binding.setListener(this);
        binding.tvDesc3.setText(msg);

        if (code != CODE_WD_MONEY_NOT) {
            EventBusUtils.post(new EventMessage<>(300002, wd_money));
        }
    }

    /**
     * Marks reminding, dismisses at once, and 300 ms later asks the reminder manager to act on the
     * top activity, which must be a FragmentActivity; the listener's onEnd clears the flag and
     * dismisses again so that the deferred cleanup runs.
     */
    private void startReminder() {
        reminding = true;
        CommonUtils.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    FragmentActivity activity = (FragmentActivity) BaseCommonUtil.getTopActivity();
                    CalendarReminderManager.getInstance().reminder(
                            activity, "GetCash");
                    CalendarReminderManager.getInstance().setOnReminderListener(
                            new CalendarReminderManager.OnReminderListener() {
                                @Override
                                public void onEnd() {
                                    reminding = false;
                                    WdGetResultDialog.this.dismiss();
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 300);
        dismiss();
    }

    /**
     * Posts the reveal of layouts[layoutIndex] on that view; all three branches set a delay of 0,
     * so the task only waits for its turn in the message queue.
     */
    private void animateLayouts(FrameLayout... layouts) throws Exception {
        if (layoutIndex == 0) {
            delayMillis = 0L;
        } else if (layoutIndex == 1) {
            delayMillis = 0L;
        } else {
            delayMillis = 0L;
        }

        layouts[layoutIndex].postDelayed(new LayoutRevealTask(this, layouts), delayMillis);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        LoadingUtils.INSTANCE.dismiss();
        if (source == 10010) {
            return;
        }
        if (!reminding) {
            HomeMediaPlayerManager.getInstance().releaseWd();

            // 弹出金币奖励弹窗
            if (giveGold > 0 && !coinDialogShown) {
                coinDialogShown = true;
                CommonUtils.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new WdRewardCoinDialog(null, giveGold, fromSource).show();
                    }
                }, 300);
            }
        }
    }

    @Override
    public int initContentView() {
        return R.layout.wd_dia_get_result;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_got_it) {
            // Source 10010 takes precedence over every code: it dismisses and posts event 20051.
            if (source == 10010) {
                dismiss();
                EventMessage eventMessage = new EventMessage(20051);
                EventBusUtils.post(eventMessage);
                return;
            }
            if (code == CODE_WD_MONEY_NOT) {
                // Daily cap check: with a max of 5 and 5 claims the remaining count is 0, so the
                // toast shows and no navigation happens; a max of 0 or less disables the cap.
                int withdrawal_gold_max = new SysInfo().getData().getWithdrawal_gold_max();
                int count = withdrawal_gold_max - CommonConfig.gold_receive_count;
                if (withdrawal_gold_max > 0 && count <= 0) {
                    LoadingUtils.INSTANCE.showViewToast("今日领了太多次金币了，明天再来吧");
                    dismiss();
                    return;
                }
                CommonTrackingCategory.onWalletEvent("GetGoldNoMoneyPopupClick", fromSource);

                // Builds the navigation payload (f_wd, position 1, scene 26) and sends it as event
                // 6 before closing.
                EventModel data = new EventModel();
                data.from = "f_wd";
                data.position = 1;
                data.scene = 26;

                EventMessage eventMessage = new EventMessage(6, data);
                EventBinder.getInstance().navEvent(eventMessage);
                dismiss();
            } else if (needRemind) {
                startReminder();
            } else {
                dismiss();
            }
        } else {
            super.onClick(view);
        }
    }

    /**
     * Reveals the parent of the current row, then schedules RevealCheckTask on the same row 2000
     * ms later.
     */
    private static class LayoutRevealTask implements Runnable {
        private final WdGetResultDialog dialog;
        private final FrameLayout[] layouts;

        public LayoutRevealTask(WdGetResultDialog dialog, FrameLayout[] layouts) {
            this.dialog = dialog;
            this.layouts = layouts;
        }

        @Override
        public void run() {
            View parent = (View) layouts[dialog.layoutIndex].getParent();
            parent.setVisibility(View.VISIBLE);
            layouts[dialog.layoutIndex].postDelayed(new RevealCheckTask(this), 2000);
        }
    }

    /**
     * Finishes the current row and either ends the chain or advances it; with three rows, they
     * appear at about 0 s, 2 s and 4 s and the buttons appear at about 6 s.
     */
    private static class RevealCheckTask implements Runnable {
        private final LayoutRevealTask task;

        public RevealCheckTask(LayoutRevealTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            // 收起进度条
            int count = task.layouts[task.dialog.layoutIndex].getChildCount();
            // Only direct children are checked: progress bars are hidden and image views are
            // shown.
            for (int i = 0; i < count; i++) {
                View child = task.layouts[task.dialog.layoutIndex].getChildAt(i);
                if (child instanceof ProgressBar) {
                    child.setVisibility(View.GONE);
                } else if (child instanceof ImageView) {
                    child.setVisibility(View.VISIBLE);
                }
            }

            // 最后一条进度，展示关闭按钮
            if (task.dialog.layoutIndex >= task.layouts.length - 1) {
                task.dialog.binding.ivClose.setVisibility(View.VISIBLE);
                task.dialog.binding.llGotIt.setVisibility(View.VISIBLE);
                AnimManager.getInstance().startScaleAnim(task.dialog.binding.llGotIt,
                        0.9F, 1.0F, 300);
                boolean background = CommonUtils.isBackground();
                String log = "--------code------" + task.dialog.code + "，isBackground：" + background;
                // The result sound plays only when the app is not in the background.
                if (!background) {
                    if (task.dialog.code == CODE_WD_SUCCESS || task.dialog.code == CODE_WD_SUCCESS2) {
                        HomeMediaPlayerManager.getInstance().wdSuccess();
                    } else if (task.dialog.code == CODE_WD_WAIT) {
                        HomeMediaPlayerManager.getInstance().wdWait();
                    }
                }
            } else {
                // The increment must come before animateLayouts, because that method reads
                // layoutIndex to choose the next row.
                task.dialog.layoutIndex++;
                try {
                    task.dialog.animateLayouts(task.layouts);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    @Override
    public boolean show() {
        return super.show();
    }
}
