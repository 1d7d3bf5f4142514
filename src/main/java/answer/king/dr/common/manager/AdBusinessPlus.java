/*
 * Decides, per ad position and scene, whether an ad may be rendered now. It reads a
 * comma-separated scheme of "scene#open#delay#limit" entries from the start info, and falls back
 * to a freshly built default StartInfo scheme when nothing usable is found. Each matched entry's
 * delay is cached in a map that getDelayTime reads, so a scene's delay is only available after
 * isSceneCanRender has parsed it. renderSuccess stores a seconds timestamp under a key built the
 * same way as the one isSceneCanRender reads, which enforces a minimum gap between renders.
 */
package answer.king.dr.common.manager;

import a.quick.answer.ad.model.Parameters;

import android.text.TextUtils;

import answer.king.dr.common.model.StartInfo;

import com.xlhd.basecommon.utils.MMKVUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 激励广告+
 */
public class AdBusinessPlus {

    public static final String TAG = "step_app_ad_business_plus";
    private static final String AD_RENDER_SUCCESS = "ad_render_success_scene";
    /**
     * Scene to delay, as last parsed by isSceneCanRender; a scene never parsed has no entry and
     * getDelayTime gives 0.
     */
    private Map<Integer, Long> delayTimeMap = new HashMap<>();

    public static AdBusinessPlus getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 获取延时时间
     */
    public long getDelayTime(int scenes) {
        if (delayTimeMap.containsKey(scenes)) {
            return delayTimeMap.get(scenes);
        }
        return 0;
    }

    /**
     * 是否为激励广告场景
     */
    public boolean isAdBusiness(int scenes) {
        // Scenes 36, 37 and 38 are the only ones counted here, so renderSuccess records timestamps
        // only for them.
        return isAdBusinessInterstitial(scenes) || scenes == 37;
    }

    public boolean isAdBusinessInterstitial(int scenes) {
        return scenes == 36
                || scenes == 38;
    }

    /**
     * 判断场景是否可以请求广告
     */
    public boolean isSceneCanRender(int position, int scenes) {
        String ad_show_scheme = StartInfoManager.getInstance().getStartInfo().ad_show_scheme; // 以逗号隔开 1#1#0#0
        if (TextUtils.isEmpty(ad_show_scheme)) {
            return false;
        }
        // Each entry splits on "#" into scene, open flag, delay and limit seconds; "1#1#0#0" means
        // scene 1, open, no delay and no limit.
        String[] ad_show_scheme_array = ad_show_scheme.split(",");
        int is_open_ad = 0;
        long delay_time = 0;
        long limit_time = 0;
        // A short or non-numeric entry throws and ends the whole scan, and fields assigned before
        // the failure keep their values.
        try {
            for (String config : ad_show_scheme_array) {
                String[] ad_show_scheme_temp = config.split("#");
                if (Integer.parseInt(ad_show_scheme_temp[0]) == scenes) {
                    is_open_ad = Integer.parseInt(ad_show_scheme_temp[1]);
                    delay_time = Long.parseLong(ad_show_scheme_temp[2]);
                    limit_time = Long.parseLong(ad_show_scheme_temp[3]);
                    delayTimeMap.put(scenes, delay_time);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // ------------------
        // 兜底本地初始配置
        // ------------------
        if (is_open_ad == 0 && limit_time == 0) {
            String ad_show_scheme_default = new StartInfo().ad_show_scheme; // 以逗号隔开 1#1#0#0
            String[] ad_show_scheme_array_default = ad_show_scheme_default.split(",");
            try {
                for (String config : ad_show_scheme_array_default) {
                    String[] ad_show_scheme_temp = config.split("#");
                    if (Integer.parseInt(ad_show_scheme_temp[0]) == scenes) {
                        String debugStr = "config:" + config +
                                ",scene:" + scenes;
                        is_open_ad = Integer.parseInt(ad_show_scheme_temp[1]);
                        delay_time = Long.parseLong(ad_show_scheme_temp[2]);
                        limit_time = Long.parseLong(ad_show_scheme_temp[3]);
                        delayTimeMap.put(scenes, delay_time);
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (is_open_ad == 0) {
            return false;
        }

        // For position 4 and scene 36 the key is "4ad_render_success_scene36". The default 0 makes
        // diff the full current epoch seconds, so a scene never rendered passes any limit.
        long adRenderStamp = MMKVUtil.get(position + AD_RENDER_SUCCESS + scenes, 0L);
        long diff = System.currentTimeMillis() / 1000 - adRenderStamp;
        // With limit 60 and a render 30 seconds ago, diff is 30, which is not above 60, so the
        // scene is refused. A limit of 0 or less turns the gap check off.
        boolean limitTime = diff > limit_time || limit_time <= 0;
        if (!limitTime) {
            return false;
        }

        String debugStr = "Scene：" + scenes + " can!";
        return true;
    }

    /**
     * 广告渲染成功
     */
    public void renderSuccess(Parameters parameters) {
        int scenes = parameters.scenes;

        if (!AdBusinessPlus.getInstance().isAdBusiness(scenes)) {
            return;
        }

        // The key must be built exactly as in isSceneCanRender, or the render gap would never be
        // seen.
        MMKVUtil.set(parameters.position + AD_RENDER_SUCCESS + scenes, System.currentTimeMillis() / 1000);
    }

    private AdBusinessPlus() {
    }

    public static class Holder {
        public static AdBusinessPlus INSTANCE = new AdBusinessPlus();

        private Holder() {
        }
    }
}
