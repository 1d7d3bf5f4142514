package answer.king.dr.common.base;

import a.quick.answer.ad.LuBanAdSDK;
import a.quick.answer.ad.listener.OnAggregationListener;
import a.quick.answer.ad.model.Parameters;
import a.quick.answer.ad.utils.AdCommonUtils;

/**
 * Builds ad requests for a position and scene and hands them to the ad SDK: preload (load way 100)
 * fills the position's cache, render (101) shows its ad.
 */
public class BaseAdAssistant {
    public static final int LOAD_WAY_PRELOAD = 100;
    public static final int LOAD_WAY_RENDER = 101;

    public static BaseAdAssistant getInstance() {
        return Holder.INSTANCE;
    }

    public void loadAd(Parameters parameters) {
        LuBanAdSDK.loadAd(parameters);
    }

    public void preloadAd(int position, int scene) {
        preloadAd(position, scene, null);
    }

    public void preloadAd(int position, int scene, OnAggregationListener listener) {
        loadAd(build(position, scene, LOAD_WAY_PRELOAD, listener));
    }

    public void renderAd(int position, int scene, OnAggregationListener listener) {
        loadAd(build(position, scene, LOAD_WAY_RENDER, listener));
    }

    /**
     * An ad of the position with no container of the caller's (a full-screen one).
     */
    public void loadInternalAdNoContainer(int position, int scene, int loadWay, OnAggregationListener listener) {
        loadAd(build(position, scene, loadWay, listener));
    }

    /**
     * A feed ad into the container the parameters carry.
     */
    public void loadInternalFeed(Parameters parameters, OnAggregationListener listener) {
        parameters.setOnAggregationListener(listener);
        loadAd(parameters);
    }

    private Parameters build(int position, int scene, int loadWay, OnAggregationListener listener) {
        Parameters parameters = new Parameters(AdCommonUtils.getTopActivity(), position);
        parameters.scenes = scene;
        parameters.setLoadWay(loadWay);
        parameters.setOnAggregationListener(listener);
        return parameters;
    }

    private BaseAdAssistant() {
    }

    public static class Holder {
        public static BaseAdAssistant INSTANCE = new BaseAdAssistant();

        private Holder() {
        }
    }
}
