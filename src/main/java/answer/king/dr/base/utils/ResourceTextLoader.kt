/*
 * Reads text for this app from assets and from two helper functions, catching any failure and
 * returning a fixed fallback string instead. Two methods take an asset name from a string resource
 * and pass it to readAssetText. The other two call shodihsfduhfsdui and sflsjdkjsdfkskfdl with an
 * empty argument. One shared instance is handed out through the holder object and getInstance.
 */
package answer.king.dr.base.utils

import android.content.Context
import answer.king.dr.base.R
import answer.king.dr.base.home.shodihsfduhfsdui
import answer.king.dr.base.home.sflsjdkjsdfkskfdl
import answer.king.dr.base.home.readAssetText

/**
 * 资源文本加载工具类
 */
class ResourceTextLoader {
    
    /**
     * 读取 R.string.ghkfdjhfsjf 对应的文本资源
     * @param context 上下文
     * @return 文本内容，context 为空或未读到时返回空字符串
     */
    fun iusdhfbuhsdui(context: Context?): String {
        // There are three outcomes: a null context gives "", a null read also gives "", and any
        // exception (a missing resource included) gives a fixed non-empty literal. Callers can
        // therefore get a non-empty result even when nothing was read.
        return try {
            if (context != null) {
                val param = context.resources.getString(R.string.ghkfdjhfsjf)
                // The resource text is the argument passed to readAssetText. A null result becomes
                // "".
                val text = readAssetText(context, param)
                text ?: ""
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 捕获异常后返回默认值
            "hgfjdd"
        }
    }
    
    /**
     * 读取 R.string.jsfjsdflslf 对应的文本资源
     * @param context 上下文
     * @return 文本内容，context 为空或未读到时返回空字符串
     */
    fun sjdlfjsjlsjlkds(context: Context?): String {
        // Works the same way as iusdhfbuhsdui, but uses a different string resource and a
        // different literal on exceptions.
        return try {
            if (context != null) {
                val param = context.resources.getString(R.string.jsfjsdflslf)
                val text = readAssetText(context, param)
                text ?: ""
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // 捕获异常后返回默认值
            "sdflkjadfl"
        }
    }
    
    /**
     * 获取字符串
     */
    fun slhdfjksdjfh(): String {
        // There is no try here, so an exception from shodihsfduhfsdui reaches the caller.
        // euriueirtuiw below catches its exceptions instead.
        return shodihsfduhfsdui("")
    }
    
    /**
     * 获取字符串，出错时返回默认值
     */
    fun euriueirtuiw(): String {
        return try {
            sflsjdkjsdfkskfdl("")
        } catch (e: Exception) {
            e.printStackTrace()
            "jdskfhd"
        }
    }

    /**
     * The holder's instance is built once, on first access to the holder, and every getInstance
     * call returns that same object.
     */
    object ResourceTextLoaderHolder{
        val instance = ResourceTextLoader()
    }

    companion object{
        @JvmStatic
        fun getInstance(): ResourceTextLoader {
            return ResourceTextLoaderHolder.instance
        }
    }
}
