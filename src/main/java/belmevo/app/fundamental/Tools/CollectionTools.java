/*
 * Static helpers that build new collections from a list using caller-given converters; the input
 * list is left unchanged.
 */
package belmevo.app.fundamental.Tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CollectionTools {
    private CollectionTools() {
    }

    public interface Converter<T, R> {
        R convert(T data);
    }

    /** A map of each element's key to its value; a later element wins a shared key. */
    public static <T, K, V> Map<K, V> toMap(List<T> list, Converter<? super T, ? extends K> key, Converter<? super T, ? extends V> value) {
        // A HashMap, so key order is lost; for example [a1, a2] keyed by first letter gives {a:
        // value of a2}.
        Map<K, V> map = new HashMap<>();
        for (T item : list) {
            map.put(key.convert(item), value.convert(item));
        }
        return map;
    }

    /** Each element converted, in order. */
    public static <T, R> List<R> map(List<T> list, Converter<? super T, ? extends R> converter) {
        // Keeps the size and order of the list, nulls included.
        List<R> result = new ArrayList<>();
        for (T item : list) {
            result.add(converter.convert(item));
        }
        return result;
    }
}
