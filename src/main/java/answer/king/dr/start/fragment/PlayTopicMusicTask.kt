/*
 * Plays the current question's audio while the answer tab stays visible. It downloads the mp3 and
 * plays it, and 3 seconds after the player's callback it asks the fragment to play it again; a
 * failed download retries after 5 seconds. Each repeat first checks that music was not stopped and
 * the tab is still shown.
 */
package answer.king.dr.start.fragment

import answer.king.dr.base.bean.AnswerGameInfo
import answer.king.dr.base.home.HomeMediaPlayerManager

class PlayTopicMusicTask(private val bean: AnswerGameInfo.ListBean, private val fragment: AnswerGameFragment) : Runnable {
    override fun run() {
        // The tab check comes before lastFirstEnter is cleared, so a hidden tab leaves that flag
        // untouched.
        if (!fragment.isShowCurrentTab) return
        fragment.lastFirstEnter = false
        if (fragment.isFirstEnter) {
            fragment.viewModel.downMusic(
                fragment.context,
                bean.mp3Name,
                bean.resource
            ) { filePath, isOk ->
                if (isOk) {
                    // The first-download callback runs on every successful download, not just the
                    // first.
                    fragment.firstDownCallback?.let { it -> it() }
                    HomeMediaPlayerManager.getInstance()
                        .startAnswerGameTopicMusic(filePath) {
                            fragment.viewModel.delayTime(3000) {
                                if (!HomeMediaPlayerManager.getInstance()
                                        .isStopMusic() && fragment.isShowCurrentTab
                                ) {
                                    fragment.playTopicMusic()
                                }
                            }
                        }
                } else {
                    fragment.viewModel.delayTime(5000) {
                        if (!HomeMediaPlayerManager.getInstance()
                                .isStopMusic() && fragment.isShowCurrentTab
                        ) {
                            fragment.playTopicMusic()
                        }
                    }
                }
            }
        }
    }

}
