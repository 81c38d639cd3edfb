/*
 * Upgrades the stored TrackingDALModel schema one version at a time, from any older version up to
 * 6. Each block handles one version and then bumps tmpVersion, so the blocks after it run in turn.
 * For example, a database at version 3 runs the steps for 3, 4 and 5.
 */
package belmevo.app.fundamental.Tools.realm

import io.realm.DynamicRealm
import io.realm.RealmMigration
import java.util.Date

class YQRealmMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var tmpVersion = oldVersion

        if (tmpVersion == 1L) {
            realm.schema.get("TrackingDALModel")?.addField("latestTrackTime", Date::class.java)

            ++tmpVersion
        }

        if (tmpVersion == 2L) {
            realm.schema.get("TrackingDALModel")?.addField("toTop", Long::class.javaPrimitiveType)?.setNullable("toTop", true)

            ++tmpVersion
        }
        if (tmpVersion == 3L) {
            // If the class is missing, this step does nothing but the version still advances.
            realm.schema.get("TrackingDALModel")?.let {
                it.removeField("toTop")
                it.addField("toptimestamp", Long::class.javaPrimitiveType)?.setNullable("toptimestamp", true)
            }

            ++tmpVersion
        }
        if (tmpVersion == 4L) {
            realm.schema.get("TrackingDALModel")?.addField("selectedMulCarriers", String::class.java)
            ++tmpVersion
        }

        if (tmpVersion == 5L) {
            realm.schema.get("TrackingDALModel")?.addField("localStandardTime", Date::class.java)
            ++tmpVersion
        }
    }

}
