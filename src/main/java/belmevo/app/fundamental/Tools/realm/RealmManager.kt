/*
 * Builds one Realm configuration on first use and returns that same instance to every caller.
 */
package belmevo.app.fundamental.Tools.realm

import io.realm.RealmConfiguration

object RealmManager {

    private val realm: RealmConfiguration

    init {
        realm = RealmConfiguration.Builder().name("parcelapp.realm")
                .migration(YQRealmMigration())
                .schemaVersion(6)
                .allowQueriesOnUiThread(true)
                .allowWritesOnUiThread(true)
                .build()
    }

    @JvmStatic
    fun getRealm(): RealmConfiguration {
        return realm
    }
}
