/*
 * Two publishing channels; AppContextHolder.channel fixes this build to ABROAD.
 */
package belmevo.app.fundamental.contextutil

/** Where the app is published: at home, or abroad (where the ad rows may show). */
enum class CHANNEL {
    HOME,
    ABROAD
}
