package unnamed

object EmptyArrays {
    /** Creates an empty array whose runtime element type is [T]. */
    @JvmStatic
    inline fun <reified T> newEmptyArray(): Array<T> {
        // The unchecked cast holds because a zero-length array contains no nulls.
        return arrayOfNulls<T>(0) as Array<T>
    }
}
