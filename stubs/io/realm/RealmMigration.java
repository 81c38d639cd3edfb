// Stand-in for Realm (io.realm.RealmMigration): Realm's native library and bytecode enhancer do not run on the JVM.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
