package answer.king.dr.base.bean

/**
 * The answer of a reward claim: coins, cash, today's claim count and the reached guide step.
 */
class SignSuccessInfo {
    var reward_num: Int? = null
    var reward_bonus: Float? = null
    var receive_count: Int? = null
    var guide_process: Int? = null
}
