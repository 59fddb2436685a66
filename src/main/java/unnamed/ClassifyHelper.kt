package unnamed

import com.obraren.callshow.data.model.ThemeData

/** The current call-show theme and the class ids themes are loaded under. */
class ClassifyHelper private constructor() {

    private var currentLoaded = false

    /** The theme set as the call show (stored with isCurrentTheme), read from the store on first use. */
    var currentTheme: ThemeData? = null
        get() {
            if (!currentLoaded) {
                currentLoaded = true
                field = ThemeRepository.currentTheme()
            }
            return field
        }
        set(value) {
            currentLoaded = true
            field = value
        }

    /** The cover the theme grid shows for the local (own video) theme. */
    var localCoverPath: String = ""

    companion object {
        @JvmStatic
        val instance = ClassifyHelper()

        /** The class id of a category's classify, under which its themes are requested and cached. */
        @JvmStatic
        fun convertClassify(classify: String?): String = classify.orEmpty()

        /** The theme chosen as the call show, if any. */
        @JvmStatic
        fun selectedTheme(): ThemeData? = instance.currentTheme
    }
}
