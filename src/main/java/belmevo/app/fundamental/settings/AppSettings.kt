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
        prefs.getLong("userSeed", -1L).takeIf { it >= 0 }
            ?: Random().nextInt(Int.MAX_VALUE).toLong().also { prefs.edit().putLong("userSeed", it).apply() }
    }

    /** The language the screens show. */
    fun getLanguage(): String = ProviderNames.provider().language

    /** Whether the screens show in the dark theme: the chosen theme, else the system's. */
    fun isDarkMode(): Boolean = when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_YES -> true
        AppCompatDelegate.MODE_NIGHT_NO -> false
        else -> context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
    }
}
