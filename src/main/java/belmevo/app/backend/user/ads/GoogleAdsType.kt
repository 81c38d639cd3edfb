/*
 * NONE means no ad row; the other three name the row's form.
 */
package belmevo.app.backend.user.ads

/** The ad row the track list shows, if any. */
enum class GoogleAdsType {
    BANNER,
    ADAPTIVE_BANNER,
    NATIVE,
    NONE
}
