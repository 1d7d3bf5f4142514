/*
 * Runs the app's looping background track as a started service driven by the int extra PLAY_TYPE:
 * 1 plays or resumes, 2 pauses and 3 stops. One MediaPlayer field is kept across commands, and
 * notStarted decides whether a play command rebuilds the player or only resumes it. onDestroy
 * frees the player, and binding is not supported.
 */
package answer.king.dr.base.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import androidx.annotation.Nullable;

import answer.king.dr.base.R;

public class PlayingMusicServices extends Service {
    public static final String PLAY_ACTION = "com.complete";
    public static final String PLAY_TYPE = "type";//播放类型
    public static final int PLAY_MUSIC = 1; // 播放音乐
    public static final int PAUSE_MUSIC = 2; // 暂停音乐
    public static final int STOP_MUSIC = 3; // 停止音乐

    private MediaPlayer mediaPlayer;
    /**
     * True before the first play and again after a stop; a stopped MediaPlayer must be prepared
     * again before start, so the play branch rebuilds it instead of resuming.
     */
    private boolean notStarted = true;   /**记录是否未开始**/

    @Override
    public void onCreate() {
        super.onCreate();
        // Gives the first play command an object to release before the real player is created.
        if (mediaPlayer == null){
            mediaPlayer = new MediaPlayer();
        }
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null){
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // An intent without the extra yields -1, which matches no case, so the command does
            // nothing.
            int type_file = intent.getIntExtra(PLAY_TYPE, -1);
            switch (type_file) {
                case PLAY_MUSIC:
                    if (notStarted){
                        // Frees the current player, either the empty one from onCreate or a
                        // stopped one, before replacing it with a new player created from the
                        // background track resource.
                        mediaPlayer.release();
                        mediaPlayer = MediaPlayer.create(this, R.raw.ans_bg);
                        mediaPlayer.start();
                        mediaPlayer.setLooping(true);
                        notStarted = false;
                    }else {
                        // After a pause the same prepared player is resumed from where it stopped.
                        if (mediaPlayer != null){
                            if (!mediaPlayer.isPlaying()){
                                mediaPlayer.start();
                            }
                        }
                    }
                    break;
                case PAUSE_MUSIC:
                    if (mediaPlayer != null){
                        if (mediaPlayer.isPlaying()){
                            mediaPlayer.pause();
                        }
                    }
                    break;
                case STOP_MUSIC:
                    if (mediaPlayer != null){
                        // Setting notStarted here makes the next PLAY_MUSIC rebuild the player
                        // rather than call start on a stopped one.
                        mediaPlayer.stop();
                        notStarted = true;
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // START_NOT_STICKY: if the system kills the service, it is not recreated until another
        // startService call.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only control the service through start intents.
        return null;
    }
}
