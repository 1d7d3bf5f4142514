package answer.king.dr.common.utils;

import android.content.Context;

import answer.king.dr.common.constants.SysChannel;
import answer.king.dr.common.manager.StartInfoManager;

/**
 * How long the keep-alive start is put off: the delayed channel waits out the protection time of
 * the start config, every other channel starts at once.
 */
public class SysDelayManager {

    public static SysDelayManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The delay in milliseconds.
     */
    public long getTime(Context context) {
        if (!SysChannel.isDelayChannel(context)) {
            return 0;
        }
        return StartInfoManager.getInstance().getStartInfo().fg_protect_time * 1000L;
    }

    private SysDelayManager() {
    }

    public static class Holder {
        public static SysDelayManager INSTANCE = new SysDelayManager();

        private Holder() {
        }
    }
}
