package unnamed

import android.widget.Toast
import com.obraren.callshow.App

/** Short messages to the person, from anywhere in the app. */
object ToastHelper {

    @JvmStatic
    fun show(text: String) {
        show(text, Toast.LENGTH_SHORT, 0)
    }

    /** gravity 0 keeps the system's place (e.g. 17 = Gravity.CENTER). */
    @JvmStatic
    fun show(text: String, duration: Int, gravity: Int) {
        val toast = Toast.makeText(App.instance, text, duration)
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0)
        }
        toast.show()
    }
}
