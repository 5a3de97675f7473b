/*
 * A JSON primitive that keeps its raw text together with a flag saying whether that text is a
 * string.
 */
package json

import text.StringQuoting

internal class JsonLiteral(body: String, public val isString: Boolean) : JsonPrimitive() {
    public override val content: String = body.toString()

    /**
     * Both the flag and the text must match, so the string "1" and the number 1 are not equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as JsonLiteral

        if (isString != other.isString) return false
        if (content != other.content) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isString.hashCode()
        result = 31 * result + content.hashCode()
        return result
    }

    public override fun toString(): String {
        // Only strings get quotes. Numbers and literals are printed as their raw text.
        return if (isString) buildString { StringQuoting.appendQuoted(content, this) } else content
    }
}
