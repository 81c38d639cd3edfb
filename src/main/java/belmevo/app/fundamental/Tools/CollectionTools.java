package belmevo.app.fundamental.Tools;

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
        Map<K, V> map = new HashMap<>();
        for (T item : list) {
            map.put(key.convert(item), value.convert(item));
        }
        return map;
    }
}
