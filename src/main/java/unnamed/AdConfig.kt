package unnamed

/** Which ad features the pages show. This build has no ad network (the ad SDK stand-in loads none). */
object AdConfig {

    /** The small ad icon on the theme pages: off, as there are no ads to open. */
    @JvmStatic
    fun isAdIconEnabled(): Boolean = false
}
