package belmevo.app.uikit.widget.coordinator

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The behaviour a layout gives a bottom navigation bar inside a CoordinatorLayout.
 */
open class SimpleBottomNavigationBehavior(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<View>(context, attrs)
