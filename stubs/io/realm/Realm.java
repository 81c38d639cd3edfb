// Stand-in for Realm (io.realm.Realm): Realm's native library and bytecode enhancer do not run on the JVM.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.realm.annotations.PrimaryKey;

/**
 * An in-memory store, one per configuration name: a table of rows per model class. A committed
 * transaction tells the live results' listeners on their looper.
 */
public class Realm {
    private static final Map<String, Realm> instances = new HashMap<>();
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    final List<RealmResults<?>> observed = new ArrayList<>();
    int version;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** A new app starts with its own empty data folder, so the stores start empty too. */
    public static synchronized void init(Context context) {
        instances.clear();
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Realm realm = instances.get(configuration.name);
        if (realm == null) {
            realm = new Realm();
            instances.put(configuration.name, realm);
        }
        return realm;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz, row -> true);
    }

    public void executeTransaction(Transaction transaction) {
        // Nothing is rolled back here: changes made before an exception stay, whereas Realm
        // cancels the transaction and rethrows.
        transaction.execute(this);
        for (RealmResults<?> results : observed) {
            results.notifyListeners();
        }
    }

    /** Stores a copy of each object, replacing the row with the same primary key. */
    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        // Nothing checks for an open write transaction, whereas Realm throws IllegalStateException
        // when this runs outside one.
        for (RealmObject object : objects) {
            Field key = primaryKey(object.getClass());
            Object value = RealmQuery.read(object, key.getName());
            List<RealmObject> table = table(object.getClass());
            for (int i = table.size() - 1; i >= 0; i--) {
                if (value.equals(RealmQuery.read(table.get(i), key.getName()))) {
                    table.remove(i);
                }
            }
            table.add(object.copy());
        }
        version++;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyFromRealm(E object) {
        // A shallow clone of any object, whereas Realm also copies linked objects and throws
        // IllegalArgumentException for an unmanaged one.
        return (E) object.copy();
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyFromRealm(object));
        }
        return copies;
    }

    List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        throw new IllegalArgumentException(clazz.getName() + " has no primary key");
    }
}
