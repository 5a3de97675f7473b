package handlers

/** A one-argument callback, as an observer adapter takes it (ObserverWrapper, ObserverAdapter): Kotlin's function type. */
typealias Callback = (Any?) -> Any
