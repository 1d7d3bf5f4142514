/*
 * Singleton that decides how a login request from a given source proceeds. If WeChat login is
 * active and the account is not logged out, it only posts event 20050. Otherwise the channel, the
 * source and the start-info login_confirm switch choose between showing LoginWxDialog, replaying a
 * login after a delay for a logged-out account, and binding directly. Only the last dialog shown
 * is kept, so that dismiss can close it.
 */
package answer.king.dr.login.manager;

import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.model.StartInfo;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.login.dialog.LoginWxDialog;

import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.basecommon.utils.TokenUtils;

public class LoginDialogManager {

    /**
     * show overwrites this without closing an earlier dialog, so dismiss only reaches the most
     * recent one.
     */
    private LoginWxDialog loginWxDialog;

    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    public static class InstanceHolder {
        public static LoginDialogManager instance = new LoginDialogManager();

        private InstanceHolder() {}
    }

    public static LoginDialogManager getInstance() {
        return LoginDialogManager.InstanceHolder.instance;
    }

    public void dismiss() {
        if (loginWxDialog != null) {
            loginWxDialog.dismiss();
            loginWxDialog = null;
        }
    }

    public void show(final String from) {
        if (WxLoginManager.getInstance().isWeChatLogin() &&
                !CommonUtils.isLogout()) {
            String loginStatus = "微信已绑定成功\ntoken:" + TokenUtils.get() + "\nuser_id:" + TokenUtils.getUserID();
            EventBusUtils.post(new EventMessage(20050, 1));
            return;
        }

        // from and startInfo must be non-null. from.equals runs on every path past the early
        // return, and login_confirm is read whenever the first condition gets that far.
        StartInfo startInfo = StartInfoManager.getInstance().getStartInfo();
        // Examples: channel 20000, "f_wd", switch 1 shows the dialog; another channel with "f_wd"
        // logs in directly; source "x" with switch 0 logs in directly; source "x" with switch 1
        // reaches the final branch and shows the dialog.
        if (CommonUtils.getChannel() == 20000 &&
                from.equals("f_wd") &&
                startInfo.login_confirm == 1) { // 渠道包 20000 + 从“我的”点击
            loginWxDialog = new LoginWxDialog(BaseCommonUtil.getTopActivity(), from);
            loginWxDialog.show();
        } else if (from.equals("f_wd") ||
                startInfo.login_confirm != 1) {  // 从“我的”点击 或 开关关闭 === 直接登录
            // A logged-out account skips wxBind: a loading view shows for 1000 ms, then the event
            // is posted, loading is hidden and wxLoginSuccess runs with the source.
            if (CommonUtils.isLogout()) { // 是否已注销
                WxLoginManager.getInstance().showLoading(BaseCommonUtil.getTopActivity(), "授权成功，正在登录...");
                CommonUtils.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBusUtils.post(new EventMessage(20050, 1));
                        WxLoginManager.getInstance().hideLoading();
                        WxLoginManager.getInstance().wxLoginSuccess(from);
                    }
                }, 1000);
            } else { // 没注销
                // The source is passed both as the bind tag and as the origin.
                WxLoginManager.getInstance().wxBind(BaseCommonUtil.getTopActivity(), from, from);
            }
        } else {
            loginWxDialog = new LoginWxDialog(BaseCommonUtil.getTopActivity(), from);
            loginWxDialog.show();
        }
    }
}
