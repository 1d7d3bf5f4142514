package answer.king.dr.rg.redgroup.bean

/**
 * What one row of the red-packet result list shows: the coins, the cash text and the time.
 */
data class RedGroupSuccessBean(
    val coin: String? = null,
    val cashMsg: String? = null,
    val time: String? = null,
)
