/*
 * An immutable pair made only through of. It has no equals or hashCode, so two pairs with equal
 * values count as different keys.
 */
package belmevo.app.fundamental.Tools.pair;

/**
 * Two values handed on together.
 */
public final class DataPair<A, B> {
    private final A first;
    private final B second;

    private DataPair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> DataPair<A, B> of(A first, B second) {
        return new DataPair<>(first, second);
    }

    public A first() {
        return first;
    }

    public B second() {
        return second;
    }
}
