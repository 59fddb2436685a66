package unnamed

import com.obraren.callshow.data.model.ThemeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes entries of the "my collect" / "my download" lists. */
object CollectionManager {

    /**
     * Takes the theme off its list: a liked theme is unliked, otherwise its download is dropped.
     * Its stored record stays while it is still downloaded, liked or the current call show.
     */
    suspend fun deleteCollectionCase(data: ThemeData) = withContext(Dispatchers.IO) {
        if (data.isLike) {
            ThemeRepository.toggleLike(data)
        } else {
            data.isDown = false
            ThemeRepository.save(data)
        }
    }
}
