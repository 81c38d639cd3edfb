// Stand-in for Realm (io.realm.OrderedCollectionChangeSet): Realm's native library and bytecode enhancer do not run on the JVM.
package io.realm;

/** Only named by the code; the stand-in passes none. */
public interface OrderedCollectionChangeSet {
}
