/*
 * An immutable triple with data-class equality; of gives Java callers a static factory.
 */
package belmevo.app.fundamental.Tools.holder

/**
 * Three values handed on together.
 */
data class ItemHolder<A, B, C>(val first: A, val second: B, val third: C) {
    companion object {
        @JvmStatic
        fun <A, B, C> of(first: A, second: B, third: C) = ItemHolder(first, second, third)
    }
}
