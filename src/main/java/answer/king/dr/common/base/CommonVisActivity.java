/*
 * Base activity that inflates the subclass's layout through data binding and, on every resume,
 * resets shared state and notifies the ad, tracking, reward-video and navigation helpers.
 * Subclasses supply the layout id. The binding is only set after onCreate runs.
 */
package answer.king.dr.common.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import answer.king.dr.common.ad.CommonAdConfig;
import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.manager.RewardVideoManager;
import answer.king.dr.common.tracking.SysCommonTracking;

import com.xlhd.basecommon.BaseConfig;

/**
 * @description 常规Activity基类，继承自BaseActivity
 */
public abstract class CommonVisActivity<VDB extends ViewDataBinding> extends BaseActivity {
    public VDB binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding stays null until this call, so subclasses must call super.onCreate before they
        // use it.
        binding = DataBindingUtil.setContentView(this, initContentViewRes());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume sets isViscera to true and isVisceraExit to false and clears the click-home
        // flag before the reward manager is told the recall succeeded.
        BaseConfig.isViscera = true;
        BaseConfig.isVisceraExit = false;
        CommonAdConfig.setClickHome(false);
        SysCommonTracking.registerMain();
        RewardVideoManager.getInstance().recallSuccess();
        EventBinder.getInstance().navEvent(10);
    }

    public abstract int initContentViewRes();
}
