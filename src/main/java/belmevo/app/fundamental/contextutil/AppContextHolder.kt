/*
 * Keeps the application context in a singleton so code without a context can read package facts
 * and screen size. init must run before any other member, because the lateinit context throws
 * until it is set.
 */
package belmevo.app.fundamental.contextutil

import android.content.Context
import android.content.pm.PackageInfo

/**
 * Holds the application context and the facts about the installed app for code that has no
 * context of its own.
 */
object AppContextHolder {
    private lateinit var context: Context

    /** The store this build is published in. */
    @JvmStatic
    val channel = CHANNEL.ABROAD

    @JvmStatic
    var isAdsDisabled = false

    @JvmStatic
    val versionCode: Int
        get() = packageInfo()?.versionCode ?: 0

    @JvmStatic
    fun init(appContext: Context) {
        // Storing the application context, not the context passed in, keeps no activity alive.
        context = appContext.applicationContext
    }

    @JvmStatic
    fun getContext(): Context = context

    @JvmStatic
    fun packageInfo(): PackageInfo? = context.packageManager.getPackageInfo(context.packageName, 0)

    @JvmStatic
    fun versionName(): String? = packageInfo()?.versionName

    @JvmStatic
    fun isLargeScreen(): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600
}
