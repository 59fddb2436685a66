package unnamed

import com.obraren.callshow.App
import com.obraren.callshow.data.model.ThemeData
import com.obraren.callshow.data.model.ThemeData_
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The stored themes the "my download" and "my collect" lists show. */
object ThemeCollectRepository {

    /** The downloaded themes. */
    suspend fun getDownloadedThemes(): List<ThemeData> = withContext(Dispatchers.IO) {
        App.instance.boxStore.boxFor(ThemeData::class.java).query(ThemeData_.isDown.equal(true)).build().find()
    }

    /** The liked themes. */
    suspend fun getLikedThemes(): List<ThemeData> = withContext(Dispatchers.IO) {
        App.instance.boxStore.boxFor(ThemeData::class.java).query(ThemeData_.isLike.equal(true)).build().find()
    }
}
