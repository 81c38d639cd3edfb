/*
 * Decides which Google ad format, if any, the current user sees. It returns NONE outside the
 * ABROAD channel, when ads are disabled, for member level 4010 or above, or when the admob config
 * lacks four dash-separated numbers summing to 100. Otherwise the user's bucket falls into one of
 * four percentage ranges, mapped in order to BANNER, ADAPTIVE_BANNER, NATIVE and NONE.
 */
package belmevo.app.backend.user.ads

import belmevo.app.core.user.UserLoginManager
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.contextutil.AppContextHolder
import belmevo.app.fundamental.contextutil.CHANNEL
import belmevo.app.fundamental.settings.AppSettings
import belmevo.app.fundamental.versioncontrol.VersionControl

class GoogleAdMobParser(
    private val versionControl: VersionControl,
    appSettings: AppSettings,
    private val userLoginManager: UserLoginManager
) {

    /** Read at each resolve: the config server's answer comes after the app has started. */
    private val admobConfig get() = versionControl.config.admobConfig
    /**
     * Computed once from the stored seed, so a user keeps the same bucket, and so the same ad
     * type, for as long as this parser lives.
     */
    private val userBucket by lazy { (appSettings.userSeed % 100).toInt() }
    fun resolveAdsType(): GoogleAdsType {
        if (AppContextHolder.channel != CHANNEL.ABROAD) return GoogleAdsType.NONE
        if (AppContextHolder.isAdsDisabled) return GoogleAdsType.NONE
        val userInfo = userLoginManager.userModel
        if (userInfo?.buyerMemberInfo?.memberLevel ?: 0 >= 4010) return GoogleAdsType.NONE
        val matchResult = Regex(pattern = "(\\d+)-(\\d+)-(\\d+)-(\\d+)").find(admobConfig ?: "") ?: return GoogleAdsType.NONE
        // groupValues holds the whole match plus the four groups, hence five.
        if (matchResult.groupValues.size != 5) return GoogleAdsType.NONE
        //这里就可能抛异常了，后面要优化
        val rates = matchResult.groupValues.takeLast(4).map { it.toInt() }
        if (rates.sum() != 100) {
            Logger.warn(TAG, "配置不合法：${admobConfig}")
            return GoogleAdsType.NONE
        }
        // the first running total above the user's bucket picks the ad type
        rates.reduceIndexed { index, acc, next ->
            if (acc >= userBucket + 1) {
                // At index i, acc is the sum of the first i rates. With 30-30-30-10 and bucket 45,
                // index 1 has 30, which is too low, and index 2 has 60, which is at least 46, so
                // it picks entry 1, ADAPTIVE_BANNER.
                return arrayOf(
                    GoogleAdsType.BANNER, GoogleAdsType.ADAPTIVE_BANNER, GoogleAdsType.NATIVE, GoogleAdsType.NONE
                )[index - 1]
            }
            acc + next
        }
        // Buckets in the last range end up here, because their running total is never tested, so
        // the fourth rate always means no ads.
        return GoogleAdsType.NONE
    }

    companion object {
        private val TAG = GoogleAdMobParser::class.java.name
    }

}
