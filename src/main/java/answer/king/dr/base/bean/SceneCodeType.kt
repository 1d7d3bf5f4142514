package answer.king.dr.base.bean

/**
 * The reward scene a claim is made for; it goes to the server inside the ad proof.
 */
enum class SceneCodeType(val type: Int) {
    SIGN_REWARD(1),
    HOME_COIN(2),
    DS_RED_PACKET(3),
    RED_GROUP_PACKET(4),
    ANSWER_GAME_RED_PACKET(5)
}

/**
 * The ad scene of the reward video played for a reward type; a sign-in reward has one scene per
 * sign day.
 */
fun getSceneInfo(rewardType: Int, signDay: Int): Int {
    return if (rewardType == SendRewardType.sign.type) 1000 + signDay else 1100 + rewardType
}
