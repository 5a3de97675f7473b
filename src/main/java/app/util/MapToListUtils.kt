package app.util

/** GlobalApi.sendLog takes a list of events: one map is one event. */
object MapToListUtils {
    @JvmStatic
    fun <V> toList(map: Map<String, V>): List<Map<String, V>> = listOf(map)
}
