/*
 * Throws AssertionError for a false condition only while AssertionSettings.enabled is true. Both
 * functions are inline, and the message lambda runs only on failure, so building the message costs
 * nothing when the check passes.
 */
package unnamed

object Assertions {
    @JvmStatic
    public inline fun assertCondition(condition: Boolean) {
        if (AssertionSettings.enabled && !condition)
            throw AssertionError("Assertion failed")
    }

    @JvmStatic
    public inline fun assertConditionWithMessage(
        condition: Boolean,
        messageProvider: () -> Any
    ) {
        if (AssertionSettings.enabled && !condition) {
            val message = messageProvider.invoke()
            throw AssertionError(message)
        }
    }
}
