package answer.king.dr.app.launcher;

import a.quick.answer.ad.common.LubanCommonLbAdConfig;

/**
 * Defaults of the ad SDK (task_luban): the ad requests carry the app's channel.
 */
public class AnsDef {

    public static void loadDef(String channel) {
        LubanCommonLbAdConfig.app_channel = channel;
    }
}
