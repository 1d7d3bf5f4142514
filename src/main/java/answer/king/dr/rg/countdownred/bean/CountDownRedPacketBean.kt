package answer.king.dr.rg.countdownred.bean

import androidx.annotation.Keep

/*
 * 功能描述：倒计时红包信息
 */
@Keep
data class CountDownRedPacketBean(
    //倒计时
    val duration: Int,
    val expire_time: Int,

)
