/*
 * Reward result data; rewardIsReceive() treats status 1 as received, and null like 0.
 */
package answer.king.dr.start.bean

import androidx.annotation.Keep

@Keep
data class AnsCommitInfo(
    val free_receive_status: Int? = 0,
    var reward_num: Int = 0, //奖励的次数
    var reward_bonus: Float = 0f, //钱
) {
    fun rewardIsReceive(): Boolean {
        return (free_receive_status ?: 0) == 1
    }

}
