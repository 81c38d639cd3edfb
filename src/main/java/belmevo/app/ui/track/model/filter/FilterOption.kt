package belmevo.app.ui.track.model.filter

/**
 * The track list's filter: filterType 0 all, 1 unread, 2 clear the saved filter, 3 updated in the
 * last 3 days, 4 advanced (by tag type, package state and carrier).
 */
class FilterOption(
    val filterType: Int? = null,
    val tagType: Int? = null,
    val packageState: Int? = null,
    val carrier: Int? = null
)
