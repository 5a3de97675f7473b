package app.sequence

/**
 * Derived Sequence
 */
class DerivedSequence<T> : Sequence<T> {
    private val kind: Int
    val function: Any
    val source: Any

    constructor(source: Sequence<*>, function: Function1<*, *>, kind: Int) {
        this.kind = kind
        this.source = source
        this.function = function
    }

    override operator fun iterator(): Iterator<T> {
        // Kind 0 flattens, 1 maps, and any other value generates.
        return when (kind) {
            0 -> FlatteningIterator(this)
            1 -> MappingIterator(this)
            else -> GeneratorIterator(this)
        }
    }

    // Generator form: the initial value comes from getInitialValue, each next one from getNextValue
    constructor(getInitialValue: Function0<*>, getNextValue: Function1<*, *>) {
        // In generator form, function holds the initial supplier and source holds the step
        // function.
        kind = 2
        function = getInitialValue
        source = getNextValue
    }
}
