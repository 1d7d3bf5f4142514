package answer.king.dr.base.home

import android.content.Context

/**
 * The text of the asset file with this name, as stored; null when there is no such file.
 */
fun readAssetText(context: Context, name: String): String? {
    return try {
        context.assets.open(name).bufferedReader().use { it.readText() }
    } catch (e: Exception) {
        null
    }
}

/**
 * Hands the text back as given.
 */
fun shodihsfduhfsdui(text: String): String = text

/**
 * Hands the text back as given.
 */
fun sflsjdkjsdfkskfdl(text: String): String = text
