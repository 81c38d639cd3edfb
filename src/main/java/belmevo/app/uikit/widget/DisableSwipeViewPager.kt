/*
 * Declines both intercepting and handling touches, which leaves them to the views inside the
 * pages, while setCurrentItem called from code still changes the page.
 */
package belmevo.app.uikit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that pages only when told to: touches do not swipe it.
 */
class DisableSwipeViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = false

    override fun onTouchEvent(ev: MotionEvent): Boolean = false
}
