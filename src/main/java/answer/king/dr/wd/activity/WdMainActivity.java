/*
 * Shows the withdrawal wallet screen and fills it from a WdMainRange passed to loadWdInfo.
 * onCreate arms guiderPending, sets the title model, shows the loading state and registers the
 * listener. It also passes a callback to BaseViewModel.readAnswerGameInfo that feeds the danmu
 * layout. Later, loadWdInfo swaps the loading state for content, may reveal the guide hand once,
 * and fills two progress bars with their labels. The first entry of wdMainRange.range acts as both
 * the limit item and the selected item, so most of the screen fills only when that list is
 * non-empty. onClick handles four view ids and passes every other click to the superclass.
 */
package answer.king.dr.wd.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.base.bean.SysInfo;
import answer.king.dr.base.home.HomeMediaPlayer;
import answer.king.dr.base.utils.LoadingUtils;
import answer.king.dr.base.viewmodel.BaseViewModel;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.model.EventModel;
import answer.king.dr.common.model.TitlebarModel;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonToastUtils;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.wd.R;
import answer.king.dr.wd.WdMainLog;
import answer.king.dr.wd.databinding.WdActiMainBinding;
import answer.king.dr.wd.dialog.WdRuleDetailDialog;
import answer.king.dr.wd.model.WdMainInfo;
import answer.king.dr.wd.model.WdMainRange;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.BaseCommonUtil;

/**
 * 提现页面的主页
 */

@Route(path = "/w/dfast",name = "lisfsat")
public class WdMainActivity extends BaseWdActivity<WdActiMainBinding> {
    /**
     * This field is null until loadWdInfo runs. The tv_rule branch checks it for null, while the
     * tv_coin_tip branch relies on its try block to absorb a null.
     */
    private WdMainRange wdMainRange;
    private WdRuleDetailDialog ruleDialog;
    /**
     * Set to true in onCreate and cleared when the guide hand is first shown, so the hand appears
     * at most once per activity instance even if loadWdInfo runs again.
     */
    private boolean guiderPending = false;

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int initContentViewRes() {
        return R.layout.wd_acti_main;
    }

    @Override
    public WdMainInfo getLimitItem() {
        // Indexing entry 0 throws when wdMainRange is null, when its list is null, or when the
        // list is empty; each of these cases is caught and returns null.
        try {
            //默认是0最小额度的金额
            return wdMainRange.range.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public WdMainInfo getSelectItem() {
        try {
            //默认是0最小额度的金额
            return wdMainRange.range.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void updateSelect(WdMainInfo data) {
        //预留...
    }

    @Override
    public void loadWdInfo(WdMainRange data) {
        // The range is stored first so that getLimitItem, called further down, reads this data.
        wdMainRange = data;
        binding.setRange(data);
        binding.smartLayout.showContent();
        try {
            // Scales the first tier's money by 10000 so it can be compared with localCoin; for
            // example, money 0.3 gives 3000.
            float currentCoin = (float) (data.range.get(0).money * 10000.0);
            WdMainLog.d("localCoin:"+localCoin+",minCoin:"+currentCoin);
            if (localCoin >= currentCoin && guiderPending) {
                binding.wdGuiderHand.setVisibility(View.VISIBLE);
                guiderPending = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //设置进度条
            WdMainInfo limitItem = getLimitItem();
            double coinProgress = data.getProgress(limitItem.money);
            String percentage = BaseCommonUtil.formatDouble(coinProgress) + "%";
            binding.pbCoinUse.setProgress((float) coinProgress);
            binding.pbCoinUse.setProgressText(percentage);
            // The bar is raised to at least 20 after the text has been set, so a progress of 5
            // shows text built from 5 over a bar drawn at 20.
            if (coinProgress < 20){
                binding.pbCoinUse.setProgress((float) 20.00);
            }
            // Whole amounts print without a decimal part, so 1.0 becomes "1", while 0.3 stays
            // "0.3".
            String amountStr = Math.round(limitItem.money) - limitItem.money == 0? String.valueOf((long)limitItem.money): String.valueOf(limitItem.money);
            String tmpText = amountStr + "元";
            binding.tvCoinLabel.setText(tmpText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            //升级进度初始值,是以300元为目标
            double targetMoney = 300.00;
            double moneyProgress = data.getProgress2(targetMoney);
            // A balance of 300 or more forces the progress to 99, which also selects the
            // reached-target label below.
            if (data.balance>=targetMoney){
                //已达到300元目标
                moneyProgress=99;
            }
            binding.pbMoneyUse.setProgress((float) moneyProgress);
            String percentage = BaseCommonUtil.formatDouble(moneyProgress) + "%";
            binding.pbMoneyUse.setProgressText(percentage);
            String targetMoneyStr = Math.round(targetMoney) - targetMoney == 0? String.valueOf((long)targetMoney): String.valueOf(targetMoney);

            String moneyLabel;
            // Any computed progress of 99 or more uses the fixed message, not only the forced case
            // above.
            if (moneyProgress>=99){
                moneyLabel="升级到15级,立即自动打款"+targetMoneyStr+"元";
            }else {
                // For example, a balance of 120.5 leaves 179.5 required; formatDoubleDown formats
                // it, and it goes into the string resource together with "300元".
                double amount_required = targetMoney - data.balance; //还需要的零钱额度
                String requiredAmountStr = CommonUtils.formatDoubleDown(amount_required) + "元";
                moneyLabel = String.format(BaseCommonUtil.getApp().getResources().getString(R.string.reward_success_money_label), requiredAmountStr, targetMoneyStr+"元");
            }
            binding.tvMoneyLabel.setText(moneyLabel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called outside the try blocks, so the coin button's visibility is refreshed even if the
        // earlier steps failed.
        refreshGetCoins();
    }

    @Override
    public void showWdTipCoinDialog(String text) {
    }

    @Override
    public void doSubmit() {
        // The tracking events fire only if the guide hand is visible at submit time, but the hand
        // is hidden in both cases.
        if (binding.wdGuiderHand.getVisibility() == View.VISIBLE) {
            CommonTracking.onUmEvent("newUser_wechat_button_click");
            SysCommonTracking.extEvent(3110012);
        }
        binding.wdGuiderHand.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rv_get_coins) {
            // A goldMax of 0 or less skips the limit check, so the claim branch runs. For example,
            // a max of 5 with 5 already received leaves 0 and shows the toast.
            int goldMax = new SysInfo().getData().getWithdrawal_gold_max();
            int surplusNumber = goldMax - CommonConfig.gold_receive_count;
            if (goldMax > 0 && surplusNumber <= 0) {
                LoadingUtils.INSTANCE.showViewToast("今日领了太多次金币了，明天再来吧");
                return;
            } else {
                HomeMediaPlayer.getInstance().guiderBtnClick();
                String numTip = "剩余次数：" + surplusNumber;
                CommonTrackingCategory.onWalletEvent("GetGoldClick", fromSource);
                EventModel eventModel = new EventModel();
                eventModel.from="f_wd";
                eventModel.position=1;
                eventModel.scene=26;
                EventMessage eventMessage = new EventMessage(6, eventModel);
                EventBinder.getInstance().navEvent(eventMessage);
            }
        } else if (v.getId() == R.id.tv_coin_tip) {
            try {
                // Scales the withdrawal amount by the same factor of 10000 and compares it with
                // wdMainRange.integral; a diff of 0 or less leads to an automatic submit.
                int integer = (int) Math.round(new HomeStepInfo().getData().getWithdrawal_amount() * 10000.0);
                int diff = integer - wdMainRange.integral;
                if (diff <= 0){
                    LoadingUtils.INSTANCE.show(this, "数据请求中...");
                    // Shows a loading indicator for one second, then clicks the submit button in
                    // code, so the submit goes through that button's own click path.
                    CommonUtils.mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LoadingUtils.INSTANCE.dismiss();
                            binding.tvWithdrawalSubmit.performClick();
                        }
                    }, 1000);
                } else {
                    HomeMediaPlayer.getInstance().guiderBtnClick();
                    CommonToastUtils.showToast("差一点就可以提现了哦");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(v.getId()== R.id.tv_money_label){
            HomeMediaPlayer.getInstance().guiderBtnClick();
            CommonToastUtils.showToast("差一点就可以提现了哦");
        }else if (v.getId() == R.id.tv_rule){
            // Passes a null remark if no data has loaded yet.
            showRuleDialog(wdMainRange == null ? null : wdMainRange.remark);
        }else super.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Armed before any data arrives, so the first loadWdInfo call can show the guide hand.
        guiderPending = true;
        String title = getString(R.string.wd_title_wallet);
        String tvRight = getString(R.string.wd_record_title);
        TitlebarModel titleModel = new TitlebarModel(title, tvRight, false, true);
        titleModel.rightTextColor = Color.WHITE;
        binding.setTitleModel(titleModel);
        // The loading state stays on screen until loadWdInfo calls showContent.
        binding.smartLayout.showLoading(getString(R.string.withdraw_loading));
        binding.setListener(this);
        BaseViewModel mViewModel = new BaseViewModel();
        // The callback sets type 2 on the info, feeds it to the danmu layout and makes the danmu
        // views visible; it returns null to satisfy the callback's return type.
        mViewModel.readAnswerGameInfo(this,(personalInfo->{
            personalInfo.setType(2);
            binding.danMuLayout.setData(personalInfo);
            binding.danMuLayout.hideAllDanMuView(false);
            return null;
        }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Danmu starts on every resume, and onStop hides it, so the two calls pair up across
        // visibility changes.
        binding.danMuLayout.doStart();
    }


    @Override
    public void onStop() {
        super.onStop();
        binding.danMuLayout.hideAllDanMuView(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any open rule dialog so it does not outlive the activity.
        dismissRuleDialog();
    }

    private void showRuleDialog(String rule) {
        // Each call creates a new dialog and overwrites the field, so onDestroy dismisses only the
        // most recent one.
        ruleDialog = new WdRuleDetailDialog(this, rule);
        ruleDialog.show();
    }

    private void dismissRuleDialog(){
        if (ruleDialog != null) {
            ruleDialog.dismiss();
            ruleDialog = null;
        }
    }

    @Override
    public void refreshGetCoins() {
        // Computes the same remaining count as onClick, but here any value of 0 or less hides the
        // button whatever goldMax is; for example, a goldMax of 0 hides it.
        int surplusNumber = new SysInfo().getData().getWithdrawal_gold_max() - CommonConfig.gold_receive_count;
        String numTip = "剩余次数：" + surplusNumber;
        if (surplusNumber <= 0) {
            binding.rvGetCoins.setVisibility(View.GONE);
        }else {
            binding.rvGetCoins.setVisibility(View.VISIBLE);
        }
    }

}
