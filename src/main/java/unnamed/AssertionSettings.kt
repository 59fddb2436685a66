package unnamed

/** Whether [Assertions] checks: as the JVM's assertion switch (-ea) says for this package. */
object AssertionSettings {
    @JvmField
    val enabled: Boolean = AssertionSettings::class.java.desiredAssertionStatus()
}
