/*
 * Names numeric channel ids and classifies channel values. Two checks compare the current channel
 * from CommonUtils against a single id, and two test a passed value against a numeric range.
 */
package answer.king.dr.common.constants;

import android.content.Context;

import answer.king.dr.common.utils.CommonUtils;

public class SysChannel {
    public final static int $20000 = 20000;
    public final static int DEF = 10000;
    public final static int YINGYONBAO = 10001;
    public final static int HUAWEI = 10002;
    public final static int OPPO = 10003;
    public final static int VIVO = 10004;
    public final static int XIAOMI = 10005;
    public final static int ZQ = 10006;
    public final static int BAIDU = 10007;
    public final static int $360 = 10010;
    
    public static boolean isHuawei(){
        return CommonUtils.getChannel() == HUAWEI;
    }
    /**
     * 是待定渠道
     */
    public static boolean isDelayChannel(Context context){
        return CommonUtils.getChannel(context) == $20000;
    }

    /**
     * 是市场渠道
     */
    public static boolean isShichang(int channel){
        // The range is inclusive from 10000 to 10010, so unnamed values also qualify:
        // isShichang(10008) is true, while 20000 gives false.
        return channel >= DEF && channel <= $360;
    }

    /**
     * 是快手渠道
     */
    public static boolean isKs(int channel) {
        // The range is 40000 inclusive to 50000 exclusive. None of the ids named above falls
        // inside it.
        return channel >= 40000 && channel < 50000;
    }
    
}
