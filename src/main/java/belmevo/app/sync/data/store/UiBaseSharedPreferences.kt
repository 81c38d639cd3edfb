/*
 * Wraps a private SharedPreferences file that stores one number. It reads the country from the
 * default Locale each time rather than storing it.
 */
package belmevo.app.sync.data.store

import android.content.Context
import java.util.Locale

/**
 * Settings of the app's first-run screens.
 */
class UiBaseSharedPreferences(context: Context) {
    /**
     * Writes go through apply(), so they are saved in the background, and a read made right after
     * already sees the new value in memory.
     */
    private val prefs = context.getSharedPreferences("ui_base", Context.MODE_PRIVATE)

    /** The versionCode whose privacy agreement the user accepted; 0 before any. */
    var privacyAgreementShowVersion: Int
        get() = prefs.getInt("privacyAgreementShowVersion", 0)
        set(value) = prefs.edit().putInt("privacyAgreementShowVersion", value).apply()

    /** The ISO 3166 country of the device's locale. */
    val isoCountry: String
        get() = Locale.getDefault().country
}
