/*
 * MODE_FIXED with GRAVITY_FILL gives each tab an equal share of the width instead of scrolling.
 * The grey and black are fixed colors, not theme colors.
 */
package belmevo.app.uikit.widget.tablayout

import android.graphics.Color
import com.google.android.material.tabs.TabLayout

/**
 * The app's tabs: evenly spread, the selected one dark and underlined, the others grey.
 */
fun TabLayout.applyStyle() {
    tabMode = TabLayout.MODE_FIXED
    tabGravity = TabLayout.GRAVITY_FILL
    setTabTextColors(Color.GRAY, Color.BLACK)
    setSelectedTabIndicatorColor(Color.BLACK)
}
