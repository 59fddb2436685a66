package unnamed

/** What the view models' flows emit for a load that succeeded; a failed load is emitted as null. */
sealed class Resource<out T> {
    class Success<out T>(val data: T) : Resource<T>()
}
