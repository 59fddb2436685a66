package unnamed

import java.util.Locale

/** Formats a duration in seconds as minutes and seconds, e.g. 65 -> "01:05". */
object DurationFormatter {

    @JvmStatic
    fun format(seconds: Long): String =
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
