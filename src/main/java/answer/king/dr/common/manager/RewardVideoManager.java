package answer.king.dr.common.manager;

import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Parameters;

import android.app.Activity;

import answer.king.dr.common.model.RewardCtrInfo;

import com.xlhd.basecommon.utils.MMKVUtil;

import java.lang.ref.WeakReference;

/**
 * State of the rewarded video on screen: the page that shows it (to bring the user back to it
 * through CommonRecActivity), whether its reward was taken by a click, and the count of videos in a
 * row closed without one (RewardCtrInfo's click_done_count).
 */
public class RewardVideoManager {
    private WeakReference<Activity> secondActivity;
    private boolean isShowing = false;
    private boolean isClicked = false;
    private boolean isRecall = false;

    public static RewardVideoManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * A rewarded video is on screen in activity.
     */
    public void onRenderingSuccess(Activity activity, Parameters parameters, AdData adData) {
        this.secondActivity = new WeakReference<>(activity);
        this.isShowing = true;
        this.isClicked = false;
        MMKVUtil.set("first_rend_video", false);
    }

    /**
     * The page of the rewarded video on screen, or null.
     */
    public Activity getSecondActivity() {
        Activity activity = secondActivity == null ? null : secondActivity.get();
        return isShowing ? activity : null;
    }

    /**
     * The recall page has opened and brings the video back.
     */
    public void doJump() {
        isRecall = true;
    }

    /**
     * An app page is back in front, so a pending recall is over.
     */
    public void recallSuccess() {
        isRecall = false;
    }

    /**
     * The user took the reward by a click on the video.
     */
    public void doRewardClick() {
        isClicked = true;
    }

    /**
     * The video has played to its end; its guide is no longer needed.
     */
    public void onCtrGone() {
        RewardCtrInfoManager.getInstance().resetCtrClick();
    }

    /**
     * The video is closed: one more in a row without a click, or the row is over after a click.
     */
    public void close() {
        if (!isShowing) {
            return;
        }
        int count = MMKVUtil.get(RewardCtrInfo.CLICK_DONE_COUNT, 0);
        MMKVUtil.set(RewardCtrInfo.CLICK_DONE_COUNT, isClicked ? 0 : count + 1);
        isShowing = false;
        isClicked = false;
        secondActivity = null;
    }

    private RewardVideoManager() {
    }

    public static class Holder {
        public static RewardVideoManager INSTANCE = new RewardVideoManager();

        private Holder() {
        }
    }
}
