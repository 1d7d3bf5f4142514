/*
 * Plays a bundled skip sound through a single MediaPlayer kept in a static field. Each call
 * releases any earlier player, creates a new one from the raw resource and hands it to the
 * inherited background start method.
 */
package answer.king.dr.common.manager;

import android.media.MediaPlayer;

import answer.king.dr.common.R;
import answer.king.dr.common.base.CommonMediaPlayer;

import com.xlhd.basecommon.utils.BaseCommonUtil;

/**
 * 音频跳过广告
 */
public class CommonMediaPlayerManager extends CommonMediaPlayer {
    public static CommonMediaPlayerManager getInstance() {
        return Holder.INSTANCE;
    }

    private static MediaPlayer commonMediaPlayer;

    /**
     * 音频跳过广告
     */
    public void startVoiceSkip() {
        try {
            if (commonMediaPlayer != null) {
                // The earlier player is reset and released first, so an overlapping sound stops
                // and its resources are freed before a new player is made.
                commonMediaPlayer.reset();
                commonMediaPlayer.release();
                commonMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // If the release above threw before nulling the field, the old player is kept and
            // started again instead of a new one being created.
            if (commonMediaPlayer == null) {
                commonMediaPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.voice_skip);
            }
            startMediaPlayerBackground(commonMediaPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private CommonMediaPlayerManager() {
    }

    public static class Holder {
        public static CommonMediaPlayerManager INSTANCE = new CommonMediaPlayerManager();

        private Holder() {
        }
    }
}
