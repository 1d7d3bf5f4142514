/*
 * Plays the short sound effects and voice prompts of the home screen and its guide steps through
 * one shared instance. Each effect has its own MediaPlayer field, built on demand from a raw
 * resource with the application context and handed to the inherited startMediaPlayer. A matching
 * release method resets, releases and nulls that field, so the next play call builds a new player.
 * Many guide prompts share guide2Player and the red packet group sounds share redGroupPlayer, so
 * starting one of them cuts off whichever clip of that group was playing. Every method catches and
 * prints its own exceptions, so a failed clip never reaches the caller.
 */
package answer.king.dr.base.home;

import android.media.MediaPlayer;

import answer.king.dr.base.R;
import answer.king.dr.common.base.CommonMediaPlayer;

import com.xlhd.basecommon.utils.BaseCommonUtil;

public class HomeMediaPlayer extends CommonMediaPlayer {
    // 首页弹出金币弹窗
    private MediaPlayer coinDialogPlayer;
    // 首页点击红包
    private MediaPlayer redPacketClickPlayer;
    // 金币翻倍音效
    private MediaPlayer coinDoublePlayer;
    // 倒计时音效
    private MediaPlayer countDownPlayer;
    // 提现音效
    private MediaPlayer withdrawalPlayer;
    // 新红包音效
    private MediaPlayer newRedPacketPlayer;
    // 签到音效
    private MediaPlayer signPlayer;
    // 阶段变更
    private MediaPlayer stepChangeRewardPlayer;
    // 首页引导
    private MediaPlayer homeGuidePlayer;
    // 引导语音
    private MediaPlayer guide2Player;
    // 红包群音效
    private MediaPlayer redGroupPlayer;
    // 签到成功
    private MediaPlayer signSuccessPlayer;
    // 成语音效
    private MediaPlayer idiomPlayer;
    /**
     * Rebuilt on every startCsjVideoEndMusic call, which frees the old one first.
     */
    private MediaPlayer csjVideoPlayer;
    private MediaPlayer confirmPlayer;
    private MediaPlayer guiderBtnPlayer;
    private MediaPlayer wdSuccessPlayer;
    /**
     * Like the wdSuccess, guiderBtn and confirm players, this one is freed before each play and
     * built again, so a repeat call starts the clip from the beginning.
     */
    private MediaPlayer muchPlayer;

    /**
     * Holder idiom: the nested class is loaded only on the first getInstance call, and the JVM
     * runs its static initializer once, so every caller gets the same object and the same set of
     * players.
     */
    public static class SingletonHolder {
        public static HomeMediaPlayer instance = new HomeMediaPlayer();

        private SingletonHolder() {}
    }

    public static HomeMediaPlayer getInstance(){
        return SingletonHolder.instance;
    }


    /**
     * Frees the previous player first, so the null check below is normally true and a fresh player
     * is created. If MediaPlayer.create returns null because the resource can't be prepared, the
     * field stays null and the next call tries again.
     */
    public void guideMuch(){
        try {
            releaseGuideMuch();
            if (muchPlayer == null)
                muchPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.lc_much);
            startMediaPlayer(muchPlayer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void guideWdSuccess(){
        try {
            releaseGuideWdSuccess();
            if (wdSuccessPlayer == null)
                wdSuccessPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.g_wd_succe);
            startMediaPlayer(wdSuccessPlayer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void guiderBtnClick(){
        try {
            releaseGuiderBtnClick();
            if (guiderBtnPlayer == null)
                guiderBtnPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.g_cli);
            startMediaPlayer(guiderBtnPlayer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The shared guide voice line is stopped first so it does not overlap the confirm sound.
     */
    public void guiderConfirmShow(){
        try {
            releaseGuide2Player();
            releaseConfirmMediaPlayer();
            if (confirmPlayer == null)
                confirmPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.g_check);
            startMediaPlayer(confirmPlayer);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 首页弹出金币弹窗
    */
    public void homeCoinDialogMusic() {
        // Unlike the guide methods, nothing is freed first: the player is created once and handed
        // to startMediaPlayer again on every later call until releaseHome clears it.
        try {
            if (coinDialogPlayer == null) {
                coinDialogPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.co_di);
            }
            startMediaPlayer(coinDialogPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页金币翻倍
     */
    public void homeCoinDouble() {
        try {
            if (coinDoublePlayer == null) {
                coinDoublePlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.co_dou);
            }
            startMediaPlayer(coinDoublePlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页点击红包
    */
    public void homeRedPacketClick() {
        try {
            if (redPacketClickPlayer == null) {
                redPacketClickPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.red_dou_click);
            }
            startMediaPlayer(redPacketClickPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页阶段变更文案提醒
     */
    public void homeStepChangeRewardMusic() {
        try {
            if (stepChangeRewardPlayer == null) {
                stepChangeRewardPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.chan_rewa);
            }
            startMediaPlayer(stepChangeRewardPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Frees twelve of the players. The csjVideo, homeGuide, idiom, redGroup, signSuccess and
     * guiderBtn players are left alone and are freed only by their own release methods.
     */
    public void release() {
        releaseGuide2Player();
        releaseCountDown();
        releaseHome();
        releaseHomeCoin();
        releaseHomeCoinDouble();
        releaseHomeNewRedp();
        releaseHomeSign();
        releaseHomeWithdrawal();
        releaseHomeStepChangeRewardDown();
        releaseGuideMuch();
        releaseGuideWdSuccess();
        releaseConfirmMediaPlayer();
    }

    /**
     * Every release method follows the same pattern: reset, then release, then null the field so
     * the play methods see null and recreate the player. If reset or release throws, the field
     * keeps the old player and the next play method reuses it.
     */
    public void releaseConfirmMediaPlayer(){
        try {
            if(confirmPlayer!=null){
                confirmPlayer.reset();
                confirmPlayer.release();
                confirmPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void releaseCountDown(){
        try {
            if(countDownPlayer!=null){
                countDownPlayer.reset();
                countDownPlayer.release();
                countDownPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void releaseCsjVideo(){
        try {
            if(csjVideoPlayer!=null){
                csjVideoPlayer.reset();
                csjVideoPlayer.release();
                csjVideoPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Frees the player shared by the guide voice prompts, so calling it stops whichever prompt is
     * playing.
     */
    public void releaseGuide2Player(){
        try {
            if(guide2Player!=null){
                guide2Player.reset();
                guide2Player.release();
                guide2Player = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void releaseGuideMuch(){
        try {
            if(muchPlayer!=null){
                muchPlayer.reset();
                muchPlayer.release();
                muchPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void releaseGuideWdSuccess(){
        try {
            if(wdSuccessPlayer!=null){
                wdSuccessPlayer.reset();
                wdSuccessPlayer.release();
                wdSuccessPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void releaseGuiderBtnClick(){
        try {
            if(guiderBtnPlayer!=null){
                guiderBtnPlayer.reset();
                guiderBtnPlayer.release();
                guiderBtnPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 停止home页面弹窗
     */
    public void releaseHome() {
        try {
            if(coinDialogPlayer!=null){
                coinDialogPlayer.reset();
                coinDialogPlayer.release();
                coinDialogPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 停止home页面点击红包
     */
    public void releaseHomeCoin() {
        try {
            if(redPacketClickPlayer!=null){
                redPacketClickPlayer.reset();
                redPacketClickPlayer.release();
                redPacketClickPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 停止home页加倍
    */
    public void releaseHomeCoinDouble() {
        try {
            if(coinDoublePlayer!=null){
                coinDoublePlayer.reset();
                coinDoublePlayer.release();
                coinDoublePlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    public void releaseHomeGuide() {
        try {
            if(homeGuidePlayer!=null){
                homeGuidePlayer.reset();
                homeGuidePlayer.release();
                homeGuidePlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void releaseHomeNewRedp() {
        try {
            if(newRedPacketPlayer!=null){
                newRedPacketPlayer.reset();
                newRedPacketPlayer.release();
                newRedPacketPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void releaseHomeSign() {
        try {
            if(signPlayer!=null){
                signPlayer.reset();
                signPlayer.release();
                signPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void releaseHomeStepChangeRewardDown() {
        try {
            if(stepChangeRewardPlayer!=null){
                stepChangeRewardPlayer.reset();
                stepChangeRewardPlayer.release();
                stepChangeRewardPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 停止home页提现音效
     */
    public void releaseHomeWithdrawal() {
        try {
            if(withdrawalPlayer!=null){
                withdrawalPlayer.reset();
                withdrawalPlayer.release();
                withdrawalPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void releaseIdiom() {
        try {
            if(idiomPlayer!=null){
                idiomPlayer.reset();
                idiomPlayer.release();
                idiomPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void releaseRedGroup(){
        try {
            if(redGroupPlayer!=null){
                redGroupPlayer.reset();
                redGroupPlayer.release();
                redGroupPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    public void releaseSignSuccessMusic(){
        try {
            if(signSuccessPlayer!=null){
                signSuccessPlayer.reset();
                signSuccessPlayer.release();
                signSuccessPlayer = null;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    public void startCsjVideoEndMusic() {
        try {
            releaseCsjVideo();
            if (csjVideoPlayer == null) {
                csjVideoPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.vi_end);
            }
            startMediaPlayer(csjVideoPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Calls the full release() rather than only releaseGuide2Player, so the coin, sign, step
     * change and confirm sounds also stop before this prompt plays.
     */
    public void startGuideOpenWeChat() {
        try {
            release();
            if (guide2Player == null) {
                guide2Player = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.g_open_wx);
            }
            startMediaPlayer(guide2Player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * This and the following guide prompts all load into guide2Player. Starting any one of them
     * frees the prompt that is playing and replaces it.
     */
    public void startGuideProgressRedSelectOne() {

        try {
            releaseGuide2Player();
            if (guide2Player == null) {
                guide2Player = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.g_prog_one);
            }
            startMediaPlayer(guide2Player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void startGuideStepChangeRedProgress() {

        try {
            releaseGuide2Player();
            if (guide2Player == null) {
                guide2Player = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.g_ch_mo);
            }
            startMediaPlayer(guide2Player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startGuideWithdrawalBack() {
        try {
            releaseGuide2Player();
            if (guide2Player == null) {
                guide2Player = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.g_wd_back);
            }
            startMediaPlayer(guide2Player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startGuideWithdrawalBack2() {
        try {
            releaseGuide2Player();
            if (guide2Player == null) {
                guide2Player = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.g_wd_back2);
            }
            startMediaPlayer(guide2Player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startLuckyComplete() {
        try {
            releaseGuide2Player();
            if (guide2Player == null) {
                guide2Player = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.lc_com);
            }
            startMediaPlayer(guide2Player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The three red group methods share redGroupPlayer, so a fail, state or success sound replaces
     * any of the others that is still playing.
     */
    public void startRedGroupSendFail(){
        try {
            releaseRedGroup();
            if (redGroupPlayer == null) {
                redGroupPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.rg_get_rew_fail);
            }
            startMediaPlayer(redGroupPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startRedGroupSendState() {
        try {
            releaseRedGroup();
            if (redGroupPlayer == null) {
                redGroupPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.rp_rew);
            }
            startMediaPlayer(redGroupPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startRedGroupSendSuccess() {
        try {
            releaseRedGroup();
            if (redGroupPlayer == null) {
                redGroupPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.rg_g_reward_suc);
            }
            startMediaPlayer(redGroupPlayer);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void startWdAnswerPrivilege() {
        try {
            releaseGuide2Player();
            if (guide2Player == null) {
                guide2Player = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.ans_pri);
            }
            startMediaPlayer(guide2Player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void startWdPrivilegeAuto() {
        try {
            releaseGuide2Player();
            if (guide2Player == null) {
                guide2Player = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.ans_wd_auto);
            }
            startMediaPlayer(guide2Player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 首页双倍引导音效
     */
    public void statGuideHomeCoinDouble() {
        try {
            releaseGuide2Player();
            if (guide2Player == null) {
                guide2Player = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.g_double);
            }
            startMediaPlayer(guide2Player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void statGuideHomeCoinDoubleSuccess() {
        try {
            releaseGuide2Player();
            if (guide2Player == null) {
                guide2Player = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.g_dou_succ);
            }
            startMediaPlayer(guide2Player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信登录引导
     */
    public void statGuideStepWeChatLogin() {
        try {
            releaseGuide2Player();
            if (guide2Player == null) {
                guide2Player = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.g_wd_main);
            }
            startMediaPlayer(guide2Player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void statGuideThreeSelectOne() {
        try {
            releaseGuide2Player();
            if (guide2Player == null) {
                guide2Player = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.g_red_se_one);
            }
            startMediaPlayer(guide2Player);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
