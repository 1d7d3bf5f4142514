/*
 * Runs the withdrawal flow through one shared instance. The submit methods store mode, amount,
 * type and a callback, then send the withdraw request; one response listener handles that reply
 * and the later replies for the phone and identity dialogs, re-posting the withdrawal where
 * needed. Results end in the stored callback, and doSubmit's own callback either calls doResult,
 * enters ATM mode or posts a navigation event. ATM mode overlays a popup on the top activity and
 * chains 500 ms slides through this package's listener classes until CommonConfig.isATM is
 * cleared. Each guide dialog's show method first closes any guide dialog that is showing.
 */
package answer.king.dr.wd.manager;

import a.quick.answer.ad.network.ResponseHelper;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import answer.king.dr.base.bean.HomeGuideInfo;
import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.base.bean.RewardResult;
import answer.king.dr.base.dialog.RewardSuccessDialog;
import answer.king.dr.base.home.HomeMediaPlayer;
import answer.king.dr.base.utils.LoadingUtils;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.databinding.ViewWdPrivilegeBinding;
import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.listener.OnActionSuccessListener;
import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.model.EventModel;
import answer.king.dr.common.model.StartInfo;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.CountDownTimerUtils;
import answer.king.dr.common.utils.StringUtil;
import answer.king.dr.common.view.shape.ShapeLinearLayoutView;
import answer.king.dr.wd.R;
import answer.king.dr.wd.dialog.BindCardDialog;
import answer.king.dr.wd.dialog.BindPhoneNumberDialog;
import answer.king.dr.wd.dialog.CheckInfoDialog;
import answer.king.dr.wd.dialog.WdGetResultDialog;
import answer.king.dr.wd.dialog.WdLucCompleteDialog;
import answer.king.dr.wd.dialog.WdLucDialog;
import answer.king.dr.wd.dialog.WdNormalDialog;
import answer.king.dr.wd.dialog.WdRewardCoinSuccessDialog;
import answer.king.dr.wd.model.WdResult;
import answer.king.dr.wd.net.ReqNet;

import com.hjq.toast.ToastUtils;
import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.DensityUtils;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.basecommon.utils.ScreenUtils;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

/**
 * 说明 ：提现管理者
 */
public class WithdrawManager {

    private int authState = 0;//实名认证状态
    /**
     * Only doSubmitMoney sets this; the retry after a phone binding passes it to doSubmit, which
     * does not store it.
     */
    private int scene;
    /**
     * Withdrawal type code: 10010, 10011 and 10013 take different branches in the reply handler
     * and in doSubmit's callback, and the value is also handed to the result dialog.
     */
    private int type;
    private String source;
    private Context context;
    /**
     * Either 1 or 2; together with the reply code it decides whether 62009 opens the shortfall
     * dialog (mode 1) and whether 10001 opens the HTML toast (mode 2).
     */
    private int mode;
    /**
     * Amount sent with each withdraw request; getShortfallText turns it into a coin target by
     * multiplying by 10000, so 0.3 becomes 3000.
     */
    private double money = 0.0;
    /**
     * Coins compared with that target; each submit method sets it, and a success reply resets it
     * from the stored withdrawal amount.
     */
    private int goldAmount;
    /**
     * Receives the outcome of whatever request replies next; every submit method overwrites it, so
     * only the latest submit's callback is called.
     */
    private OnWithdrawCallback callback;
    /**
     * Created by showBindPhoneDialog; the reply handler re-enables its controls, and
     * dismissPhoneDialog clears the field.
     */
    private BindPhoneNumberDialog phoneDialog;
    private BindCardDialog authDialog;
    private WdGetResultDialog resultDialog;

    // 导购弹框
    private WdNormalDialog normalDialog;// 普通弹框
    private CheckInfoDialog checkInfoDialog;// 信息确认弹框
    private WdLucDialog luckyDialog;// 开奖弹框
    private RewardSuccessDialog rewardDialog;// 领奖弹框
    private WdLucCompleteDialog luckyCompleteDialog;// 开奖完成弹窗

    /**
     * Phone code countdown: 60000 ms in 1000 ms ticks gives 60 steps, used by the timer started on
     * a successful code reply.
     */
    public static final int SEND_PHONE_CODE_CHAGE_TIME = 1000;
    public static final int SEND_PHONE_CODE_TIME_OUT = 60000;


    /**
     * Holder idiom: the instance is created when InstanceHolder is first initialized, at the
     * latest on the first getInstance call.
     */
    public static class InstanceHolder {
        public static WithdrawManager instance = new WithdrawManager();

        private InstanceHolder() {}
    }
    public static WithdrawManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 描述： 普通提现状态
     */
    public void doSubmitNormal(String source,final OnWithdrawCallback callback) {
        // The activity on top at call time becomes the context for this request and for the later
        // network checks.
        this.context = BaseCommonUtil.getTopActivity();
        this.mode = 1;
        this.money = 0.3;
        this.type = 10010;
        this.source = source;
        // The coins last known on this device, from which the shortfall text is worked out.
        this.goldAmount = new HomeStepInfo().getData().getIntegral();
        this.callback = callback;
        //提交提现信息
        ReqNet.getInstance().postWithdraw(context,mode,money,responseListener);
    }

    public void doSubmitMoney(String source,final OnWithdrawCallback callback) {
        this.type = 10011;
        this.scene = 10011;
        this.source = source;
        this.mode = 2;
        this.money = 0.3;
        // Coin target from the stored withdrawal amount, multiplied as a float and truncated to
        // int, e.g. 0.3 gives 3000.
        this.goldAmount = (int) ((float) new HomeStepInfo().getWithdrawal_amount() * 10000);
        // Clears the last reply so doResult cannot act on an earlier withdrawal's code.
        CommonConfig.wd_response_code = 0;
        CommonConfig.wd_response_msg = "";
        //提交提现信息
        ReqNet.getInstance().postWithdraw(context,mode,money,responseListener);

        this.setCallback(callback);
    }


    /**
     * Sends the amount in CommonConfig.money, forced to 0.3 for type 10010, and installs its own
     * callback in place of any earlier one.
     */
    public void doSubmit(int scene, final int type, final String source) {
        this.context = BaseCommonUtil.getTopActivity();
        if (type == 10010) {
            CommonConfig.money = 0.3;
        }
        this.mode = 1;
        this.money = CommonConfig.money;
        this.type = type;
        this.source = source;
        this.goldAmount = new HomeStepInfo().getData().getIntegral();
        //提交提现信息
        CommonConfig.wd_response_code = 0;
        CommonConfig.wd_response_msg = "";
        // Clears a leftover ATM flag before this request can set it again through applyAtmMode.
        CommonConfig.isATM = false;
        ReqNet.getInstance().postWithdraw(context,mode,money,responseListener);
        // Type 10013 enters ATM mode on success and failure alike, and 10011 goes to doResult
        // either way. Any other type acts only on success, by posting navigation event 6 with
        // position 1 and scene 31.
        this.setCallback(new OnWithdrawCallback(){
            @Override
            public void onFailed() {
                if (type == 10013){
                    WithdrawManager.this.applyAtmMode();
                }else if(type == 10011){
                    doResult(type);
                }
            }

            @Override
            public void onSuccess(int code, String msg) {
                if (type == 10013){
                    WithdrawManager.this.applyAtmMode();
                }else if(type == 10011){
                    doResult(type);
                }else {
                    EventModel eventModel = new EventModel();
                    eventModel.from = WithdrawManager.this.source;
                    eventModel.position = 1;
                    eventModel.scene = 31;
                    eventModel.type = type;
                    EventMessage eventMessage = new EventMessage<>(6, eventModel);
                    EventBinder.getInstance().navEvent(eventMessage);
                }
            }
        });
    }

    /**
     * Refreshes listeners through events 20055 and 300004, then shows the coin dialog for the
     * given type when the last withdrawal succeeded.
     */
    public void doResult(int type) {
        EventBusUtils.post(new EventMessage<>(20055));
        EventBusUtils.post(new EventMessage<>(300004));
        // Only the three success codes open the coin dialog; any other code, or the 0 left by a
        // reset, stops after the two events.
        if(CommonConfig.wd_response_code==62014 || CommonConfig.wd_response_code ==620141|| CommonConfig.wd_response_code==62015){
            WdRewardCoinSuccessDialog wdRewardCoinSuccessDialog = new WdRewardCoinSuccessDialog(BaseCommonUtil.getTopActivity(), type);
            wdRewardCoinSuccessDialog.show();
        }
    }
    /**
     * 描述： 提现结果返回回调
     */
    public interface OnWithdrawCallback{
        void onSuccess(int code, String msg);
        void onFailed();
    }
    private void setCallback(OnWithdrawCallback callback) {
        this.callback = callback;
    }
    /**
     * One listener serves every request this class sends; the method number tells replies apart,
     * and every branch reads the fields left by the latest submit.
     */
    private OnServerResponseListener responseListener = new OnServerResponseListener() {
        @Override
        public void success(int method, BaseResponse baseData) {
            switch (method) {
                // Withdraw reply: the code and message go into CommonConfig first, so doResult,
                // run from the callback, can read them.
                case 2:
                    int code = baseData.getCode();
                    String msg = baseData.getMessage();

                    CommonConfig.wd_response_code = code;
                    CommonConfig.wd_response_msg = msg;
                    String info = "---code:"+code;

                    // Only 62014 is tracked as a cash success here; 62015 and 620141 count as
                    // success further down but are not reported.
                    if (code == 62014 || code ==62015 || code == 620141) {
                        String wdStr = "money:"+money;
                        if (code == 62014) {
                            SysCommonTracking.wdSuccess(money);

                            CommonTrackingCategory.onWalletEvent("GetCashSusses",
                                    1, source, ""+money, goldAmount);
                        }
                    }

                    int give_gold = 0;
                    try {
                        // give_gold stays 0 when the data is null or not a WdResult; a failed cast
                        // is caught here.
                        WdResult wd = (WdResult) baseData.getData();
                        if(wd != null){
                            give_gold = wd.give_gold;
                            // The global is written only when data is present, so after a reply
                            // without data the check below still sees the previous reply's value.
                            CommonConfig.wd_give_gold = give_gold;
                            SysCommonTracking.markEventCheatingUser(wd.risk_label, money);
                            Boolean low_worth = wd.low_worth;
                            String lo= "=========low_worth====="+low_worth;
                            if (low_worth != null && low_worth) {
                                SysCommonTracking.wdLowWorth(money);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Event 20055 is posted only when no gift gold is recorded.
                    if (CommonConfig.wd_give_gold <= 0) {
                        EventBusUtils.post(new EventMessage<>(20055));
                    }

                    // For type 10010 the home guide step is chosen from the gift: gold granted
                    // gives 5; otherwise 6 when the start info flag equals 1, else -1. The choice
                    // is then saved with addData.
                    if (type == 10010){
                        HomeGuideInfo homeGuideInfo = new HomeGuideInfo().getData();
                        if(give_gold > 0){
                            homeGuideInfo.setType(5);

                        }else{
                            StartInfo startInfo = StartInfoManager.getInstance().getStartInfo();
                            if (startInfo != null && startInfo.step_guide_is_show_six_seven == 1){
                                homeGuideInfo.setType(6);
                            }else {
                                homeGuideInfo.setType(-1);
                            }

                        }
                        homeGuideInfo.addData();
                    }

                    // On a success code goldAmount is refreshed from the stored withdrawal amount
                    // before onSuccess runs, e.g. 0.5 gives 5000.
                    if (code == 62014 || code == 620141|| code == 62015) {
                        try {
                            HomeStepInfo homeStepInfo = new HomeStepInfo();
                            float am = (float) homeStepInfo.getWithdrawal_amount();
                            int result = (int) (am * 10000);
                            goldAmount = result;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(callback != null){
                            callback.onSuccess(code, msg);
                        }
                    }else if(code == 62034){
                        showBindPhoneDialog();
                    }else if (mode == 1 && code == 62009) {//用户金币不足
                        // The server message is replaced with the locally computed shortfall text;
                        // no callback is called on this path.
                        baseData.setMessage(getShortfallText());
                        showResultDialog(money, baseData.getMessage(),
                                baseData.getCode(), 0);
                    }else if(mode == 2 && code == 10001){//提示文案
                        // The message is treated as HTML and shown centered in a custom toast
                        // layout, and the caller then hears onFailed.
                        Spanned spanned = StringUtil.covertHtmlSpanned(baseData.getMessage());
                        ToastUtils.setView(R.layout.base_loading6);
                        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.show(spanned);

                        if(callback!= null){
                            callback.onFailed();
                        }
                    }else {

                        // Every other code is a failure: the caller hears onFailed, the server
                        // message is shown, and the failure is tracked with its code.
                        if(callback!= null){
                            callback.onFailed();
                        }
                        LoadingUtils.INSTANCE.showViewToast(baseData.getMessage());
                        CommonTrackingCategory.onWalletEvent("GetCashFailed",
                                source, ""+money,
                                ""+baseData.getCode(), baseData.getMessage());
                    }

                    break;
                case 4:
                    try {
                        // The dialog's code view is re-enabled before anything else, so a refused
                        // request leaves it usable. On success a 60-step countdown then runs on it
                        // while the dialog is showing.
                        phoneDialog.getCodeText().setEnabled(true);
                        if (ResponseHelper.isQualifed(baseData)) {
                            if (phoneDialog != null && phoneDialog.isShowing()) {
                                // 打开定时器
                                CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(
                                 phoneDialog.getCodeText()    ,SEND_PHONE_CODE_TIME_OUT, SEND_PHONE_CODE_CHAGE_TIME);
                                countDownTimerUtils.start();
                            }
                        }else{
                            LoadingUtils.INSTANCE.showViewToast(baseData.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                // Phone binding reply: on success the dialog closes, and only type 10010 resubmits
                // by itself through doSubmit, which installs doSubmit's callback. Other types wait
                // for the user, as the toast asks.
                case 5:
                    try {
                        if (ResponseHelper.isQualifed(baseData)) {
                            phoneDialog.setSubmitEnabled(true);
                            dismissPhoneDialog();
                            LoadingUtils.INSTANCE.showViewToast("手机号绑定成功，请重新操作提现");
                            if(type == 10010){
                                doSubmit(scene, type, source);
                            }
                        }else{
                            LoadingUtils.INSTANCE.showViewToast(baseData.getMessage());
                            phoneDialog.setSubmitEnabled(true);
                            if(callback!= null){
                                callback.onFailed();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An exception while handling this reply still reports onFailed to the
                        // caller.
                        if(callback!= null){
                            callback.onFailed();
                        }
                    }
                    break;
                // Identity reply: on success the same mode and money are posted again, and that
                // reply comes back through case 2.
                case 6:
                    try {
                        if (ResponseHelper.isQualifed(baseData)) {
                            authState = 1;
                            authDialog.setSubmitEnabled(true);
                            dismissAuthDialog();
                            LoadingUtils.INSTANCE.showViewToast("身份信息提交成功");
                            CommonTrackingCategory.onWalletEvent("GetCash",
                                    mode,source, ""+money,
                                    goldAmount);
                            //提交提现信息
                            ReqNet.getInstance().postWithdraw(context,mode,money,responseListener);
                        }else {
                            LoadingUtils.INSTANCE.showViewToast(baseData.getMessage());
                            authDialog.setSubmitEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    break;
            }
            String info = "--withdrawsuccess-code:"+CommonConfig.wd_response_code+"msg:"+CommonConfig.wd_response_msg
                    +",give_gold:"+CommonConfig.wd_give_gold;
        }

        @Override
        public void error(int method, BaseResponse baseData) {
            // Transport failure: re-enable whichever phone dialog control that request had
            // disabled, then report onFailed for any method, including the withdraw request.
            if (method == 4 && phoneDialog != null) {
                phoneDialog.getCodeText().setEnabled(true);
            } else if (method == 5 && phoneDialog != null) {
                phoneDialog.setSubmitEnabled(true);
            }
            if(callback!= null){
                callback.onFailed();
            }
        }
    };
    private void bindAuthId(final View view, String name , String id) {
        // Without a network only a toast appears and the view stays enabled. Otherwise the view is
        // disabled so repeated taps cannot send a second request before a reply arrives.
        if(!BaseCommonUtil.isNetWorkConnected(context)){
            LoadingUtils.INSTANCE.showViewToast("网络不给力");
        }else {
            view.setEnabled(false);
            ReqNet.getInstance().AuthIdBind(context,name,id,responseListener);
        }
    }
    private void bindPhone(final View view,  String phone, int code) {
        // Same guard as bindAuthId; the code reaches the request as an int parsed by
        // clickListener.
        if(!BaseCommonUtil.isNetWorkConnected(context)){
            LoadingUtils.INSTANCE.showViewToast("网络不给力");
        }else {
            view.setEnabled(false);
            ReqNet.getInstance().phoneBind(context,phone,code,responseListener);
        }
    }

    private void dismissAuthDialog() {
        if (authDialog != null && authDialog.isShowing()) {
            authDialog.dismiss();
            authDialog = null;
        }
    }

    private void dismissPhoneDialog() {
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
            phoneDialog = null;
        }
    }

    /**
     * Shared by the phone and identity dialogs; every click first stops the two home audio clips,
     * then branches on the view id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HomeMediaPlayer.getInstance().releaseHomeWithdrawal();
            HomeMediaPlayer.getInstance().releaseGuideMuch();
            switch (v.getId()){
                case R.id.tv_bind_auth_commit:
                    // Checks run in order: name present, ID number present, ID format valid. The
                    // first failure shows its tip and stops, and passing all three clears the tip.
                    if (authDialog != null && authDialog.isShowing()){
                        String name = authDialog.getAuthName();
                        String id = authDialog.getAuthIdCard();

                        if(TextUtils.isEmpty(name)){
                            authDialog.setErrorTip("请填写姓名",true);
                            return;
                        }
                        if(TextUtils.isEmpty(id)){
                            authDialog.setErrorTip("请填写身份证信息",true);
                            return;
                        }
                        if(!StringUtil.isIDCard(id)){
                            authDialog.setErrorTip("请正确填写身份证信息",true);
                            return;
                        }
                        authDialog.setErrorTip("",false);
                        bindAuthId(v,name,id);
                    }
                    break;
                case R.id.tv_bind_phone_commit:
                    if (phoneDialog != null && phoneDialog.isShowing()){
                        String phone = phoneDialog.getPhone();
                        String codeStr = phoneDialog.getCode();

                        if(TextUtils.isEmpty(phone)){
                            LoadingUtils.INSTANCE.showViewToast("请输入手机号");
                            return;
                        }
                        // Only a minimum length of 11 is checked, so longer input passes.
                        if(phone.length() < 11){
                            LoadingUtils.INSTANCE.showViewToast("请输入正确的手机号");
                            return;
                        }
                        if(TextUtils.isEmpty(codeStr)){
                            LoadingUtils.INSTANCE.showViewToast("请输入验证码");
                            return;
                        }
                        int code = 0;
                        try {
                            // Non-numeric input leaves code at 0 and is rejected below as a wrong
                            // code. Leading zeros are lost in the parse, e.g. 0123 is sent as 123.
                            code = Integer.parseInt(codeStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if(code == 0){
                            LoadingUtils.INSTANCE.showViewToast("验证码错误");
                            return;
                        }

                        bindPhone(v,phone,code);
                    }
                    break;
                case R.id.tv_send_phone_code:
                    // The same phone checks as the submit button run first, then the code request
                    // is sent.
                    if (phoneDialog != null && phoneDialog.isShowing()) {
                        String phone = phoneDialog.getPhone();
                        if(TextUtils.isEmpty(phone)){
                            LoadingUtils.INSTANCE.showViewToast("请输入手机号");
                            return;
                        }
                        if(phone.length() < 11){
                            LoadingUtils.INSTANCE.showViewToast("请输入正确的手机号");
                            return;
                        }

                        sendSmsCode(v,phone);
                    }
                    break;
                default:
                    break;

            }
        }
    };
    /**
     * 描述： 注销弹框
     */
    public void dismissGuiderDialog() {
        // Each helper closes and clears its dialog only while it is showing, so a dialog that is
        // no longer showing keeps its reference until the next show call replaces it.
        dismissRewardDialog();
        dismissLuckyDialog();
        dismissLuckyCompleteDialog();
        dismissCheckInfoDialog();
        dismissOrdinaryDialog();
    }
    public void dismissOrdinaryDialog() {
        if (normalDialog != null && normalDialog.isShowing()) {
            normalDialog.dismiss();
            normalDialog = null;
        }
    }

    private void dismissCheckInfoDialog() {
        if (checkInfoDialog != null && checkInfoDialog.isShowing()) {
            checkInfoDialog.dismiss();
            checkInfoDialog = null;
        }
    }

    private void dismissLuckyCompleteDialog() {
        if (luckyCompleteDialog != null && luckyCompleteDialog.isShowing()) {
            luckyCompleteDialog.dismiss();
            luckyCompleteDialog = null;
        }
    }

    private void dismissLuckyDialog() {
        if (luckyDialog != null && luckyDialog.isShowing()) {
            luckyDialog.dismiss();
            luckyDialog = null;
        }
    }

    private void dismissRewardDialog() {
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
            rewardDialog = null;
        }
    }

    /**
     * 描述： 展示弹框
     */
    public void showOrdinaryDialog(Activity activity) {
        try {
            // Closing all guide dialogs first means opening one replaces whichever was up. Any
            // exception during creation is caught, and no dialog appears.
            dismissGuiderDialog();
            normalDialog = new WdNormalDialog(activity);
            normalDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void showConfirmInfoDialog(Context context) {
        try {
            dismissGuiderDialog();
            checkInfoDialog = new CheckInfoDialog(context);
            checkInfoDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void showSuperLuckyDialog(Activity activity, int withdrawSource) {
        try {
            dismissGuiderDialog();
            StartInfo mStartInfo = StartInfoManager.getInstance().getStartInfo();
            // With animation_switch equal to 1 the lucky dialog opens; any other value goes
            // straight to the complete dialog. If getStartInfo returns null, the exception is
            // caught and neither dialog appears.
            if (mStartInfo.animation_switch == 1) {
                luckyDialog = new WdLucDialog(activity, withdrawSource);
                luckyDialog.show();
            }else{
                showSuperLuckyCompleteDialog(activity,withdrawSource);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showSuperLuckyCompleteDialog(Activity activity,int withdrawSource) {
        try {
            dismissGuiderDialog();
            luckyCompleteDialog = new WdLucCompleteDialog(activity, withdrawSource);
            luckyCompleteDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showRewardSuccessDialog(Context context,RewardResult result) {
        try {
            dismissGuiderDialog();
            rewardDialog = new RewardSuccessDialog(context,result);
            rewardDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 进入ATM模式
    private void applyAtmMode(){
        // Stays true until ResetAtmFlagListener runs at the end of the slide chain, or until a
        // step sees the activity finishing.
        CommonConfig.isATM = true;
        EventBusUtils.post(new EventMessage<>(20055));
        EventBusUtils.post(new EventMessage<>(300004));

        LoadingUtils.INSTANCE.dismiss();
        HomeMediaPlayer.getInstance().startWdPrivilegeAuto();
        // The popup attaches to the activity on top at this moment, and every finishing check in
        // the chain refers to that activity.
        showPrivilegePopup(BaseCommonUtil.getTopActivity());
    }

    private void showPrivilegePopup(Activity activity) {
        Window window = activity.getWindow();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent; the window's content view takes it with the params built
        // here.
        ViewWdPrivilegeBinding layout = DataBindingUtil.inflate(LayoutInflater.from(activity), answer.king.dr.common.R.layout.view_wd_privilege, null, false);
        // Places the popup 20 dp below the status bar, centered horizontally.
        layoutParams.topMargin = ScreenUtils.getStatusHeight() + DensityUtils.dp2px(20);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        window.setGravity(Gravity.CENTER_HORIZONTAL);
        // Must be set before slideView runs, because slideView skips everything while this field
        // is null.
        privilegeView = layout.getRoot();
        window.addContentView(privilegeView, layoutParams);

        // Entry slide from one own height above (-1) down to the layout position (0); nothing
        // follows it, since the countdown below runs on its own.
        slideView(layout.llLoading, -1f, 0, new OnActionSuccessListener() {
            @Override
            public void success() {

            }
        });

        // Counts from 5 down to 0 over 5000 ms, one unit per second; AutoWithdrawUpdateListener
        // shows each value and starts the exit slide at 0.
        ValueAnimator va = ValueAnimator.ofInt(5, 0);
        va.setDuration(5000);
        va.addUpdateListener(new AutoWithdrawUpdateListener(this, activity, va, layout));
        va.start();

    }

    private String getShortfallText(){
        // Example: money 0.3 and goldAmount 1200 give a target of 3000 and a shortfall of 1800.0.
        // The rounded value equals it, so the text shows 1800 rather than 1800.0; a fractional
        // shortfall such as 1.5 keeps its decimals.
        float desGold = (float) (money * 10000);
        float shortfallGold = desGold - goldAmount;
        String tmpGold = Math.round(shortfallGold)-shortfallGold==0? String.valueOf((long)shortfallGold):String.valueOf(shortfallGold);
        String gold = "您的金币余额不足 "+"距提现还差" + tmpGold +"金币";
        return gold;
    }

    private void showBindPhoneDialog() {
        // Opens 300 ms later on the shared handler, on whatever activity is on top then.
        // clickListener is attached so the dialog's buttons reach the checks above.
        CommonUtils.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = BaseCommonUtil.getTopActivity();
                phoneDialog = new BindPhoneNumberDialog(activity);
                phoneDialog.setOnClickListener(clickListener);
                phoneDialog.show();
            }
        }, 300);

    }

    private void showResultDialog(double money, String cause, int code, int type) {
        // Delayed 300 ms like the phone dialog. The dialog gets the amount passed in as well as
        // the manager's current type, and event 300004 is posted once it is shown.
        CommonUtils.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Activity activity = BaseCommonUtil.getTopActivity();
                resultDialog = new WdGetResultDialog(activity,money,cause,code,type, source ,WithdrawManager.this.type);
                resultDialog.show();
                EventBusUtils.post(new EventMessage<>(300004));
            }
        }, 300);
    }

    private void sendSmsCode(final View view,String phone){
        if(!BaseCommonUtil.isNetWorkConnected(context)){
            LoadingUtils.INSTANCE.showViewToast("网络不给力");
            return;
        }

        // The view stays disabled until the response listener re-enables the dialog's code view.
        view.setEnabled(false);
        ReqNet.getInstance().postUserSmsCode(context,phone,responseListener);

    }

    /**
     * Slides vertically in multiples of the view's own height, e.g. -2 to 0 starts two heights
     * above and ends in place; the horizontal position never changes. If privilegeView is null
     * nothing runs and the listener is never called, so a chain waiting on it stops there.
     */
    private void slideView(View view,float fromDelta,float toDelta, OnActionSuccessListener listener){
        try {
            if (this.privilegeView == null){
                return;
            }
            TranslateAnimation translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, fromDelta, Animation.RELATIVE_TO_SELF, toDelta);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Each chain step starts only from here, after its 500 ms slide has finished.
                    listener.success();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Keeps the view drawn at toDelta after the animation ends; without it, a view slid
            // out would jump back into place.
            translateAnimation.setFillAfter(true);
            translateAnimation.setDuration(500);
            view.startAnimation(translateAnimation);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void slideResultOut(ShapeLinearLayoutView view, Activity activity){
        try {
            // Slides the panel down from two heights above into place; the upward exit follows
            // through ResultSlideListener.
            this.slideView(view, -2, 0, new ResultSlideListener(this, activity, view));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    // 供同包的动画监听器调用
    public static void slideViewOf(WithdrawManager manager, View view, float fromDelta, float toDelta, OnActionSuccessListener listener) {
        // The manager passed in must be the one whose popup is attached, otherwise its
        // privilegeView is null and the slide is skipped.
        manager.slideView(view, fromDelta, toDelta, listener);
    }

    public static void slideResultOutOf(WithdrawManager manager, ShapeLinearLayoutView view, Activity activity) {
        manager.slideResultOut(view, activity);
    }

    /**
     * Root view of the ATM popup; showPrivilegePopup sets it, and slideView uses it only as a
     * gate.
     */
    private View privilegeView;

}
