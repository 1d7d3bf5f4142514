/*
 * Launches web pages in CommonWebActivity and opens the WeChat customer-service chat. Every page
 * launch goes through startWebActivity. That method adds a time query parameter to the URL, stores
 * the bean in the static webNavAction, and passes it under "key_bean". The navRandomoor overloads
 * start from the current top Activity and catch their own failures. The agreement and privacy
 * helpers use the caller's context with fixed URLs and page types 100 and 101.
 */
package answer.king.dr.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import answer.king.dr.activity.CommonWebActivity;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.helper.CommonWebNav;
import answer.king.dr.common.model.WebNavAction;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xlhd.basecommon.utils.BaseCommonUtil;

/**
 * web页面导航工具类
 */
public class WebNavHelper extends CommonWebNav {
    //记录页面信息
    public static WebNavAction webNavAction;

    //用户协议
    private static final String userAgreementUrl = "http://cdn.quizapp.example/qa/view/user_agreement_" + CommonConfig.APPID + ".html";

    //用户隐私协议
    private static final String privacyUrl = "http://cdn.quizapp.example/qa/view/user_privacy_" + CommonConfig.APPID + ".html";

    // 关于我们
    public static final String ABOUNT_US = "http://cdn.quizapp.example/qa/view/about_us_" + CommonConfig.APPID + ".html";
    /**
     * 页面请求添加时间参数
     */
    private static String appendTimeParam(String url) {
        // The parameter starts a new query with '?', or joins an existing one with '&'. The changing value
        // makes every load a distinct URL, e.g. ".../x.html?time=123456".
        String param = (url.indexOf('?') >= 0 ? "&" : "?") + "time=";
        url = url + param + System.currentTimeMillis();
        return url;
    }

    /**
     * 启动web页面
     * @param context
     * @param bean
     */
    private static void startWebActivity(Context context, WebNavAction bean) {
        // The bean is modified in place. Passing the same bean in again appends a second
        // parameter, giving something like "x.html?time=1&time=2".
        bean.url = appendTimeParam(bean.url);
        // Holds the most recently launched bean until the next launch overwrites it.
        webNavAction = bean;
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_bean", bean);
        // Outside an Activity (the Application context) the page needs a new task.
        Intent intent = new Intent(context, CommonWebActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转到Web页面
     * @param pageType
     * @param url
     */
    public static void navRandomoor(int pageType, String url) {
        try {
            Activity activity = null;
            // If no top Activity is returned, the null context fails the instanceof test and then
            // throws on startActivity. The catch below prints the error and no page opens.
            activity = BaseCommonUtil.getTopActivity();
            WebNavAction bean = new WebNavAction();
            bean.pageType = pageType;
            bean.url = url;
            startWebActivity(activity, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调转到微信客服
     */
    public static void navService(Context context){
        //跳转到微信客服
        String corpId = ""; // 企业ID
        String url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"; // 客服URL
        try {
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "");
            int wxexpday = wxApi.getWXAppSupportAPI();
            // The chat request is sent only when the installed WeChat reports a support level at
            // or above this threshold. Otherwise the method returns without any fallback.
            if (wxexpday >= 671090490) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = corpId;
                req.url = url;
                wxApi.sendReq(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 加载web用户协议页面
     * @param context
     */
    public static void navUserAgreement(Context context) {
        WebNavAction webBean = new WebNavAction();
        // Page type 100 marks the agreement page and 101 marks the privacy page; IntentHelper's
        // web jumps use 1100.
        webBean.pageType = 100;
        webBean.title = "用户协议";
        webBean.url = userAgreementUrl;
        startWebActivity(context, webBean);
    }

    /**
     * 加载web隐私协议页面
     * @param context
     */
    public static void navUserPrivicy(Context context) {
        WebNavAction webBean = new WebNavAction();
        webBean.pageType = 101;
        webBean.title = "隐私协议";
        webBean.url = privacyUrl;
        startWebActivity(context, webBean);
    }

    /**
     * 跳转到Web页面
     *
     * @param pageType
     * @param content
     * @param url
     */
    public static void navRandomoor(int pageType, String content, String url) {
        // Same as the two-argument overload, but it also sets the page title.
        try {
            Activity activity = null;
            activity = BaseCommonUtil.getTopActivity();

            WebNavAction bean = new WebNavAction();
            bean.pageType = pageType;
            bean.title = content;
            bean.url = url;
            startWebActivity(activity, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
