// Stand-in for Realm (io.realm.RealmSchema): Realm's native library and bytecode enhancer do not run on the JVM.
package io.realm;

public abstract class RealmSchema {
    public abstract RealmObjectSchema get(String className);
}
