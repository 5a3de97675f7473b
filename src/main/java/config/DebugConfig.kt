package config

/** Debug switch: the ad cache and ad controller log only when debugging is on. */
object DebugConfig {
    /**
     * This is a compile-time false, so the debug logging branches never run.
     */
    const val enabled = false
}
