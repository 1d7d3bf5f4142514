package answer.king.dr.common.tracking;

import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.BaseCommonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Umeng events grouped by page. An event with details goes out as an event object whose map holds
 * the page and the details in order (p1, p2, ...); one without details as a plain event.
 */
public class CommonTrackingCategory {

    private static void onEvent(String category, String eventId, Object... values) {
        if (values == null || values.length == 0) {
            CommonTracking.onUmEvent(eventId);
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("category", category);
        for (int i = 0; i < values.length; i++) {
            map.put("p" + (i + 1), String.valueOf(values[i]));
        }
        CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), eventId, map);
    }

    /** 启动页 */
    public static void onSplashEvent(String eventId, Object... values) {
        onEvent("Splash", eventId, values);
    }

    /** 首页 */
    public static void onHomeEvent(String eventId, Object... values) {
        onEvent("Home", eventId, values);
    }

    /** 首页新手引导 */
    public static void onHomepageEvent(String eventId, Object... values) {
        onEvent("Homepage", eventId, values);
    }

    /** 答题 */
    public static void onAnswerEvent(String eventId, Object... values) {
        onEvent("Answer", eventId, values);
    }

    /** 金币弹窗 */
    public static void onGetCionEvent(String eventId, Object... values) {
        onEvent("GetCoin", eventId, values);
    }

    /** 钱包 */
    public static void onWalletEvent(String eventId, Object... values) {
        onEvent("Wallet", eventId, values);
    }

    /** 我的 */
    public static void onMyPageEvent(String eventId, Object... values) {
        onEvent("MyPage", eventId, values);
    }

    /** 常驻通知栏 */
    public static void onNotifictionEvent(String eventId, Object... values) {
        onEvent("Notification", eventId, values);
    }

    /** 红包群 */
    public static void onRedPacketGroupEvent(String eventId, Object... values) {
        onEvent("RedPacketGroup", eventId, values);
    }

    public static void onRedGroupDialog(String eventId, Object... values) {
        onEvent("RedPacketGroup", eventId, values);
    }

    /** 桌面引导 */
    public static void onDesktopGuideEvent(String eventId, Object... values) {
        onEvent("DesktopGuide", eventId, values);
    }
}
