// Stand-in for Realm (io.realm.RealmResults): Realm's native library and bytecode enhancer do not run on the JVM.
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** Live results of a query: they follow the store, and listeners hear of each committed change. */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final Class<E> clazz;
    private final RealmQuery.Condition condition;
    private final List<OrderedRealmCollectionChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private Handler handler;
    private List<E> rows;
    private int version = -1;

    RealmResults(Realm realm, Class<E> clazz, RealmQuery.Condition condition) {
        this.realm = realm;
        this.clazz = clazz;
        this.condition = condition;
    }

    @SuppressWarnings("unchecked")
    private List<E> rows() {
        if (version != realm.version) {
            rows = new ArrayList<>();
            for (RealmObject row : realm.table(clazz)) {
                if (condition.matches(row)) {
                    rows.add((E) row);
                }
            }
            version = realm.version;
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, clazz, condition);
    }

    public boolean deleteAllFromRealm() {
        // Nothing checks for an open write transaction, whereas Realm throws IllegalStateException
        // outside one.
        boolean any = realm.table(clazz).removeAll(new ArrayList<>(rows()));
        realm.version++;
        return any;
    }

    public void addChangeListener(OrderedRealmCollectionChangeListener<RealmResults<E>> listener) {
        handler = new Handler(Looper.myLooper());
        listeners.add(listener);
        realm.observed.add(this);
    }

    /** The change set is not worked out: every listener in the code reads only that a change came. */
    void notifyListeners() {
        // Every listener hears of every committed transaction, even one that left these rows as
        // they were, whereas Realm calls a collection's listeners only when it changed.
        for (OrderedRealmCollectionChangeListener<RealmResults<E>> listener : listeners) {
            handler.post(() -> listener.onChange(this, null));
        }
    }
}
