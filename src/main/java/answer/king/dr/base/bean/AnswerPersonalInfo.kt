package answer.king.dr.base.bean

/**
 * The players the bullet comments name; type 2 and 3 show cash amounts, the flags pick the
 * wording.
 */
data class AnswerPersonalInfo(
    var data: List<Data> = ArrayList(),
    var isCsjVideo: Boolean = false,
    var isWithDraw: Boolean = false,
    var type: Int = 0
)
