/*
 * Wraps the app_settings preferences with typed getters and setters. Writes use apply, so they
 * reach disk later, while reads see them at once.
 */
package belmevo.app.fundamental.settings

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import belmevo.app.resource.ProviderNames
import java.util.Random

/**
 * App-wide settings.
 */
class AppSettings(private val context: Context) {
    private val prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /** A number drawn once per install; it places the user in a bucket of the ad mix. */
    val userSeed: Long by lazy {
        // A stored value below 0 means there is no seed yet. A fresh draw lies in 0 to
        // Int.MAX_VALUE - 1 and is saved, so later instances read the same number.
        prefs.getLong("userSeed", -1L).takeIf { it >= 0 }
            ?: Random().nextInt(Int.MAX_VALUE).toLong().also { prefs.edit().putLong("userSeed", it).apply() }
    }

    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    /** Whether the tracking list syncs with the account by itself; on until turned off. */
    fun isAutoSyncEnabled(): Boolean = prefs.getBoolean("autoSync", true)

    fun setAutoSyncEnabled(enabled: Boolean) = prefs.edit().putBoolean("autoSync", enabled).apply()

    /** The language the screens show. */
    fun getLanguage(): String = ProviderNames.provider().language

    /** Whether the screens show in the dark theme: the chosen theme, else the system's. */
    fun isDarkMode(): Boolean = when (AppCompatDelegate.getDefaultNightMode()) {
        // A mode set by the app wins. Any other mode, such as following the system, reads the
        // system flag: for example, a uiMode of 0x21 masked with 0x30 gives 0x20, night yes, so
        // true.
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        else -> context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
