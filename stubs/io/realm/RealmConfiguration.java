// Stand-in for Realm (io.realm.RealmConfiguration): Realm's native library and bytecode enhancer do not run on the JVM.
package io.realm;

/** Names a store. An in-memory store has no older file, so the schema version and migration are never needed. */
public class RealmConfiguration {
    final String name;

    RealmConfiguration(String name) {
        this.name = name;
    }

    public static class Builder {
        private String name = "default.realm";

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /**
         * Both UI-thread flags are ignored, whereas with false Realm throws on a UI-thread query
         * or write.
         */
        public Builder allowQueriesOnUiThread(boolean allowed) {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allowed) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(name);
        }
    }
}
