package answer.king.dr.base.bean

import a.quick.answer.ad.model.CacheAdInfoChild
import a.quick.answer.ad.model.NetAdInfo
import com.google.gson.Gson

/**
 * The `data` proof sent with a reward claim: how the reward was earned (a watched video at an ad
 * position, or nothing) and for which scene and guide step.
 */
class SignAdInfo {
    var is_video = 0
    var position = 0
    var scene = 0
    var token: String? = ""
    var bid = 0
    var process = 0
    var has_cache = 0
    var time = 0L

    fun toEncryptedIncentiveAdVideo(
        child: CacheAdInfoChild?, net: NetAdInfo?, position: Int, scene: Int,
        token: String? = "", bid: Int = 0, process: Int = 0
    ): String? {
        is_video = 1
        this.position = position
        this.scene = scene
        this.token = token
        this.bid = bid
        this.process = process
        has_cache = if (child != null || net != null) 1 else 0
        time = System.currentTimeMillis() / 1000
        return Gson().toJson(this)
    }

    fun toNormalInfo(): String? {
        is_video = 0
        time = System.currentTimeMillis() / 1000
        return Gson().toJson(this)
    }
}
