package answer.king.dr.start.bean

import androidx.annotation.Keep

/**
 * Reply of the withdraw-privilege offer: privilege 1 means the first offer is open for this user.
 */
@Keep
data class WdPrivilegeInfo(
    val privilege: Int = 0,
    val money: Double = 0.0
)
