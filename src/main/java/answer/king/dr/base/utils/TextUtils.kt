package answer.king.dr.base.utils

import android.content.Context
import answer.king.dr.base.home.uiofsdhjfhsdu

class TextUtils {
    object TextUtilsHolder{
        val instance = TextUtils()
    }
    companion object{
        fun getInstance(): TextUtils {
            return TextUtilsHolder.instance
        }
    }
        /**
         * Each getter reads one named text file. A null context, a null read or an exception all
         * return "".
         */
        fun getCourseHomeJson(context: Context?): String {
            return try{
                if (context!=null){
                    return uiofsdhjfhsdu(context,"coursehome.txt") ?:""
                }
                return ""
            }catch (e: Exception){
                e.printStackTrace()
                ""
            }
        }

        fun getCourseItemJson(context: Context?): String {
            return try{
                if (context!=null){
                    uiofsdhjfhsdu(context,"courseitem.txt") ?:""
                }else return ""
            }catch (e: Exception){
                e.printStackTrace()
                ""
            }
        }

        fun getCoursePlanJson(context: Context?): String {
            return try{
                if (context!=null){
                    uiofsdhjfhsdu(context,"courseplan.txt") ?:""
                }else return ""
            }catch (e: Exception){
                e.printStackTrace()
                ""
            }
        }

}
