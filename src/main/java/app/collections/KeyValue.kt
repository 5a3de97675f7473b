package app.collections

/** A key and its value, as the event-log maps are built from. */
data class KeyValue<out K, out V>(val key: K, val value: V)
