// Stand-in for Realm (io.realm.RealmObject): Realm's native library and bytecode enhancer do not run on the JVM.
package io.realm;

/** Base of the stored models; the store keeps its own copies of them. */
public abstract class RealmObject implements Cloneable {
    RealmObject copy() {
        try {
            return (RealmObject) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
