/*
 * Shows a full-screen guide card for one numbered type inside a host activity and reports tracking
 * when the card is shown and when it is clicked. init stores the activity, type and source, then
 * render inflates a type-specific layout with data binding and connects one shared click listener.
 * For some types, render also starts an entry animation, a repeating one-second countdown, a
 * three-step close-button countdown or a three-step auto-click countdown. The released flag, the
 * Rx disposable and the two CountDownTimers are the state that release and doClose tear down, so
 * callbacks that arrive later check released and return.
 */
package answer.king.dr.fg.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.bean.AnswerGameInfo;
import answer.king.dr.base.manager.ParameterizedTypeAdapter;
import answer.king.dr.base.home.HomeMediaPlayer;
import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.model.EventModel;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.NumberUtils;
import answer.king.dr.common.utils.StringUtil;
import answer.king.dr.common.utils.TimeUtils;
import answer.king.dr.fg.BR;
import answer.king.dr.fg.R;
import answer.king.dr.fg.config.VtConfig;
import answer.king.dr.fg.databinding.VtViewAns1Binding;
import answer.king.dr.fg.databinding.VtViewAns2Binding;
import answer.king.dr.fg.databinding.VtViewComerBinding;
import answer.king.dr.fg.databinding.VtViewGpBinding;
import answer.king.dr.fg.prefs.GuiderPrefs;
import answer.king.dr.fg.model.VtInfo;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.CommonLog;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.SharedPrefsUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VtView extends RelativeLayout {
    /**
     * Tick length of both CountDownTimers. Each tick shows the counter field's current value and
     * then decrements it, so the text runs 3, 2, 1 no matter what time onTick is given.
     */
    public static final long countDownInterval = 1000L;
    /**
     * Host activity that closeActivity finishes. It is nulled after finish so that later calls do
     * not finish it again.
     */
    private Activity activity;
    /**
     * 引导类型（position）
     */
    private int type;
    /**
     * Compared with "HomeBtn" in the click handler and passed on to VtConfig.updateRender.
     */
    private String fromSource;//来源信息
    /**
     * Subscription of the one-second interval that only type 9 starts. disposeCountDown disposes
     * it and sets it to null.
     */
    private Disposable disposable;
    /**
     * Remaining seconds shown for type 9. render resets it to 600, and after it reaches 0 it
     * restarts at 180.
     */
    private long countDown = 600; // 倒计时 秒
    private int layoutId;
    private CountDownTimer closeTimer;//关闭按钮倒计时
    /**
     * Shown on each close-timer tick and then decremented. render sets it to 3.
     */
    private long closeCount;//倒计时 关闭关闭按钮
    /**
     * Shown on each guide-timer tick and then decremented. render sets it to 3 before the
     * auto-click countdown starts.
     */
    private long guideCount;//入口点击倒计时
    private CountDownTimer guideTimer;//入口点击倒计时

    /**
     * render sets this as the BR.listener variable on every inflated binding, so all layouts send
     * their clicks here, and each branch is chosen by the clicked view's id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Once release or doClose has run, every click is ignored, including the performClick
            // the guide timer posts.
            if (released) {
                return;
            }
            int action_id = v.getId();
            if (action_id == R.id.iv_dialog_close || action_id == R.id.iv_dialog_bootom_close) {
                doClose();
            } else if (action_id == R.id.click_view) {
                // Maps the type to a tracking label. Types that are not listed report an empty
                // label, because here the report is sent without the empty check that render
                // makes.
                String business = "";
                switch (type) {
                    case 1:
                        business = "NewUserRedPacket";
                        break;
                    case 6:
                        business = "RedPacketGroup";
                        break;
                    case 7:
                        business = "Rotary";
                        break;
                    case 8:
                        business = "Answer";
                        break;
                    case 9:
                        business = "AnswerRedPacket";
                        break;
                    case 2:
                        business = "ClockIn";
                        break;
                    case 4:
                        business = "AmazeRedPacket";
                        break;
                    case 10:
                        business = "VideoCash";
                        break;
                    case 11:
                        business = "WordRedPacket";
                        break;
                    default:
                        break;
                }
                // ========== 上报引导点击事件 ==========
                SysCommonTracking.extEvent(10097);
                // 标准化上报：业务类型
                CommonTrackingCategory.onDesktopGuideEvent("DesktopGuidePopupBtnClick", business);
                //  ==========结束上报引导点击事件 ==========
                String log = "Function guider click event，position：" + type;

                // Runs before any branch, so the timers and the interval are stopped, the inflated
                // layout is removed and released is true on every path that follows.
                VtView.this.release();
                // 非闪屏且非首次时直接打开对应功能
                if (GuiderPrefs.getHkInfo().home_splash != 1 && !SharedPrefsUtil.getBoolean(getContext(), "key_first", true)) {
                    closeView();
                    return;
                }

                // 首页点击不继续
                if (TextUtils.equals(fromSource, "HomeBtn")) {
                    closeView();
                    return;
                }

                // Otherwise a navigation event carrying this type as position, with from set to
                // "fg", is sent through EventBinder before the activity is finished.
                EventMessage eventMessage = new EventMessage(9);
                EventModel model = new EventModel();
                model.position = type;
                model.from = "fg";
                eventMessage.setData(model);
                EventBinder.getInstance().navEvent(eventMessage);

                // 音乐
                if (type == 9) {
                    HomeMediaPlayer.getInstance().homeRedPacketClick();
                }
                // Both branches end by finishing the host activity.
                if (type != 2 && !VtConfig.isNotificationStyle(type)) {
                    closeActivity();
                } else {
                    closeActivity();
                }
            } else if (action_id == R.id.tv_aq1_left) {
                // Option click for the answer layout. render stores the question bean as a tag on
                // both option views. If the tag is missing, the activity is finished without
                // posting a result.
                HomeMediaPlayer.getInstance().homeRedPacketClick();
                AnswerGameInfo.ListBean bean = (AnswerGameInfo.ListBean) v.getTag(R.id.bean);
                if (bean == null) {
                    closeActivity();
                    return;
                }
                String chosen = bean.getOption_one();
                // Both sides are trimmed before comparing, so " A" and "A " count as a match. The
                // Boolean result is the data of event 310105.
                boolean isRight = TextUtils.equals(chosen.trim(), bean.getAnswer().trim());
                EventMessage msg = new EventMessage(310105);
                msg.setData(isRight);
                String log = "chosen:" + chosen + ",ans:" + bean.getAnswer() + ",isRight:" + isRight;
                EventBinder.getInstance().navEvent(msg);
                closeActivity();
            } else if (action_id == R.id.tv_aq1_right) {
                // Same as the first option, but compares the second option's text with the answer.
                HomeMediaPlayer.getInstance().homeRedPacketClick();
                AnswerGameInfo.ListBean bean = (AnswerGameInfo.ListBean) v.getTag(R.id.bean);
                if (bean == null) {
                    closeActivity();
                    return;
                }
                EventMessage msg = new EventMessage(310105);
                String chosen = bean.getOption_two();
                boolean isRight = TextUtils.equals(chosen.trim(), bean.getAnswer().trim());
                msg.setData(isRight);
                String log = "chosen:" + chosen + ",ans:" + bean.getAnswer() + ",isRight:" + isRight;
                EventBinder.getInstance().navEvent(msg);
                closeActivity();
            }
        }
    };

    /**
     * Constructors only call super. Nothing is inflated and type stays 0 until init runs.
     */
    public VtView(Context context) {
        super(context);
    }

    public VtView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VtView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 关闭
     */
    public void doClose() {
        // Timers and the interval are stopped before closing, so none of them fires while the view
        // slides out or the activity finishes.
        // 通知栏样式先执行收起动画
        if (VtConfig.isNotificationStyle(type)) {
            released = true;
            disposeCountDown();
            cancelGuideTimer();
            cancelCloseTimer();
            switchContent(false); // 移除VIEW
        } else {
            release();
            closeActivity();
        }
    }


    /**
     * 页面初始化
     *
     * @param position type
     */
    public void init(Activity act, int position, String from_source) {
        // render reads type, activity (for the network check) and fromSource, so these fields must
        // be set before it runs. Resetting released lets the callbacks scheduled by this render
        // act.
        type = position;
        this.fromSource = from_source;
        activity = act;
        released = false;
        String logMsg = "init,position:" + position + ",from_source:" + from_source;
        render();
    }


    @SuppressLint("SetTextI18n")
    private void render() {
        String business = "";
        switch (type) {
            case 1:
                business = "NewUserRedPacket";
                break;
            case 6:
                business = "RedPacketGroup";
                break;
            case 7:
                business = "Rotary";
                break;
            case 8:
                business = "Answer";
                break;
            case 9:
                business = "AnswerRedPacket";
                break;
            case 2:
                business = "ClockIn";
                break;
            case 4:
                business = "AmazeRedPacket";
                break;
            case 10:
                business = "VideoCash";
                break;
            case 11:
                business = "WordRedPacket";
                break;
            default:
                break;
        }
        // ========== 上报引导弹窗曝光事件 ==========
        SysCommonTracking.extEvent(10003);
        // 标准化上报：业务类型非空时上报
        if (!TextUtils.isEmpty(business)) {
            SysCommonTracking.extEvent(10133);
            CommonTrackingCategory.onDesktopGuideEvent("DesktopGuidePopupShow", business);
        }

        layoutId = R.layout.feed_native8;
        ViewDataBinding binding = null;

        int layout;
        // Chooses the layout for each type. Types 1, 6, 8 and 9 also get the extra setup below,
        // which casts the binding to that layout's binding class.
        switch (type) {
            case 1:
                layout = R.layout.vt_view_comer;
                break;
            case 6:
                layout = R.layout.vt_view_gp;
                break;
            case 8:
                layout = R.layout.vt_view_ans1;
                break;
            case 9:
                layout = R.layout.vt_view_ans2;
                break;
            case 4:
                layout = R.layout.vt_view_lucky;
                break;
            case 2:
                layout = R.layout.vt_view_sign;
                break;
            case 7:
                layout = R.layout.vt_view_turntable;
                break;
            case 10:
                layout = R.layout.vt_view_video;
                break;
            case 11:
                layout = R.layout.vt_view_idiom;
                break;
            default:
                String err = "error:" + type;
                layout = 0;
                break;
        }
        // attachToRoot is true, so the layout becomes this view's child. The later findViewById
        // calls rely on that to find the close, timer and click views.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), layout, this, true);
        binding.setVariable(BR.listener, clickListener);
        // Type 1: after 600 ms, the money text counts up from 0 to 99 over one second. The
        // released check skips the animation if the view was released before the delay ran out.
        if (type == 1) {
            VtViewComerBinding comerBinding = (VtViewComerBinding) binding;
            comerBinding.clickView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (released) {
                        return;
                    }
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 99);
                    valueAnimator.setDuration(1000);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            try {
                                int value = (int) animation.getAnimatedValue();
                                comerBinding.tvMoney.setText(value + "");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    valueAnimator.start();
                }
            }, 600);
        } else if (type == 6) {
            VtViewGpBinding gpBinding = (VtViewGpBinding) binding;
            // The same random number picks both the cover and the title, so the two match. A
            // number outside the mapped cases falls back to the first cover and to the first
            // title.
            int num = NumberUtils.randomNum(0, 5);
            int bg = getGroupCover(num);
            String title = getGroupTitle(num);
            gpBinding.ivCover.setImageResource(bg);
            gpBinding.tvTitle.setText(title);
        } else if (type == 8) {
            VtViewAns1Binding binding1 = (VtViewAns1Binding) binding;
            // The question list is read from a JSON string in prefs and parsed into
            // AnswerGameInfo.ListBean items.
            String data = GuiderPrefs.getHkInfo().vt_fg_aq1_data;
            List<AnswerGameInfo.ListBean> list = new Gson().fromJson(data, new ParameterizedTypeAdapter(List.class, AnswerGameInfo.ListBean.class));

            AnswerGameInfo.ListBean bean = null;
            try {
                if (list != null & list.size() > 0) {
                    // The stored index defaults to -1, so on the first display next is 0 and the
                    // first item is shown.
                    int cur = MMKVUtil.get("fg_aqg1", -1);
                    int next = cur + 1;
                    // The stored index wraps to 0 once next reaches size. With 4 items the stored
                    // values run 0, 1, 2, 3, so every item is shown once per cycle, and then it
                    // starts again from 0.
                    if (next >= list.size()) {
                        next = 0;
                    }
                    MMKVUtil.set("fg_aqg1", next);
                    String log = "current position:" + next;
                    bean = list.get(next < 0 ? 0 : next);

                    // When offline and the chosen item is not type 1, the index moves on once more
                    // and is stored. Only one skip is made, so the next item can still be a
                    // picture question. Example: with 3 items and stored index 2, next wraps to 0;
                    // if item 0 is a picture, index 1 is used and stored.
                    boolean isNetOk = CommonUtils.isNetWorkConnected(activity);
                    // 断网情况下跳过非文字题
                    if (!isNetOk && bean.getType() != 1) {
                        next += 1;
                        if (next >= list.size()) {
                            next = 0;
                        }
                        MMKVUtil.set("fg_aqg1", next);
                        String log2 = "current position:" + next;
                        bean = list.get(next < 0 ? 0 : next);
                    }
                }
            } catch (Exception ee) {
                ee.printStackTrace();
                try {
                    bean = list.get(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Type 1 items show the question text. Any other type hides the text and loads the
            // resource image with Glide using the application context. Both option views get the
            // bean as a tag for the click handler.
            if (bean != null) {
                boolean isWordType = bean
                        .getType() == 1;
                if (isWordType) {
                    binding1.tvAqgTitle.setText("答题赚钱");
                } else {
                    binding1.tvAqgTitle.setText("看图答题领现金");

                }
                binding1.tvQuestion.setVisibility(isWordType ? View.VISIBLE : View.GONE);
                binding1.ivQuestion.setVisibility(isWordType ? View.GONE : View.VISIBLE);
                if (isWordType) {
                    binding1.tvQuestion.setText(bean.getQuestion());
                } else {
                    Glide.with(BaseCommonUtil.getApp())
                            .load(bean.getResource())
                            .into(binding1.ivQuestion);
                }
                binding1.tvAq1Left.setTag(R.id.bean, bean);
                binding1.tvAq1Right.setTag(R.id.bean, bean);
                binding1.tvAq1Left.setText(bean.getOption_one());
                binding1.tvAq1Right.setText(bean.getOption_two());
            }

        } else if (type == 9) {
            VtViewAns2Binding binding1 = (VtViewAns2Binding) binding;
            // Type 9 starts at 600 seconds, and the text is set at once so it does not wait for
            // the first tick.
            countDown = 600;
            long st = countDown * 1000;
            binding1.tvTitle.setText(getCountDownText(st));
            // Any earlier subscription is disposed before it is replaced, so that two intervals
            // never update the same text.
            disposeCountDown();
            // Ticks are produced on the io scheduler and handled on the main thread, which is
            // where the text is set. onBackpressureDrop discards ticks that pile up while the main
            // thread is busy.
            disposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .onBackpressureDrop().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            try {
                                countDown--;
                                // 倒计时结束后从 180 秒重新开始
                                if (countDown <= 0) {
                                    countDown = 180;
                                }
                                CommonLog.isMainThread();
                                binding1.tvTitle.setText(getCountDownText(countDown * 1000));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });

        }

        VtInfo vtInfo = GuiderPrefs.getHkInfo();
        // A delay_close_switch of 1 turns on the visible close countdown.
        boolean isCloseOpen = vtInfo.delay_close_switch == 1;


        View closeView = this.findViewById(R.id.iv_dialog_close);
        View closeView2 = this.findViewById(R.id.iv_dialog_bootom_close);
        TextView tvTimeDown = (TextView) this.findViewById(R.id.tv_time_down);

        // A layout may lack the close view. Notification-style types only show it. Other types
        // show it and, when the switch is on and tv_time_down exists, run a three-second countdown
        // text that is hidden on finish. The button stays visible the whole time.
        if (closeView != null) {
            if (VtConfig.isNotificationStyle(type)) {
                closeView.setVisibility(View.VISIBLE);
            } else {
                closeView.setVisibility(View.VISIBLE);
                //  关闭按钮延迟
                closeCount = 3;
                String log1 = "Function 321 close open: " + isCloseOpen;
                if (tvTimeDown != null) {
                    if (isCloseOpen) {
                        tvTimeDown.setVisibility(View.VISIBLE);
                        cancelCloseTimer();
                        closeTimer = new CountDownTimer(closeCount * 1000, countDownInterval) {
                            @Override
                            public void onTick(long l) {
                                tvTimeDown.setText(closeCount + "");
                                String log2 = "Function 321 close tick,timerCountClose:" + closeCount;
                                closeCount--;
                            }

                            @Override
                            public void onFinish() {
                                tvTimeDown.setVisibility(GONE);
                            }
                        };
                        closeTimer.start();
                    }
                }
            }
        }
        // 底部关闭按钮隐藏
        if (closeView2 != null) {
            // The bottom close button is always hidden when the layout has one.
            closeView2.setVisibility(GONE);
        }


        View clickView = this.findViewById(R.id.click_view);
        // 倒计时
        TextView tvTitle = (TextView) this.findViewById(R.id.tv_timer_countdown);
        // A function_guide_auto_into_app of 1 enables the countdown that clicks the entry view
        // automatically.
        boolean isDelayEnter = vtInfo.function_guide_auto_into_app == 1;

        boolean isSmallPlayerVideo = StartInfoManager.getInstance().getStartInfo().getIsStartPlayVideoShow();
        // Type 4 gets a larger red timer text. When the start-info video flag is set, this is
        // replaced by white 12sp text on a video background.
        if (type == 4 && tvTitle != null) {
            tvTitle.setTextSize(18);
            tvTitle.setTextColor(getResources().getColor(R.color.color_D03437));

            if (isSmallPlayerVideo) {
                tvTitle.setTextColor(getResources().getColor(R.color.white));
                tvTitle.setBackgroundResource(R.drawable.common_icon_video3);
                tvTitle.setTextSize(12);
            }
        }

        // The auto-entry countdown needs tv_timer_countdown. The click view is disabled while it
        // counts, so the user cannot tap early. On finish it is enabled again, and a posted
        // performClick goes through clickListener's click_view branch.
        if (tvTitle != null && isDelayEnter) {
            if (clickView != null) {
                clickView.setEnabled(false);
            }
            // 倒计时 3,2,1 自动入场
            guideCount = 3;
            cancelGuideTimer();
            guideTimer = new CountDownTimer(guideCount * 1000,
                    countDownInterval) {
                @Override
                public void onTick(long l) {
                    String log1 = "Function click view 321 into next, onTick:timerCount: " + guideCount;
                    if (type == 9) {
                        // Types 9 and 7 keep their label next to the count, while other types show
                        // only the count in parentheses.
                        tvTitle.setText("答题领取(" + guideCount + ")");
                    } else if (type == 7) {
                        tvTitle.setText("试手气(" + guideCount + ")");
                    } else {
                        tvTitle.setText("(" + guideCount + ")");
                    }
                    guideCount--;
                }

                @Override
                public void onFinish() {
                    if (type == 9) {
                        tvTitle.setText("答题领取");
                    } else if (type == 7) {
                        tvTitle.setText("试手气");
                    } else {
                        tvTitle.setText("");
                    }
                    if (clickView != null) {
                        clickView.setEnabled(true);
                        clickView.post(new Runnable() {
                            @Override
                            public void run() {
                                // The countdown can finish after doClose or release, so a closed
                                // card does not navigate on its own.
                                if (released) {
                                    return;
                                }
                                clickView.performClick();
                            }
                        });
                    }
                }
            };
            guideTimer.start();

        }
        // Called with the type and source once all setup for this render is done.
        VtConfig.updateRender(type, fromSource);

        // 通知栏显示
        if (VtConfig.isNotificationStyle(type)) {
            switchContent(true);
        }

    }

    /**
     * Cancelling and nulling lets this run any number of times, from render, doClose or release.
     */
    private void cancelGuideTimer() {
        if (guideTimer != null) {
            guideTimer.cancel();
            guideTimer = null;
        }
    }

    /**
     * Idempotent in the same way as cancelGuideTimer.
     */
    private void cancelCloseTimer() {
        if (closeTimer != null) {
            closeTimer.cancel();
            closeTimer = null;
        }
    }

    /**
     * 切换样式 针对消息栏样式才会触发
     *
     * @param isShow : true 恢复原样式来
     */
    private void switchContent(final boolean isShow) {
        // Y offsets are fractions of this view's height: showing moves from -1 to 0 and hiding
        // moves from 0 to -1, each over 500 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, isShow ? -1 : 0,
                Animation.RELATIVE_TO_SELF, isShow ? 0 : -1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the hide animation finishes the activity, once the slide-out is complete.
                if (!isShow) { // 隐藏 直接关闭界面
                    closeActivity();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animation.setDuration(500);
        startAnimation(animation);
    }

    /**
     * Maps 0 to 4 to the five group covers. Any other number keeps the first cover.
     */
    private int getGroupCover(int num) {
        int bg = R.drawable.vt_bg_group1;
        switch (num) {
            case 0:
                bg = R.drawable.vt_bg_group1;
                break;
            case 1:
                bg = R.drawable.vt_bg_group2;
                break;
            case 2:
                bg = R.drawable.vt_bg_group3;
                break;
            case 3:
                bg = R.drawable.vt_bg_group4;
                break;
            case 4:
                bg = R.drawable.vt_bg_group5;
                break;
            default:
                break;
        }
        return bg;
    }

    /**
     * Reads the vt_group string array. An index outside the array is caught, and the first entry
     * is returned.
     */
    private String getGroupTitle(int num) {
        String[] arr = getContext().getResources().getStringArray(R.array.vt_group);
        try {
            return arr[num];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arr[0];
    }

    /**
     * Disposes the subscription and clears the field so a new interval can be stored. Exceptions
     * are only printed.
     */
    private void disposeCountDown() {
        try {
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
                disposable = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ex is in milliseconds. The formatted remaining time is wrapped in a red font tag and
     * converted to a Spanned for the title.
     */
    private Spanned getCountDownText(long ex) {
        return StringUtil.covertHtmlSpanned("答题领百亿补贴 <font color='#DA4040'>" + TimeUtils.covertTimeStr3(ex) + "</font> 后过期");
    }


    /**
     * Set by release and by notification-style doClose, reset by init, and checked by the click
     * listener and every posted runnable.
     */
    private boolean released = false;

    /**
     * 释放资源
     */
    public void release() {
        // The flag is set first so that any callback still queued returns early. removeAllViews
        // then drops the inflated layout and its bindings.
        released = true;
        disposeCountDown();
        removeCallbacks(null);
        cancelGuideTimer();
        cancelCloseTimer();
        removeAllViews();
    }

    /**
     * Posts the event matching the type through EventBinder and finishes the activity. For type 8
     * and any type not listed, nothing is posted and the activity is not finished here.
     */
    private void closeView() {
        EventMessage fg_msg = null;
        switch (type) {
            case 1:
                fg_msg = new EventMessage(310104);
                EventBinder.getInstance().navEvent(fg_msg);
                closeActivity();
                break;
            case 9:
                // Type 9 also plays the click sound before its event.
                HomeMediaPlayer.getInstance().homeRedPacketClick();
                fg_msg = new EventMessage(310106);
                EventBinder.getInstance().navEvent(fg_msg);
                closeActivity();
                break;
            case 6:
                fg_msg = new EventMessage(310101);
                EventBinder.getInstance().navEvent(fg_msg);
                closeActivity();
                break;
            case 2:
                fg_msg = new EventMessage(310100);
                EventBinder.getInstance().navEvent(fg_msg);
                closeActivity();
                break;
            case 4:
                fg_msg = new EventMessage(310102);
                EventBinder.getInstance().navEvent(fg_msg);
                closeActivity();
                break;
            case 7:
                fg_msg = new EventMessage(310103);
                EventBinder.getInstance().navEvent(fg_msg);
                closeActivity();
                break;
            case 10:
                fg_msg = new EventMessage(310109);
                EventBinder.getInstance().navEvent(fg_msg);
                closeActivity();
                break;
            case 11:
                fg_msg = new EventMessage(310110);
                EventBinder.getInstance().navEvent(fg_msg);
                closeActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Disposes the interval and posts EventBus message 20026 on every call. The activity is
     * finished only when it exists and is not already finishing, and then the field is cleared, so
     * repeated calls only post the message.
     */
    private void closeActivity() {
        disposeCountDown();
        EventBusUtils.post(new EventMessage(20026));

        if (activity != null && !activity.isFinishing()) {
            activity.finish();
            activity = null;
        }
    }

}
