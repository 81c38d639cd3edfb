/*
 * Each helper copies into a new HashSet, so results are mutable and unordered whatever the input
 * type.
 */
package belmevo.app.fundamental.Tools;

import java.util.HashSet;
import java.util.Set;

/** Set arithmetic on new sets; the given sets are left as they are. */
public final class SetTools {
    private SetTools() {
    }

    public interface Filter<T> {
        boolean accept(T item);
    }

    /**
     * Elements of a that are not in b; for example {1,2,3} minus {2,4} is {1,3}.
     */
    public static <T> Set<T> subtract(Set<T> a, Set<T> b) {
        Set<T> result = new HashSet<>(a);
        result.removeAll(b);
        return result;
    }

    /**
     * Elements in both sets; for example {1,2,3} and {2,4} give {2}.
     */
    public static <T> Set<T> intersect(Set<T> a, Set<T> b) {
        Set<T> result = new HashSet<>(a);
        result.retainAll(b);
        return result;
    }

    public static <T> Set<T> filter(Set<T> set, Filter<T> filter) {
        Set<T> result = new HashSet<>();
        for (T item : set) {
            if (filter.accept(item)) {
                result.add(item);
            }
        }
        return result;
    }

    @SafeVarargs
    public static <T> Set<T> union(Set<T>... sets) {
        Set<T> result = new HashSet<>();
        for (Set<T> set : sets) {
            result.addAll(set);
        }
        return result;
    }
}
