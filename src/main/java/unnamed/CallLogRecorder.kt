package unnamed

import android.content.Context
import com.obraren.callshow.App
import com.obraren.callshow.data.model.CallLogEntity

/** Keeps the calls the in-call screen handled in the store. */
object CallLogRecorder {

    @JvmStatic
    fun record(context: Context, callLog: CallLogEntity?) {
        callLog ?: return
        (context.applicationContext as App).boxStore.boxFor(CallLogEntity::class.java).put(callLog)
    }
}
