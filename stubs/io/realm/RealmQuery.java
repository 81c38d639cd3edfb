// Stand-in for Realm (io.realm.RealmQuery): Realm's native library and bytecode enhancer do not run on the JVM.
package io.realm;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/** Conditions on a model's fields, by field name; every condition must hold. */
public class RealmQuery<E extends RealmObject> {
    interface Condition {
        boolean matches(RealmObject row);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final Condition condition;

    RealmQuery(Realm realm, Class<E> clazz, Condition condition) {
        this.realm = realm;
        this.clazz = clazz;
        this.condition = condition;
    }

    /**
     * Unlike Realm, which adds the condition to this query and returns it, this stub returns a new
     * query; a bad field name throws only while rows are matched.
     */
    public RealmQuery<E> equalTo(String field, Object value) {
        return new RealmQuery<>(realm, clazz, row -> condition.matches(row) && Objects.equals(value, read(row, field)));
    }

    public RealmQuery<E> in(String field, String[] values) {
        List<String> list = Arrays.asList(values);
        return new RealmQuery<>(realm, clazz, row -> condition.matches(row) && list.contains(read(row, field)));
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, clazz, condition);
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    static Object read(RealmObject row, String name) {
        try {
            Field field = row.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(name, e);
        }
    }
}
