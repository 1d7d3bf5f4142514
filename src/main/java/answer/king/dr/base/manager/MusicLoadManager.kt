/*
 * Downloads a question's audio file into app storage and reports back on the main thread.
 * downMusicData blocks the caller while it streams the body into a temporary file, posting the
 * size and the progress as it goes, then renames the temporary file to the target name. A
 * non-empty target that already exists is used without any request. The singleton shares one
 * lazily built OkHttp client across calls.
 */
package answer.king.dr.base.manager

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Downloads question audio to filesDir/music/<name>, once per name.
 */
class MusicLoadManager {
    private val client by lazy {
        OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build()
    }
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Runs on the calling (background) thread. block gets the file size, blockProgress the percent
     * done; blockDownFile gets the local path and whether the file is there, and downFinishRunnable
     * runs at the end either way. These callbacks run on the main thread.
     */
    fun downMusicData(
        context: Context?,
        name: String,
        url: String?,
        block: ((Int) -> Unit)?,
        blockProgress: ((Int) -> Unit)?,
        downFinishRunnable: Runnable?,
        blockDownFile: ((String, Boolean) -> Unit)?
    ) {
        if (context == null) return
        val dir = File(context.applicationContext.filesDir, "music")
        val file = File(dir, name)
        // An empty file counts as missing and is fetched again.
        var ok = file.exists() && file.length() > 0
        if (!ok && !url.isNullOrEmpty()) {
            val temp = File(dir, "$name.tmp")
            try {
                dir.mkdirs()
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        // OkHttp gives -1 when the length is unknown. In that case block receives
                        // -1 and no progress is posted.
                        val total = body.contentLength()
                        mainHandler.post { block?.invoke(total.toInt()) }
                        body.byteStream().use { input ->
                            temp.outputStream().use { output ->
                                val buffer = ByteArray(8 * 1024)
                                var done = 0L
                                var read = input.read(buffer)
                                while (read >= 0) {
                                    output.write(buffer, 0, read)
                                    done += read
                                    if (total > 0) {
                                        // For example, 4096 of 8192 bytes gives 50. One post is
                                        // made per buffer read.
                                        val percent = (done * 100 / total).toInt()
                                        mainHandler.post { blockProgress?.invoke(percent) }
                                    }
                                    read = input.read(buffer)
                                }
                            }
                        }
                        // Writing under the .tmp name first means the target name only appears
                        // once the file is complete, so a cut download never looks like a cached
                        // file.
                        ok = temp.renameTo(file)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // After a successful rename the temporary name no longer exists, so this does
                // nothing. On any failure it removes the partial file, and ok stays false.
                temp.delete()
            }
        }
        val path = file.absolutePath
        // Reached after a cache hit, a success and a caught failure alike, so once a context is
        // given the caller gets this final pair of callbacks.
        mainHandler.post {
            blockDownFile?.invoke(path, ok)
            downFinishRunnable?.run()
        }
    }

    companion object {
        private val instance = MusicLoadManager()

        @JvmStatic
        fun getInstance(): MusicLoadManager = instance
    }
}
