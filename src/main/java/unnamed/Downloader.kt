package unnamed

import com.obraren.callshow.util.RequestUtil
import java.io.File
import kotlin.concurrent.thread

/** Downloads a file in the background. */
object Downloader {

    /** Saves url to savePath, then calls back on the download thread with the file, or null when it failed. */
    @JvmStatic
    fun download(url: String?, savePath: String, callback: (File?) -> Unit) {
        thread {
            val file = File(savePath)
            callback(if (url != null && RequestUtil.download(url, file)) file else null)
        }
    }
}
