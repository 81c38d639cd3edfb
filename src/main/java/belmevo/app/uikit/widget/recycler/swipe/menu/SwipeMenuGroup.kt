/*
 * Plain holders. SwipeMenuHelper turns a side on only when that side's list is not empty, and it
 * reads only the first entry's color and action.
 */
package belmevo.app.uikit.widget.recycler.swipe.menu

/**
 * The swipe actions of one kind of row: left lists the actions of a swipe to the left, right of a
 * swipe to the right; a full swipe runs the first of its side.
 */
class SwipeMenuGroup(val left: List<SwipeLeftMenuConfig>, val right: List<SwipeRightMenuConfig>)

/** backgroundColor shows behind the row while it is swiped; onAction gets the row's position. */
class SwipeLeftMenuConfig(val backgroundColor: Int, val iconContent: String, val onAction: (Int) -> Unit)

class SwipeRightMenuConfig(val backgroundColor: Int, val iconContent: String, val onAction: (Int) -> Unit)
