/*
 * Withdrawal page shared by concrete wallet screens. Subclasses supply the selected and limit
 * items, the withdrawal type and the UI refresh hooks, while this class runs the flow. In onCreate
 * it requests wallet info; every request goes out with the one responseListener, which switches on
 * the request code and updates shared fields (localCoin, localMone, certifyStatus) and the dialog
 * fields. doWithdraw checks login, balance and limit, then either hands off to WithdrawManager
 * (type 1) or posts the withdrawal. A code-2 reply then opens the result or bind-phone dialog,
 * whose clicks come back through onClick.
 */
package answer.king.dr.wd.activity;

import a.quick.answer.ad.cache.ErvsAdCache;
import a.quick.answer.ad.common.BazPreLoadHelper;
import a.quick.answer.ad.listener.OnAggregationListener;
import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.CacheAdInfoChild;
import a.quick.answer.ad.model.NetAdInfo;
import a.quick.answer.ad.model.Parameters;
import a.quick.answer.ad.network.ResponseHelper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import answer.king.dr.base.bean.SysInfo;
import answer.king.dr.base.home.HomeMediaPlayer;
import answer.king.dr.base.home.HomeMediaPlayerManager;
import answer.king.dr.base.utils.CommonStepUtils;
import answer.king.dr.base.utils.LoadingUtils;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.base.BaseAdAssistant;
import answer.king.dr.common.base.CommonVisActivity;
import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.model.EventModel;
import answer.king.dr.common.model.ReceiveGold;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonToastUtils;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.CountDownTimerUtils;
import answer.king.dr.common.utils.NoFastClickUtils;
import answer.king.dr.common.utils.StringUtil;
import answer.king.dr.wd.R;
import answer.king.dr.wd.dialog.BindCardDialog;
import answer.king.dr.wd.dialog.BindPhoneNumberDialog;
import answer.king.dr.wd.dialog.WdGetResultDialog;
import answer.king.dr.wd.dialog.WdRevelationDialog;
import answer.king.dr.wd.manager.WithdrawManager;
import answer.king.dr.wd.model.WdMainInfo;
import answer.king.dr.wd.model.WdMainRange;
import answer.king.dr.wd.model.WdResult;
import answer.king.dr.wd.net.ReqNet;

import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

/**
 * 提现页面
 */
public abstract class BaseWdActivity<VDB extends ViewDataBinding> extends CommonVisActivity<VDB> implements View.OnClickListener {
    /**
     * Replaced on every showGetResultDialog call; onDestroy dismisses whichever instance is held
     * last.
     */
    private WdGetResultDialog resultDialog;//提现结果弹窗
    /**
     * Created by showBindPhoneDialog with this activity as click listener, so its buttons arrive
     * in onClick; nulled only when dismissed while showing or in onDestroy.
     */
    private BindPhoneNumberDialog phoneDialog;//绑定手机号弹窗
    private BindCardDialog cardDialog;//绑定身份信息
    /**
     * Countdown length for the resend-code button in milliseconds; with the 1000 ms step below the
     * timer ticks 60 times.
     */
    public static final int SEND_PHONE_CODE_TIME_OUT = 60 * 1000; //发送手机验证码倒数时限
    public static final int SEND_PHONE_CODE_CHAGE_TIME = 1000; //发送手机验证码倒数改变的最小单位
    private boolean isSubmitting;
    public  String fromSource;
    /**
     * Coin balance from the wallet info reply's integral; type 1 converts it at 10000 coins per
     * unit of money.
     */
    public float localCoin;
    /**
     * Money balance from the wallet info reply; used as the available amount when the type is not
     * 1.
     */
    public float localMone = 0f;
    public boolean isPlayTip = false;
    /**
     * Set from the wallet info reply and to 1 after a successful identity bind.
     */
    private int certifyStatus = 0;//实名认证状态
    /**
     * Guards the ad completion callback so only its first call grants a reward per rendered ad.
     */
    private boolean isAdRewarded = false;
    public BaseWdActivity(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getExtras() may be null; the exception is caught and fromSource stays null, which the
        // tracking calls then receive.
        super.onCreate(savedInstanceState);
        try {
            fromSource = getIntent().getExtras().getString("from_source");
        }catch (Exception e){
            e.printStackTrace();
        }
        // Marks the withdrawal page as active; onResume sets it again and onPause clears it only
        // when finishing.
        CommonStepUtils.Companion.getInstance().setMIsWithdrawalPage(true);
        SysCommonTracking.extEvent(10087);
        CommonTrackingCategory.onWalletEvent("WalletPageShow", fromSource);
        // Replies arrive in responseListener under code 1, which fills the balances and calls
        // loadWdInfo.
        ReqNet.getInstance().getWdInfo(this, responseListener);
        if (ErvsAdCache.isCanShow(3)){
            SysCommonTracking.adPageShow(3,2);
        }
        // The flag defaults to true and is stored as false right after reporting, so these events
        // go out only on the first entry while the stored value persists.
        if (MMKVUtil.get("first_wallet_enter", true)){
            CommonTracking.onUmEvent("newUser_cashOutPage_show");
            SysCommonTracking.extEvent(3110011);
            MMKVUtil.set("first_wallet_enter", false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonStepUtils.Companion.getInstance().setMIsWithdrawalPage(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        CommonUtils.isBackground();
    }

    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        int code = event.getCode();
        switch (code) {
            // A 20004 event carrying "f_wd" re-enters doWithdraw with isSubClick false, skipping
            // the login check that sent the user away with that same tag.
            case 20004:
                String from = (String) event.getData();
                String loginLog = "登录成功，自动提现,fromSource:" + from;
                if (TextUtils.equals(from, "f_wd")) {
                    doWithdraw(false);
                }
                break;
            case 300004:
                // Refetches wallet info so the balances and list reload.
                ReqNet.getInstance().getWdInfo(this, responseListener);
                break;
            case 7:
                EventModel eventModel = (EventModel) event.getData();
                String fromLog = "from:=========" + eventModel.from;
                // Only ad events tagged "f_wd" are handled here; the reset below lets the new ad's
                // completion grant once.
                if (TextUtils.equals(eventModel.from, "f_wd")) {
                    final int position = eventModel.position;
                    final String from1 = eventModel.from;
                    final int scene = eventModel.scene;
                    isAdRewarded = false;
                    // Looked up before rendering and captured by the callback, so the box request
                    // uses the preload found at event time.
                    CacheAdInfoChild mCacheAdInfo = BazPreLoadHelper.findNewPreload(scene);
                    String preloadLog = "预加载结束" + position + "，from#" + from1 + "，scene：" + scene;
                    BaseAdAssistant.getInstance().renderAd(position, scene, new OnAggregationListener() {
                        @Override
                        public void onComplete(Parameters parameters, AdData adData) {
                            if (!isAdRewarded) {
                                isAdRewarded = true;
                                // If the ad at this position does not count as rewarded, the user
                                // gets a toast instead; only scene 26 triggers the box request.
                                if (BazPreLoadHelper.isReward(position)) {
                                    if (scene == 26) {
                                        NetAdInfo mNetBoxAdInfo = BazPreLoadHelper.getCacheNetAdInfo(position);
                                        ReqNet.getInstance().postReceiveBox(BaseWdActivity.this, mCacheAdInfo, mNetBoxAdInfo, responseListener);
                                    }
                                } else {
                                    CommonToastUtils.showToast("视频观看完才可领取");
                                }
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
            // Releases the withdrawal tip player after the activity starts finishing;
            // onBackPressed does the same.
            doExit();
        } else if (id == R.id.ll_titleBar_right_text) {
            WdRecordActivity.start(this, fromSource);
        } else if (id == R.id.tv_withdrawal_submit) {
            // Passes true so doWithdraw checks login first.
            doWithdraw(true);
        } else if (id == R.id.tv_send_phone_code) {
            if (phoneDialog != null && phoneDialog.isShowing()) {
                String phone = phoneDialog.getPhone();
                if (TextUtils.isEmpty(phone)) {
                    LoadingUtils.INSTANCE.showViewToast("请输入手机号");
                    return;
                }
                // Numbers shorter than 11 characters are rejected before any request; longer ones
                // pass this check.
                if (phone.length() < 11) {
                    LoadingUtils.INSTANCE.showViewToast("请输入正确的手机号");
                    return;
                }
                sendSmsCode(view, phone);
            }
        } else if (id == R.id.tv_bind_phone_commit) {
            if (phoneDialog != null && phoneDialog.isShowing()) {
                String phone = phoneDialog.getPhone();
                String code = phoneDialog.getCode();
                if (TextUtils.isEmpty(phone)) {
                    LoadingUtils.INSTANCE.showViewToast("请输入手机号");
                    return;
                }
                if (phone.length() < 11) {
                    LoadingUtils.INSTANCE.showViewToast("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    LoadingUtils.INSTANCE.showViewToast("请输入验证码");
                    return;
                }
                // A code that fails to parse stays 0 and is rejected like a literal zero, e.g.
                // "abc" or "000" both show "验证码错误".
                int smsCodeInt = 0;
                try {
                    smsCodeInt = Integer.parseInt(code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (smsCodeInt == 0) {
                    LoadingUtils.INSTANCE.showViewToast("验证码错误");
                    return;
                }
                bindPhone(view, phone, smsCodeInt);
            }
        } else if (id == R.id.tv_bind_auth_commit) {
            if (cardDialog != null && cardDialog.isShowing()) {
                String authName = cardDialog.getAuthName();
                String authIdCard = cardDialog.getAuthIdCard();
                if (TextUtils.isEmpty(authName)) {
                    // Each validation failure shows its tip in the dialog and stops; the tip is
                    // cleared only once name and ID number both pass.
                    cardDialog.setErrorTip("请填写姓名", true);
                    return;
                }
                if (TextUtils.isEmpty(authIdCard)) {
                    cardDialog.setErrorTip("请填写身份证信息", true);
                    return;
                }
                if (!StringUtil.isIDCard(authIdCard)) {
                    cardDialog.setErrorTip("请正确填写身份证信息", true);
                    return;
                }
                cardDialog.setErrorTip("", false);
                bindIdCard(view, authName, authIdCard);
            }
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode(final View view, String phone) {
        // The button is disabled only after the network check passes; responseListener's code 4
        // branch, success or error, enables the dialog's code text again.
        if (!CommonUtils.isNetWorkConnected(this)) {
            LoadingUtils.INSTANCE.showViewToast("网络不给力");
            return;
        }
        view.setEnabled(false);
        ReqNet.getInstance().postUserSmsCode(this, phone, responseListener);
    }

    /**
     * 绑定手机号
     */
    private void bindPhone(final View view, String phone, int smsCode) {
        if (!CommonUtils.isNetWorkConnected(this)) {
            LoadingUtils.INSTANCE.showViewToast("网络不给力");
            return;
        }
        // Disabled until the reply; the code 5 branch of responseListener calls
        // setSubmitEnabled(true) on the dialog in both outcomes.
        view.setEnabled(false);
        ReqNet.getInstance().phoneBind(this, phone, smsCode, responseListener);
    }

    /**
     * 绑定身份信息
     */
    private void bindIdCard(final View view, String name, String idCard) {
        if (!CommonUtils.isNetWorkConnected(this)) {
            LoadingUtils.INSTANCE.showViewToast("网络不给力");
            return;
        }
        // Disabled until the reply; the code 6 branch of responseListener re-enables the card
        // dialog's submit in both outcomes.
        view.setEnabled(false);
        ReqNet.getInstance().AuthIdBind(this, name, idCard, responseListener);
    }

    public void doExit() {
        HomeMediaPlayerManager.getInstance().releaseWdTip();
    }

    /**
     * 处理提现
     */
    public void doWithdraw(boolean isSubClick) {
        // Only button clicks check login; re-entries from events and the limit dialog pass or
        // already passed this gate.
        if (isSubClick) {
            // Not logged in: the attempt is tracked, page music starts, and a navigation event 4
            // tagged "f_wd" is sent, ending this call.
            if (!CommonUtils.isLogin() || CommonUtils.isLogout()) {
                CommonTrackingCategory.onWalletEvent("GetCash", getType(), fromSource, "no login", localCoin);
                HomeMediaPlayerManager.getInstance().startToPageWdMusic();
                //跳转登录页面
                EventMessage eventMessage = new EventMessage(4);
                eventMessage.setData("f_wd");// 来源标识，登录后根据来源做相应的跳转
                EventBinder.getInstance().navEvent(eventMessage);
                return;
            }
        }


        // Runs before the null checks, so the subclass hook is called even when the page data has
        // not arrived.
        doSubmit();
        int type = getType();
        String typeLog = "doWithdraw,type:" + type;
        WdMainInfo mSelectItem = getSelectItem();
        WdMainInfo limitItem = getLimitItem();
        // Nothing to withdraw before the page data has arrived.
        if (mSelectItem == null || limitItem == null) {
            return;
        }
        // Type 1 compares against coins converted to money, so with 12000 coins and a selected 1.5
        // the dialog below shows a shortfall of 3000 coins; a selection within balance but above
        // the limit item's money opens the limit dialog instead.
        if (type==1) {
            float localMoney = getAvailableMoney();
            String localMoneyLog = "doWithdraw,type:" + type + "，localMoney:" + localMoney;
            if ((float) mSelectItem.money > localMoney) {
                //显示提现结果弹框
                showGetResultDialog(mSelectItem.money, buildInsufficientCoinTip(), 62009, 0);
                return;
            }
            if (mSelectItem.money>limitItem.money){
                showRevelationDialog(limitItem);
                return;
            }
        }
        //判断是否快速点击
        if (NoFastClickUtils.isFastClick()) {
            // Rapid repeat clicks stop here, after the balance checks but before tracking and
            // submission.
            LoadingUtils.INSTANCE.showViewToast("操作频繁，请重试");
            return;
        }
        //提现事件上报
        SysCommonTracking.extEvent(10088);
        //提现点击
        CommonTrackingCategory.onWalletEvent("GetCash", getType(), fromSource, "" + mSelectItem.money, localCoin);
        // The type and amount are stored globally before submitting; the code 2 reply and the
        // cheating mark read CommonConfig.money.
        CommonConfig.type = type;
        CommonConfig.money = mSelectItem.money;
        HomeMediaPlayer.getInstance().guiderBtnClick();
        // Type 1 submits through WithdrawManager with its own ids and tag, so its result does not
        // pass through responseListener here; other types post directly and come back under code
        // 2.
        if (type == 1) {
            CommonConfig.money = mSelectItem.money;
            WithdrawManager.getInstance().doSubmit(10011, 10011, "f_wdsubmit");
        } else {
            ReqNet.getInstance().postWithdraw(this, type, mSelectItem.money, responseListener);
        }
    }

    // 调整选中项
    public abstract void updateSelect(WdMainInfo info);
    /**
     * Supply the chosen and limit items; doWithdraw returns early while either is null.
     */
    public abstract WdMainInfo getSelectItem();
    public abstract WdMainInfo getLimitItem();
    /**
     * Type 1 selects the coin path (balance from localCoin, WithdrawManager); the code 2 reply
     * also treats type 2 with status 10001 specially.
     */
    public abstract int getType();
    public abstract void doSubmit();
    public abstract void loadWdInfo(WdMainRange mWdMainRange);
    public abstract void showWdTipCoinDialog(String text);
    public abstract void refreshGetCoins();
    /**
     * 构建金币不足提示文案
     */
    private String buildInsufficientCoinTip() {
        // Assumes a selected item; needed coins are money times 10000 minus localCoin.
        WdMainInfo mSelectItem = getSelectItem();
        double needMoney = mSelectItem.money * 10000;
        float moneyGap = (float) needMoney - localCoin;
        // Whole gaps print without decimals, e.g. selected 1.0 and 2500 coins give 7500 so "7500";
        // a gap of 7500.5 rounds to 7501, the difference is not zero, so "7500.5" is printed.
        return "您的金币余额不足 距提现还差" + ((double) Math.round(moneyGap) - moneyGap == 0 ? String.valueOf((long) moneyGap) : String.valueOf(moneyGap)) + "金币";
    }
    /**
     * 返回键
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        doExit();
    }

    @Override
    public void onDestroy() {
        // Posts event 20023 only when the page was opened with source "Answer", before the base
        // teardown.
        if (TextUtils.equals(fromSource, "Answer")) {
            EventBusUtils.post(new EventMessage(20023));
        }
        super.onDestroy();
        // Each dialog is dismissed in its own try so a failure on one still lets the others close.
        try {
            if (resultDialog != null) {
                resultDialog.dismiss();
                resultDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (phoneDialog != null) {
                phoneDialog.dismiss();
                phoneDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (cardDialog != null) {
                cardDialog.dismiss();
                cardDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the page flag only when leaving for good; a plain pause keeps it, and onResume
        // restores it anyway.
        if (isFinishing()) CommonStepUtils.Companion.getInstance().setMIsWithdrawalPage(false);
    }

    /**
     * 获取可用钱
     */
    private float getAvailableMoney() {
        int type = getType();
        float mMoney = 0f;
        if (type == 1) {
            // Coins become money at 10000 per unit, e.g. 12345 coins give 1.2345 before
            // formatDoubleDownNum is applied.
            double localMoney = localCoin / 10000.0;
            String localMoneyLog = localCoin + "本地的钱" + localMoney;
            mMoney = (float) CommonUtils.formatDoubleDownNum(localMoney);//金币兑换后的钱
        } else {
            mMoney = localMone;
        }
        return mMoney;
    }

    // -----------------------------------------网络接口回调-----------------------------------------------
    private OnServerResponseListener responseListener = new OnServerResponseListener() {
        // Shared callback for every request from this page; the request code picks the branch and
        // each branch re-enables the control its request disabled.
        @Override
        public void success(int code, BaseResponse response) {
            switch (code) {
                case 4:
                    try {
                        // Runs before the qualification check so the resend button is enabled even
                        // on failure; the countdown starts only if the dialog is still showing.
                        phoneDialog.getCodeText().setEnabled(true);
                        if (ResponseHelper.isQualifed(response)) {
                            if (phoneDialog != null && phoneDialog.isShowing()) {
                                new CountDownTimerUtils(phoneDialog.getCodeText(), SEND_PHONE_CODE_TIME_OUT, SEND_PHONE_CODE_CHAGE_TIME).start();
                            }
                        } else {
                            LoadingUtils.INSTANCE.showViewToast(response.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {
                        // On success the phone dialog closes and the user must tap withdraw again;
                        // on failure it stays open with submit re-enabled.
                        if (ResponseHelper.isQualifed(response)) {
                            phoneDialog.setSubmitEnabled(true);
                            dismissPhoneDialog();
                            LoadingUtils.INSTANCE.showViewToast("手机号绑定成功，请重新操作提现");
                        } else {
                            LoadingUtils.INSTANCE.showViewToast(response.getMessage());
                            phoneDialog.setSubmitEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    try {
                        // A successful identity bind immediately posts the withdrawal for the
                        // current selection, whose reply returns under code 2.
                        if (ResponseHelper.isQualifed(response)) {
                            certifyStatus = 1;
                            cardDialog.setSubmitEnabled(true);
                            dismissCardDialog();
                            LoadingUtils.INSTANCE.showViewToast("身份信息提交成功");
                            WdMainInfo mSelectItem = getSelectItem();
                            CommonConfig.money = mSelectItem.money;
                            CommonTrackingCategory.onWalletEvent("GetCash", getType(), fromSource, "" + mSelectItem.money, localCoin);
                            ReqNet.getInstance().postWithdraw(BaseWdActivity.this, getType(), mSelectItem.money, responseListener);
                        } else {
                            LoadingUtils.INSTANCE.showViewToast(response.getMessage());
                            cardDialog.setSubmitEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    //刷新数据
                    if (ResponseHelper.isQualifedData(response)) {
                        WdMainRange mWdMainRange = (WdMainRange) (response.getData());
                        CommonConfig.gold_receive_count = mWdMainRange.gold_receive_count;
                        localCoin = mWdMainRange.integral;
                        localMone = (float) mWdMainRange.balance;
                        certifyStatus = mWdMainRange.certify_status;
                        loadWdInfo(mWdMainRange);
                    } else {
                        LoadingUtils.INSTANCE.showViewToast(response.getMessage() + "");
                    }
                    break;
                case 2: //提现
                    // Reads the current selection, not the amount that was submitted, so changing
                    // the selection before the reply changes the reported money.
                    double money = getSelectItem().money;
                    int status = response.getCode();
                    int giveGold = 0;
                    try {
                        // give_gold is read even for failed statuses; any cast error leaves it 0
                        // and the status branches still run.
                        WdResult mWdResult = (WdResult) response.getData();
                        if (null != mWdResult) {
                            giveGold = mWdResult.give_gold;
                            CommonConfig.wd_give_gold = giveGold;
                            SysCommonTracking.markEventCheatingUser(mWdResult.risk_label,CommonConfig.money);
                            //低价值判断
                            if (mWdResult.low_worth != null && mWdResult.low_worth) {
                                SysCommonTracking.wdLowWorth(money);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // These three statuses all open the result dialog with the server message;
                    // only 62014 reports success tracking.
                    if (status == 62014 || status == 620141 || status == 62015) { //返回成功
                        String moneyLog = "money:" + money;
                        if (status == 62014) {
                            //提现成功上报
                            SysCommonTracking.wdSuccess(money);
                            CommonTrackingCategory.onWalletEvent("GetCashSusses", getType(), fromSource, "" + money, localCoin);
                        }
                        showGetResultDialog(money, response.getMessage(), response.getCode(), giveGold);
                    } else if (status == 62034) { //需绑定手机号
                        showBindPhoneDialog();
                    } else if (getType() == 1 && status == 62009) { //金币不足
                        response.setMessage(buildInsufficientCoinTip());
                        showGetResultDialog(money, response.getMessage(), response.getCode(), 0);
                    } else if (getType() == 2 && status == 10001) { //金币不足
                        showWdTipCoinDialog(response.getMessage());
                    } else {
                        LoadingUtils.INSTANCE.showViewToast(response.getMessage());
                        //提现失败上报
                        CommonTrackingCategory.onWalletEvent("GetCashFailed", fromSource, "" + money, "" + response.getCode(), response.getMessage());
                    }
                    break;
                case 7:
                    // The reward is tagged "f_wd", position 4 and scene 3 and sent as navigation
                    // event 5; the receive count is stored, wallet info refetched, event 20055
                    // posted and the subclass refreshes its coin entry.
                    if (ResponseHelper.isQualifedData(response)) {
                        ReceiveGold mReceiveGoldModel = (ReceiveGold) response.getData();
                        mReceiveGoldModel.from = "f_wd";
                        mReceiveGoldModel.ad_position = 4;
                        mReceiveGoldModel.scene = 3;
                        EventMessage eventMessage = new EventMessage(5);
                        eventMessage.setData(mReceiveGoldModel);
                        EventBinder.getInstance().navEvent(eventMessage);
                        int goldReceiveCount = new SysInfo().getData().getWithdrawal_gold_max();
                        String tip = "";
                        if (goldReceiveCount > 0) {
                            tip = "剩余次数" + (goldReceiveCount - mReceiveGoldModel.receive_count);
                        }
                        CommonConfig.gold_receive_count = mReceiveGoldModel.receive_count;
                        ReqNet.getInstance().getWdInfo(BaseWdActivity.this, responseListener);
                        EventBusUtils.post(new EventMessage(20055));
                        refreshGetCoins();
                    } else {
                        // For 60009 the stored receive count is set to the configured maximum
                        // before refreshing, then the message is toasted like any other failure.
                        if (response.getCode() == 60009) {
                            CommonConfig.gold_receive_count = new SysInfo().getData().getWithdrawal_gold_max();
                            refreshGetCoins();
                        }
                        LoadingUtils.INSTANCE.showViewToast(response.getMessage());
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void error(int code, BaseResponse response) {
            // Failed requests re-enable the control their request disabled; the dialog calls sit
            // in try blocks since the dialog fields may be null.
            switch (code) {
                case 4:
                    try {
                        phoneDialog.getCodeText().setEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 5:
                    try {
                        phoneDialog.setSubmitEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    try {
                        cardDialog.setSubmitEnabled(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    // Reading the selection is guarded so the toast below still shows if the
                    // failure tracking throws.
                    try {
                        WdMainInfo mWdMainInfo = getSelectItem();
                        double money = mWdMainInfo.money;
                        //提现失败上报
                        CommonTrackingCategory.onWalletEvent("GetCashFailed", fromSource, "" + money, "" + response.getCode(), response.getMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LoadingUtils.INSTANCE.showViewToast(response.getMessage());
                    break;
            }
        }
    };

    private void showGetResultDialog(double money, String msg, int errorCode, int wd_give_gold) {
        // Each result refetches wallet info, so balances reload after every withdrawal outcome.
        resultDialog = new WdGetResultDialog(this, money, msg, errorCode, wd_give_gold,fromSource,0);
        resultDialog.show();
        ReqNet.getInstance().getWdInfo(this, responseListener);


    }

    /**
     * 打开绑定身份信息
     */
    private void showBindCardDialog() {
        // The activity is the click listener, so the dialog's submit arrives in onClick as
        // tv_bind_auth_commit.
        cardDialog = new BindCardDialog(this);
        cardDialog.setOnClickListener(this);
        cardDialog.show();
    }

    /**
     * 打开绑定手机号
     */
    private void showBindPhoneDialog() {
        phoneDialog = new BindPhoneNumberDialog(this);
        phoneDialog.setOnClickListener(this);
        phoneDialog.show();
    }

    /**
     * 关闭绑定手机号弹窗
     */
    private void dismissPhoneDialog() {
        // The reference is kept if the dialog is not showing, so a later onDestroy still dismisses
        // it.
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
            phoneDialog = null;
        }
    }

    /**
     * 关闭绑定身份信息弹窗
     */
    private void dismissCardDialog() {
        if (cardDialog != null && cardDialog.isShowing()) {
            cardDialog.dismiss();
            cardDialog = null;
        }
    }

    private void showRevelationDialog(WdMainInfo limitItem){
        WdRevelationDialog mWdRevelationDialog = new WdRevelationDialog(this, limitItem);
        // Choosing an item updates the selection and reruns doWithdraw with the login check; if it
        // still exceeds the limit this dialog opens again.
        mWdRevelationDialog.setOnSubmitListener(new WdRevelationDialog.OnSubmitListener() {
            @Override
            public void onSubmit(WdMainInfo info) {
                updateSelect(info);
                doWithdraw(true);
            }
        });
        mWdRevelationDialog.show();
    }


}
