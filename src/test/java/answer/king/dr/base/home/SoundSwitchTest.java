package answer.king.dr.base.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaPlayer;

import answer.king.dr.common.constants.BaseMMKVConstants;

import com.xlhd.basecommon.utils.MMKVUtil;

import apiserver.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The sound switch of the settings page silences the effects of the reward dialogs and the answer
 * game; the music switch and a pause stop the question audio.
 */
@RunWith(RobolectricTestRunner.class)
public class SoundSwitchTest {
    private final List<MediaPlayer> created = new ArrayList<>();

    @BeforeClass
    public static void server() {
        // The app's requests (from its start too) go to the server replacement.
        System.setProperty("api.url", "http://127.0.0.1:" + ApiServer.start() + "/");
    }

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
    }

    @After
    public void tearDown() {
        HomeMediaPlayer.getInstance().releaseHome();
        HomeMediaPlayerManager.getInstance().pauseMusic();
    }

    private boolean anyPlaying() {
        for (MediaPlayer player : created) {
            try {
                if (player.isPlaying()) {
                    return true;
                }
            } catch (IllegalStateException released) {
                // a released player plays nothing
            }
        }
        return false;
    }

    @Test
    public void effectsPlayOnlyWithTheSoundSwitchOn() {
        MMKVUtil.set("key_on_ff_sound_effects", false);
        HomeMediaPlayer.getInstance().homeCoinDialogMusic();
        HomeMediaPlayerManager.getInstance().startAnswerGameSure();
        HomeMediaPlayerManager.getInstance().startSignGetReward();
        assertFalse(anyPlaying());

        MMKVUtil.set("key_on_ff_sound_effects", true);
        HomeMediaPlayerManager.getInstance().startAnswerGameSure();
        assertTrue(anyPlaying());
        HomeMediaPlayer.getInstance().homeCoinDialogMusic();
        assertTrue(anyPlaying());
    }

    @Test
    public void questionAudioStopsWithThePauseAndTheMusicSwitch() {
        HomeMediaPlayerManager manager = HomeMediaPlayerManager.getInstance();
        MMKVUtil.set(BaseMMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC(), false);
        manager.startAnswerGameImg(null);
        assertFalse(manager.isStopMusic());
        assertTrue(anyPlaying());

        // Leaving the page pauses the audio until the next question plays.
        manager.pauseMusic();
        assertTrue(manager.isStopMusic());
        assertFalse(anyPlaying());
        manager.startAnswerGameImg(null);
        assertFalse(manager.isStopMusic());

        // With the music switched off nothing plays and the replay loop sees it stopped.
        manager.pauseMusic();
        MMKVUtil.set(BaseMMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC(), true);
        manager.startAnswerGameImg(null);
        assertTrue(manager.isStopMusic());
        assertFalse(anyPlaying());
    }
}
