/*
 * Reads three fixed asset files as text through readAssetText, using one shared instance. A null
 * context, a null read or any exception gives an empty string, so callers never receive null.
 */
package answer.king.dr.base.utils

import android.content.Context
import answer.king.dr.base.home.readAssetText

class TextUtils {
    object TextUtilsHolder{
        val instance = TextUtils()
    }
    companion object{
        fun getInstance(): TextUtils {
            return TextUtilsHolder.instance
        }
    }
        fun getCourseHomeJson(context: Context?): String {
            return try{
                if (context!=null){
                    // The explicit returns leave the function from inside try. With the catch, the
                    // result matches the expression-style versions below.
                    return readAssetText(context,"coursehome.txt") ?:""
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
                    // This is the try's value when the context is present. Its else branch returns
                    // "" directly.
                    readAssetText(context,"courseitem.txt") ?:""
                }else return ""
            }catch (e: Exception){
                e.printStackTrace()
                ""
            }
        }

        fun getCoursePlanJson(context: Context?): String {
            return try{
                if (context!=null){
                    readAssetText(context,"courseplan.txt") ?:""
                }else return ""
            }catch (e: Exception){
                e.printStackTrace()
                ""
            }
        }

}
