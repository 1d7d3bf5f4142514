/*
 * Drives the five-second countdown of the automatic-withdraw popup. On each animator frame it
 * writes the current whole number into the loading text. Once the value reaches 0, it slides the
 * loading bar up by twice its height and hands on to AutoWithdrawDoneListener, which reads the
 * activity, binding and manager held here.
 */
package answer.king.dr.wd.manager;

import android.animation.ValueAnimator;
import android.app.Activity;

import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.databinding.ViewWdPrivilegeBinding;

public class AutoWithdrawUpdateListener implements  ValueAnimator.AnimatorUpdateListener{

    public final Activity activity;
    public final ValueAnimator animator;
    public final ViewWdPrivilegeBinding layout;
    public final WithdrawManager manager;
    /**
     * Set on the first frame whose value is 0, so the slide-out starts only once even if several
     * frames report 0.
     */
    private boolean slideStarted;

    public AutoWithdrawUpdateListener(WithdrawManager withdrawManager,Activity activity, ValueAnimator animator, ViewWdPrivilegeBinding layout) {
        this.manager = withdrawManager;
        this.activity = activity;
        this.animator = animator;
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator value) {
        try {
            // Every step in the chain stops once the activity is finishing, and clears the ATM
            // flag that the rest of the chain would have cleared.
            if (activity.isFinishing()){
                CommonConfig.isATM = false;
                return;
            }
            // The held animator is the one this listener was added to in showPrivilegePopup, so it
            // matches the parameter.
            int time = (int) animator.getAnimatedValue();
            layout.tvLoading.setText("正在为您自动提现... ...("+time+")");
            if(time <= 0 && !slideStarted){
                slideStarted = true;
                WithdrawManager.slideViewOf(this.manager, layout.llLoading,0f, -2f, new AutoWithdrawDoneListener(this));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
