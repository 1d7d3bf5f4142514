package answer.king.dr.base.danmu.model

/**
 * One bullet comment: who (name, avatar) and what they got (text).
 */
class DanmakuEntity {
    var type = 0
    var name: String = ""
    var avatar: String? = null
    var text: String = ""
}
