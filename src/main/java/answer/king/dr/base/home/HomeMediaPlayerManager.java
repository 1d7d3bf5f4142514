/*
 * Plays the game's short sound effects and the question audio through one lazily created
 * singleton. Each effect is keyed by its raw resource id. The first play creates a MediaPlayer and
 * caches it, later plays reuse it, and the release methods drop it so the next play builds a fresh
 * one. The question audio uses either the inherited single-track player or a separate prompt
 * player. Both check the answer game's music switch in MMKV on every start, and they share the
 * stopMusic flag with pauseMusic and isStopMusic.
 */
package answer.king.dr.base.home;

import android.media.MediaPlayer;

import answer.king.dr.base.R;
import answer.king.dr.common.base.CommonMediaPlayer;
import answer.king.dr.common.constants.BaseMMKVConstants;

import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Sounds of the answer game, the red-packet group and the wallet, one player per sound, plus the
 * question audio. Effects follow the sound switch; the question audio follows the answer game's
 * music switch and stops on pauseMusic until the next question plays.
 */
public class HomeMediaPlayerManager extends CommonMediaPlayer {
    /**
     * Cache of effect players by raw id. Only players that were actually created are stored, and
     * an entry that is removed is also released.
     */
    private final Map<Integer, MediaPlayer> players = new HashMap<>();
    private MediaPlayer imgPlayer;
    /**
     * Set by pauseMusic and cleared by each question-audio start, even when the music switch then
     * blocks playback.
     */
    private boolean stopMusic = false;

    /**
     * The holder class is loaded on the first getInstance call, so the JVM creates the single
     * instance lazily and only once.
     */
    private static class Holder {
        private static final HomeMediaPlayerManager INSTANCE = new HomeMediaPlayerManager();
    }

    public static HomeMediaPlayerManager getInstance() {
        return Holder.INSTANCE;
    }

    private void play(int rawId) {
        try {
            MediaPlayer player = players.get(rawId);
            if (player == null) {
                player = MediaPlayer.create(BaseCommonUtil.getApp(), rawId);
                // MediaPlayer.create returns null when the resource cannot be prepared. Nothing is
                // cached then, so the next play of this id tries again.
                if (player == null) {
                    return;
                }
                players.put(rawId, player);
            }
            startMediaPlayer(player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void release(int rawId) {
        // Removing the entry before releasing it means a later play of the same id creates a new
        // player instead of reaching a released one.
        MediaPlayer player = players.remove(rawId);
        if (player != null) {
            try {
                player.reset();
                player.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isMusicClosed() {
        // The switch is read on every call, so turning music off takes effect on the next question
        // audio without any restart.
        return MMKVUtil.get(BaseMMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC(), false);
    }

    public void startAnswerGameButtonClick() {
        play(R.raw.ans_btn);
    }

    public void startAnswerGameSure() {
        play(R.raw.ans_sure);
    }

    public void startAnswerGameFail() {
        play(R.raw.ans_fail);
    }

    public void startAnswerGameUpgradeRedPacket(boolean isUpgrade) {
        play(isUpgrade ? R.raw.ans_up : R.raw.ans_up_fail);
    }

    public void enterWheelClick() {
        play(R.raw.wheel_cli);
    }

    public void enterRedGroupPacket() {
        play(R.raw.rg_enter);
    }

    public void releaseRedGroupPacket() {
        release(R.raw.rg_enter);
    }

    public void enterRedGroupPacketPage() {
        play(R.raw.rg_page);
    }

    public void releaseRedGroupPacketPage() {
        release(R.raw.rg_page);
    }

    public void enterRedGroupPacketGetRedPacket() {
        play(R.raw.rg_open);
    }

    public void startGetRewardRedPacket() {
        play(R.raw.rp_get);
    }

    public void startSignGetReward() {
        play(R.raw.sign_get);
    }

    public void startToPageWdMusic() {
        play(R.raw.wd_tip);
    }

    public void releaseWdTip() {
        release(R.raw.wd_tip);
    }

    public void wdSuccess() {
        play(R.raw.wd_succ);
    }

    public void wdWait() {
        play(R.raw.wd_wait);
    }

    public void releaseWd() {
        release(R.raw.wd_succ);
        release(R.raw.wd_wait);
    }

    /**
     * Plays a question's audio file; onDone runs when it has played to the end.
     */
    public void startAnswerGameTopicMusic(String path, Runnable onDone) {
        stopMusic = false;
        // With the switch off, onDone is not called, so a caller waiting on it gets no completion.
        if (isMusicClosed()) {
            return;
        }
        startOneMusic(path, null, mp -> {
            if (onDone != null) {
                onDone.run();
            }
        });
    }

    /**
     * Plays the prompt of a picture question; onDone runs when it has played to the end.
     */
    public void startAnswerGameImg(Runnable onDone) {
        stopMusic = false;
        // The previous prompt player is released first, so at most one prompt plays and the old
        // player is let go when a new one replaces it.
        releaseImg();
        if (isMusicClosed()) {
            return;
        }
        try {
            imgPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.ans_img);
            if (imgPlayer == null) {
                return;
            }
            imgPlayer.setOnCompletionListener(mp -> {
                if (onDone != null) {
                    onDone.run();
                }
            });
            imgPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The question audio is off: paused, or the music switch is closed.
     */
    public boolean isStopMusic() {
        return stopMusic || isMusicClosed();
    }

    public void pauseMusic() {
        stopMusic = true;
        stopMusic();
        // Both question-audio paths stop here: the inherited track and the picture prompt.
        releaseImg();
    }

    private void releaseImg() {
        if (imgPlayer != null) {
            try {
                imgPlayer.reset();
                imgPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared so that a second call does nothing and the next prompt starts from a new
            // player.
            imgPlayer = null;
        }
    }
}
