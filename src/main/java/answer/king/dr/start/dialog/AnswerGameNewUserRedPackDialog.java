/*
 * Shows a full-screen red packet to a new user and claims its gold reward on the first tap. The
 * flow runs from onClick on iv_open_msg to postGoldGuideReceive. A positive bonus leads to
 * playRewardAnimation, which fades out the closed packet and, when the fade ends, reveals relTwo
 * and wires fl_step_change back to onClick, where the last tap dismisses. hasOpened blocks repeat
 * requests and is reset only when the network is down. A server error, an unqualified response or
 * a non-positive bonus dismisses at once, and every dismiss runs the caller's callback.
 */
package answer.king.dr.start.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import answer.king.dr.base.bean.SignSuccessInfo;
import answer.king.dr.base.home.HomeMediaPlayerManager;
import answer.king.dr.base.utils.LoadingUtils;
import answer.king.dr.common.helper.ResHelper;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.start.R;
import answer.king.dr.start.databinding.AnswerGameDialogNewRedPacketBinding;
import answer.king.dr.start.network.AnswerReq;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.basecommon.utils.ScreenUtils;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

public class AnswerGameNewUserRedPackDialog extends BaseDialog<AnswerGameDialogNewRedPacketBinding> {

    /**
     * May be null. When present, it runs after every dismiss, whatever path led there.
     */
    private Runnable dismissCallback;
    /**
     * Set on the first tap so further taps send no second claim request, whether the first is
     * still in flight or already answered.
     */
    private boolean hasOpened;

    public AnswerGameNewUserRedPackDialog(Context context,Runnable dismissCallback) {
        super(context);
        this.dismissCallback = dismissCallback;
        setupWindow();
    }

    /**
     * Stretches the window to the full screen width and height, logs the show event, and gives the
     * layout this dialog as its listener, so the layout's click bindings call onClick.
     */
    private void setupWindow() {
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ScreenUtils.getScreenWidth(mContext);
        params.height = ScreenUtils.getScreenHeight(mContext);
        window.setAttributes(params);

        CommonTrackingCategory.onHomepageEvent("newUser_redbag_show");
        SysCommonTracking.extEvent(3110005);
        binding.relOne.setVisibility(View.VISIBLE);
        binding.setListener(this);
    }

    /**
     * Moves the view by twice its own height, up when isUpward is true and down otherwise, while
     * fading it from opaque to transparent over one second. For example, a view 100 px tall with
     * isUpward true ends 200 px higher. fillAfter keeps the view in that hidden end state instead
     * of snapping back.
     */
    private void playSlideFadeAnimation(View targetView, boolean isUpward) {
        AnimationSet animationSet = new AnimationSet(true);
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, isUpward ? -2 : 2
        );
        slide.setDuration(1000);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(slide);

        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(1000);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(fadeOut);

        targetView.startAnimation(animationSet);
    }

    /**
     * Grows the view from zero to full size around its centre over 500 ms, slowing as it finishes.
     */
    private void playScaleInAnimation(View targetView) {
        ScaleAnimation scale = new ScaleAnimation(
                0, 1, 0, 1,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        scale.setInterpolator(new DecelerateInterpolator());
        scale.setDuration(500);
        targetView.startAnimation(scale);
    }

    private void playRewardAnimation(SignSuccessInfo rewardInfo) {
        // The claim response can arrive after the dialog has closed. Returning here avoids
        // animating views that are no longer shown.
        if (!isShowing()) {
            return;
        }
        // Falls back to the application context so that the network check and the toast always
        // have a Context.
        if (null == mContext){
            mContext = BaseCommonUtil.getApp();
        }
        boolean b = BaseCommonUtil.isNetWorkConnected(mContext);
        // Without a network the dialog stays on the closed packet, shows a toast and can be
        // opened again.
        if (!b){
            LoadingUtils.INSTANCE.showViewToast(mContext.getResources().getString(R.string.common_no_net));
            hasOpened = false;
            return;
        }
        // Moves the packet's top section up and its divider line down, so the packet looks like it
        // splits open while the fade below runs.
        playSlideFadeAnimation(binding.rlHeadTop, true);
        playSlideFadeAnimation(binding.viewLine, false);
        binding.relOne.setVisibility(View.VISIBLE);

        AlphaAnimation transitionAnim = new AlphaAnimation(1f, 0f);
        transitionAnim.setDuration(1000);
        transitionAnim.setFillAfter(true);
        // relTwo is shown only once relOne's one-second fade has ended. Until then,
        // isOutSideCancel stays false.
        transitionAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                CommonTracking.onUmEvent("newUser_redbag_receive_success");
                SysCommonTracking.extEvent(3110007);
                binding.relTwo.startAnim(rewardInfo.getReward_bonus());
                binding.relTwo.setVisibility(View.VISIBLE);
                playScaleInAnimation(binding.relTwo);
                binding.relTwo.findViewById(R.id.fl_step_change).setOnClickListener(AnswerGameNewUserRedPackDialog.this);
                // Posts event code 20055 on the event bus so other subscribers learn that the
                // reward was shown.
                EventBusUtils.post(new EventMessage<>(20055));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        binding.relOne.startAnimation(transitionAnim);
    }

    @Override
    public int initContentView() {
        return R.layout.answer_game_dialog_new_red_packet;
    }

    // Click handler
    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.iv_open_msg) {
            if (hasOpened) {
                return;
            }
            hasOpened = true;
            CommonTrackingCategory.onHomeEvent("newUser_redbag_click");
            SysCommonTracking.extEvent(3110006);
            HomeMediaPlayerManager.getInstance().enterWheelClick();

            // Passes a null second argument, so this request sends nothing beyond what
            // postGoldGuideReceive adds itself.
            AnswerReq.getInstance().postGoldGuideReceive(mContext, null, new OnServerResponseListener<SignSuccessInfo>() {
                @Override
                public void error(int i, BaseResponse baseResponse) {
                    dismiss();
                }

                @Override
                public void success(int i, BaseResponse<SignSuccessInfo> baseResponse) {
                    if (ResHelper.isQualifedData(baseResponse)) {
                        SignSuccessInfo reward = baseResponse.getData();
                        Float bonus = reward.getReward_bonus();
                        // Checking for null before comparing avoids an unboxing
                        // NullPointerException. A bonus of null or 0.0 closes the dialog without
                        // any animation.
                        if (bonus != null && bonus > 0) {
                            playRewardAnimation(reward);
                        } else {
                            dismiss();
                        }
                    } else {
                        dismiss();
                    }
                }
            });

        } 
        else if (viewId == R.id.fl_step_change) {
            CommonTracking.onUmEvent("newUser_redbag_takeIt");
            SysCommonTracking.extEvent(3110008);
            dismiss();
        }
        else {
            super.onClick(v);
        }
    }

    @Override
    public boolean isOutSideCancel() {
        // Outside taps can cancel only once the reward panel is visible, so the closed packet
        // cannot be dismissed that way.
        return binding.relTwo.getVisibility() == View.VISIBLE;
    }

    @Override
    public void dismiss() {
        // The callback runs after the base dismiss on every path: error, unqualified data, zero
        // bonus, or the final tap.
        super.dismiss();
        if (dismissCallback != null) {
            dismissCallback.run();
        }
    }
}
