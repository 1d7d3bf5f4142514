package answer.king.dr.common.base;

import android.media.MediaPlayer;
import android.text.TextUtils;

import answer.king.dr.common.constants.BaseMMKVConstants;
import answer.king.dr.common.constants.CommonConstants;
import answer.king.dr.common.utils.CommonUtils;

import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;

import java.io.File;

/**
 * Base of the sound players. Sound effects follow the sound switch (key_on_ff_sound_effects, on by
 * default); the question audio follows the answer game's music switch.
 */
public class CommonMediaPlayer {
    /**
     * The player of the question audio, one at a time.
     */
    private MediaPlayer musicPlayer;

    public static boolean isSoundOn() {
        return MMKVUtil.get(CommonConstants.KEY_ON_OFF_SOUND_EFFEXTS, true);
    }

    /**
     * Plays an effect from its start while the switch is on and the app is in front.
     */
    protected void startMediaPlayer(MediaPlayer mediaPlayer) {
        if (CommonUtils.isBackground()) {
            return;
        }
        startMediaPlayerBackground(mediaPlayer);
    }

    /**
     * Plays an effect from its start while the switch is on, even with the app behind.
     */
    protected void startMediaPlayerBackground(MediaPlayer mediaPlayer) {
        if (mediaPlayer == null || !isSoundOn()) {
            return;
        }
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(0);
            } else {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays one question audio: the downloaded file filesDir/music/name when there, else source.
     * The listener hears the end (and the prepare when it is also an OnPreparedListener).
     */
    public void startOneMusic(String source, String name, MediaPlayer.OnCompletionListener listener) {
        playMusic(source, name, null, null, listener);
    }

    /**
     * Plays the first audio and then the second; the listener hears the end of the last one.
     */
    public void playMusic(String sourceOne, String nameOne, final String sourceTwo, final String nameTwo,
                          final MediaPlayer.OnCompletionListener listener) {
        stopMusic();
        if (MMKVUtil.get(BaseMMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC(), false)) {
            return;
        }
        String path = resolve(sourceOne, nameOne);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final boolean hasNext = !TextUtils.isEmpty(resolve(sourceTwo, nameTwo));
        try {
            MediaPlayer player = new MediaPlayer();
            musicPlayer = player;
            player.setDataSource(path);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    if (listener instanceof MediaPlayer.OnPreparedListener) {
                        ((MediaPlayer.OnPreparedListener) listener).onPrepared(mp);
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (hasNext) {
                        playMusic(sourceTwo, nameTwo, null, null, listener);
                    } else if (listener != null) {
                        listener.onCompletion(mp);
                    }
                }
            });
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops and frees the question audio.
     */
    public void stopMusic() {
        if (musicPlayer != null) {
            try {
                musicPlayer.reset();
                musicPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            musicPlayer = null;
        }
    }

    private String resolve(String source, String name) {
        if (!TextUtils.isEmpty(name) && BaseCommonUtil.getApp() != null) {
            File file = new File(BaseCommonUtil.getApp().getFilesDir(), "music/" + name);
            if (file.exists()) {
                return file.getAbsolutePath();
            }
        }
        return source;
    }
}
