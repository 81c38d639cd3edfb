// Stand-in for Realm (io.realm.DynamicRealm): Realm's native library and bytecode enhancer do not run on the JVM.
package io.realm;

/** The schema view a migration works on; the in-memory store never has an older file to migrate. */
public abstract class DynamicRealm {
    public abstract RealmSchema getSchema();
}
