package answer.king.dr.base.bean

/**
 * What a reward was given for; the reward dialogs pick their texts, sounds and follow-up events
 * by it.
 */
enum class SendRewardType(val type: Int) {
    sign(1),
    RED_GROUP(2),
    CSJ_VIDEO_LOOK_AD(3),
    new_red_back_packet(4),
    new_red_packet(5),
    home_count_down_red_packet(6),
    home_step_get_reward(7),
    home_coin_red_packet(8),
    IDIOM_COIN(9),
    IDIOM_RED_PACKET(10),
    IDIOM_TL_JN(11),
    ANSWER_GAME_GET_REWARD(12),
    ANSWER_GAME_GET_REWARD_BACK(13),
    ANSWER_GAME_PERSONAL_UPGRADE(14),
    ANSWER_GAME_FAIL(15),
    others_type(16),
    COURSE_TODAY_PLAN_FINISH(17),
    STEP_GUIDE_SELECT(18),
    STEP_GUIDE_SELECT_DOUBLE(19),
    STEP_CHANGE_MONEY(20),
    HOME_FLOAT_RED_PACKET(21),
    HOME_YY_RED_PACKET(22)
}
