// Stand-in for Realm (io.realm.RealmObjectSchema): Realm's native library and bytecode enhancer do not run on the JVM.
package io.realm;

public abstract class RealmObjectSchema {
    public abstract RealmObjectSchema addField(String fieldName, Class<?> fieldType);

    public abstract RealmObjectSchema setNullable(String fieldName, boolean nullable);

    public abstract RealmObjectSchema removeField(String fieldName);
}
