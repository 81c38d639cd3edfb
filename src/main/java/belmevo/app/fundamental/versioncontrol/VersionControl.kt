/*
 * Describes this build and fetches its settings from the config server. configRequest builds a
 * request whose listener swaps in a new Config, and latestReleaseRequest builds one that hands the
 * newest Release to the caller's listener. Both only build requests; sending them is left to the
 * caller.
 */
package belmevo.app.fundamental.versioncontrol

import belmevo.app.core.network.volley.request.ApiEndpoint
import belmevo.app.core.network.volley.request.ApiParams
import belmevo.app.core.network.volley.request.ApiRequest
import com.android.volley.Response

/**
 * What this build is, and the configuration the config server gives it.
 */
class VersionControl {
    /** A partner (cooperate) build signs in through its partner only; this build is not one. */
    val isCooperateApp = false

    /**
     * Starts empty, with no ad mix, and changes only when a config answer has code 0. Any other
     * answer, or an error (configRequest gives no error listener), leaves it as it was.
     */
    var config = Config()

    /** admobConfig: the ad mix as "banner-adaptive-native-none" percentages; null shows no ads. */
    class Config(var admobConfig: String? = null)

    /** A published version of the app. */
    class Release(val versionCode: Int = 0, val versionName: String? = null)

    /** Asks the config server for this build's configuration, which then replaces config. */
    fun configRequest() =
        ApiRequest<Config>(ApiParams(ApiEndpoint("https://config.parcel.example/configapi", "getConfig", "a1.0"), emptyMap<String, Any>()),
            Config::class.java, ApiRequest.Listener { if (it.code == 0) config = it.data }, null, null)

    /** Asks the config server for the newest version. */
    fun latestReleaseRequest(listener: ApiRequest.Listener<Release>, errorListener: Response.ErrorListener) =
        ApiRequest(ApiParams(ApiEndpoint("https://config.parcel.example/configapi", "getLatestVersion", "a1.0"), emptyMap<String, Any>()),
            Release::class.java, listener, errorListener, null)
}
