package unnamed

import com.obraren.callshow.App
import com.obraren.callshow.data.model.ThemeData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Deletes entries of the "my collect" / "my download" lists. */
object CollectionManager {

    /** Removes the theme's stored record: it leaves both the liked and the downloaded lists. */
    suspend fun deleteCollectionCase(data: ThemeData) = withContext(Dispatchers.IO) {
        App.instance.boxStore.boxFor(ThemeData::class.java).remove(data.entityId)
        data.entityId = 0L
        data.isLike = false
        data.isDown = false
    }
}
