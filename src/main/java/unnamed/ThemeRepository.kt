package unnamed

import com.alibaba.fastjson.JSONObject
import com.obraren.callshow.App
import com.obraren.callshow.data.model.ThemeData
import com.obraren.callshow.data.model.ThemeData_
import com.obraren.callshow.data.model.TopTab
import com.obraren.callshow.util.RequestUtil
import io.objectbox.Box
import io.objectbox.query.QueryBuilder.StringOrder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Themes: categories and pages from the content server, and the store's record of each theme
 * that is liked, downloaded or the current call show.
 */
object ThemeRepository {
    const val CLASSIFY_PATH = "/callshow-account/api/theme/classify/list"
    const val THEME_LIST_PATH = "/callshow-account/api/theme/list"

    private val box: Box<ThemeData>
        get() = App.instance.boxStore.boxFor(ThemeData::class.java)

    /** The categories from the content server, kept in the store; the stored ones when it cannot be reached. */
    suspend fun loadClassification(): List<TopTab> = withContext(Dispatchers.IO) {
        val tabBox = App.instance.boxStore.boxFor(TopTab::class.java)
        val tabs = data(RequestUtil.execute(CLASSIFY_PATH, JSONObject::class.java, emptyMap()))
            ?.getJSONArray("classifyList")?.toJavaList(TopTab::class.java)
        if (tabs == null) {
            tabBox.all
        } else {
            tabBox.removeAll()
            tabBox.put(tabs)
            tabs
        }
    }

    /** One page (from 1) of a class's themes, each with what the store holds about it; null when the request fails. */
    suspend fun loadThemes(classId: String, page: Int, size: Int): List<ThemeData>? = withContext(Dispatchers.IO) {
        val params = mapOf<String, Any>("classifyId" to classId, "page" to page, "size" to size)
        val themes = data(RequestUtil.execute(THEME_LIST_PATH, JSONObject::class.java, params))
            ?.getJSONArray("list")?.toJavaList(ThemeData::class.java)
        themes?.forEach { theme ->
            stored(theme.id)?.let {
                theme.entityId = it.entityId
                theme.isLike = it.isLike
                theme.isDown = it.isDown
                theme.isCurrentTheme = it.isCurrentTheme
                theme.path = it.path
            }
        }
        themes
    }

    /** Likes an unliked theme or unlikes a liked one, counting it in likeCount, and stores it. */
    suspend fun toggleLike(data: ThemeData) = withContext(Dispatchers.IO) {
        data.isLike = !data.isLike
        data.likeCount += if (data.isLike) 1 else -1
        save(data)
    }

    /** Downloads the theme's video into the app's theme folder and stores the theme as downloaded; false when the download fails. */
    suspend fun downloadTheme(data: ThemeData): Boolean = withContext(Dispatchers.IO) {
        val file = File(File(App.instance.filesDir, "theme"), data.id + ".mp4")
        if (!RequestUtil.download(data.videoUrl, file)) {
            return@withContext false
        }
        data.path = file.absolutePath
        data.isDown = true
        data.isVideoDownloadSuccess = true
        save(data)
        true
    }

    /**
     * Sets the theme as the call show: its video downloaded (if it is not yet), it stored as the
     * current theme in place of the one before, and ClassifyHelper's current theme; false when
     * the download fails.
     */
    suspend fun setCurrentTheme(data: ThemeData): Boolean = withContext(Dispatchers.IO) {
        if (!data.isDown && !downloadTheme(data)) {
            return@withContext false
        }
        box.query(ThemeData_.isCurrentTheme.equal(true)).build().find().forEach {
            it.isCurrentTheme = false
            save(it)
        }
        data.isCurrentTheme = true
        save(data)
        ClassifyHelper.instance.currentTheme = data
        true
    }

    /** The stored theme set as the call show. */
    fun currentTheme(): ThemeData? = box.query(ThemeData_.isCurrentTheme.equal(true)).build().findFirst()

    /**
     * Puts the theme while it is liked, downloaded or the current theme, and removes its record
     * once it is none of these. The record is found by the theme's id: other copies of the theme
     * may have changed or removed it.
     */
    fun save(data: ThemeData) {
        data.entityId = stored(data.id)?.entityId ?: 0L
        if (data.isLike || data.isDown || data.isCurrentTheme) {
            box.put(data)
        } else if (data.entityId != 0L) {
            box.remove(data.entityId)
            data.entityId = 0L
        }
    }

    private fun stored(id: String): ThemeData? =
        box.query(ThemeData_.id.equal(id, StringOrder.CASE_SENSITIVE)).build().findFirst()

    /** The data of a successful answer (code 200). */
    private fun data(json: JSONObject?): JSONObject? =
        if (json?.getIntValue("code") == 200) json.getJSONObject("data") else null
}
