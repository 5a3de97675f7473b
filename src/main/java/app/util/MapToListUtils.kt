package app.util

/** GlobalApi.sendLog takes one event as the list of its key-value pairs. */
object MapToListUtils {
    /**
     * The pairs follow the map's iteration order, and an empty map gives an empty list.
     */
    @JvmStatic
    fun <V> toList(map: Map<String, V>): List<Pair<String, V>> = map.toList()
}
