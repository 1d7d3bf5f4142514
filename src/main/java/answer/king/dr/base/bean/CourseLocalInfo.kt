package answer.king.dr.base.bean

import com.google.gson.Gson

/**
 * A course's local flags for today's red packet, stored as JSON under "course_<id>".
 */
class CourseLocalInfo {
    var hasTodayRedPacket = false
    var hasToadyRedPacketValue = false

    /**
     * The record read from json (stored under key); when there is none, block runs and this
     * empty record is returned.
     */
    fun getCourseInfo(key: String, json: String?, block: () -> Unit): CourseLocalInfo {
        val info = try {
            if (json.isNullOrEmpty()) null else Gson().fromJson(json, CourseLocalInfo::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        if (info == null) {
            block()
        }
        return info ?: this
    }
}
