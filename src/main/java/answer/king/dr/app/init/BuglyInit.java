package answer.king.dr.app.init;

import answer.king.dr.app.App;
import answer.king.dr.common.utils.CommonUtils;

import com.umeng.umcrash.UMCrash;
import com.xlhd.basecommon.utils.TokenUtils;

/**
 * Crash report setup, once per process: the crash reports carry the user id, channel and version.
 */
public class BuglyInit implements IAppInit {
    private static boolean done = false;

    @Override
    public void init(App app) {
        if (done) {
            return;
        }
        done = true;
        UMCrash.generateCustomLog("user_id:" + TokenUtils.getUserID() + ",channel:" + CommonUtils.getChannel(app)
                + ",version:" + CommonUtils.getAppVersionName(app), "app_info");
    }
}
