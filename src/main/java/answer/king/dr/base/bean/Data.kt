package answer.king.dr.base.bean

/**
 * A player shown in the bullet comments and winner lists.
 */
class Data(var avatar: String?, var nick_name: String)
