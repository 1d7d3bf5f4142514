package answer.king.dr.app.init;

import answer.king.dr.app.App;
import answer.king.dr.app.launcher.InitTask;
import answer.king.dr.app.launcher.utils.ProcessUtils;
import answer.king.dr.common.utils.CommonUtils;

import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.lock.utils.SystemHelper;

/**
 * Gives InitTask the application and its settings on every start, so that any flow (the splash
 * screens' listeners, the receivers) finds them even before the user has agreed.
 */
public class initTask implements IAppInit {

    @Override
    public void init(App app) {
        boolean agreed = SharedPrefsUtil.getBoolean(app, "key_is_agree_agreement", false);
        InitTask.getInstance().init(app, agreed, app.isDebug, "" + CommonUtils.getChannel(app),
                SystemHelper.isMainProcess(), ProcessUtils.getCurrentProcessName());
    }
}
