/*
 * On creation, initializes MMKV storage, then logging under the tag "step", then the shared base
 * utilities, in that order.
 */
package answer.king.dr.base.application;

import android.app.Application;

import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.CommonLog;
import com.xlhd.basecommon.utils.MMKVUtil;

public class TestStepApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MMKVUtil.initMMKV(this);
        CommonLog.init(true, "step");
        BaseCommonUtil.init(this, true);
    } 
}
