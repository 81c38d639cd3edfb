// Stand-in for Realm (io.realm.OrderedRealmCollectionChangeListener): Realm's native library and bytecode enhancer do not run on the JVM.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
