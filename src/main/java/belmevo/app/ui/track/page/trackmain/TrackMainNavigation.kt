/*
 * Gives each batch operation a fixed Int value so it can travel as a plain number.
 */
package belmevo.app.ui.track.page.trackmain

/**
 * The track page's batch operations that ask for a confirmation (20010) first.
 */
object TrackMainNavigation {
    enum class EditOperation(val value: Int) {
        DELETE(1),
        ACTIVE(2),
        ARCHIVE(3)
    }
}
