package config

/** Debug switches: the ad cache and ad controller log only when debugging is on. */
object DebugConfig {
    const val isDebug = false
    const val ENABLE_DEBUG = isDebug
    const val enabled = isDebug
}
