/*
 * createAction only packs a title, a badge flag and a click handler into an Action. setActions
 * turns each Action into an always-shown menu item whose action view is a padded TextView with an
 * optional badge dot at its end.
 */
package belmevo.app.uikit.widget.toolbar

import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import belmevo.app.uikit.R
import belmevo.app.uikit.utils.DisplayUtils

/**
 * Actions on a page's toolbar.
 */
object ToolbarExt {
    /** A toolbar action: its title, whether it shows a badge, and what a tap does. */
    class Action(val title: String, val badge: Boolean, val onClick: () -> Unit)

    /**
     * An action with its title, badged while badge holds. The app ships no icon font, so the glyph
     * is not drawn and the action shows its title.
     */
    fun createAction(glyph: String, title: String, badge: Boolean, onClick: () -> Unit) = Action(title, badge, onClick)

    /** Puts the actions on the toolbar in place of the ones it had. */
    fun setActions(toolbar: Toolbar, vararg actions: Action) {
        /**
         * Clearing first makes each call replace the actions rather than add to them. Calling
         * setActions again is also the only way to change a badge.
         */
        toolbar.menu.clear()
        actions.forEach { action ->
            toolbar.menu.add(action.title).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS).actionView =
                TextView(toolbar.context).apply {
                    text = action.title
                    setPadding(DisplayUtils.dpToPx(16), 0, DisplayUtils.dpToPx(16), 0)
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, if (action.badge) R.drawable.badge_dot else 0, 0)
                    // The tap is taken by the action view itself, so onClick runs from this
                    // listener and not from a menu item listener on the toolbar.
                    setOnClickListener { action.onClick() }
                }
        }
    }
}
