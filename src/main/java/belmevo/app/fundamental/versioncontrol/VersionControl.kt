package belmevo.app.fundamental.versioncontrol

/**
 * What this build is, and the configuration the config server gives it.
 */
class VersionControl {
    /** A partner (cooperate) build signs in through its partner only; this build is not one. */
    val isCooperateApp = false

    var config = Config()

    /** admobConfig: the ad mix as "banner-adaptive-native-none" percentages; null shows no ads. */
    class Config(var admobConfig: String? = null)
}
