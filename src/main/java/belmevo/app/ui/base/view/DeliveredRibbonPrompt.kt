/*
 * Shows the prompt_delivered_large Lottie animation in a separate window that is centered, wraps
 * its content, keeps the screen on, and takes no touches or focus. show posts the window add
 * through DelayedTasks and at once registers a pause observer on the tracked activity. Either the
 * animation ending or that activity pausing posts cancelRunnable. That runnable calls
 * scheduleRemove, which posts the removal only while showing is true. showing becomes true after
 * addView succeeds and false after removeViewImmediate succeeds, so it guards every removal.
 */
package belmevo.app.ui.base.view

import android.animation.Animator
import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import belmevo.app.fundamental.Tools.DelayedTasks
import belmevo.app.fundamental.analytics.Logger
import belmevo.app.fundamental.contextutil.AppContextHolder
import belmevo.app.ui.track.R
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.uikit.utils.toast.ToastWindowProvider

class DeliveredRibbonPrompt @JvmOverloads constructor(mContext: Context, set: AttributeSet? = null) : FrameLayout(mContext, set) {
    private val context = mContext
    private val windowManagerProvider: ToastWindowProvider = ToastWindowProvider()
    private var showing = false
    private var cancelRunnable: Runnable? = null
    private lateinit var animationView: LottieAnimationView

    init {
        initAnimation()
    }

    fun show() {
        // The add is deferred, but the observer below is registered right away, so a pause can
        // arrive before the view is in its window.
        DelayedTasks.post { addToWindow(this) }
        // If the tracked activity is missing or not an AppCompatActivity, lifecycle is null and no
        // pause observer is added; only the animation end then removes the prompt.
        val lifecycle = (TrackComponent.getInstance().activityTracker.activity as? AppCompatActivity)?.lifecycle
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_PAUSE) {
                    // The observer removes itself on the first pause, so it acts once per show
                    // call.
                    lifecycle.removeObserver(this)
                    // Removing before posting keeps at most one cancelRunnable queued when both
                    // the pause and the animation end trigger it.
                    DelayedTasks.removeCallbacks(cancelRunnable)
                    DelayedTasks.post(cancelRunnable)
                }
            }
        })
    }

    private fun scheduleRemove() {
        // If the add has not run yet, or no window manager was available, showing is false and
        // nothing is posted.
        if (!showing) return
        DelayedTasks.post { removeFromWindow(this) }
    }

    private fun initAnimation() {
        val view = LayoutInflater.from(context).inflate(R.layout.prompt_delivered_large, this)
        // The layout must contain animation_view; otherwise the !! throws during construction.
        val lottieView = view.findViewById<LottieAnimationView>(R.id.animation_view)!!
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                DelayedTasks.removeCallbacks(cancelRunnable)
                DelayedTasks.post(cancelRunnable)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        animationView = lottieView
        // Created after the listener is attached; the listener only reads it when the animation
        // ends, by which point it is set.
        cancelRunnable = Runnable { onCancelRunnable(this) }
    }

    companion object {
        private fun onCancelRunnable(target: DeliveredRibbonPrompt) {
            target.scheduleRemove()
        }

        private fun removeFromWindow(target: DeliveredRibbonPrompt) {
            val manager = target.windowManagerProvider.windowManager()
            if (manager != null) {
                try {
                    // The animation is cancelled before removal; showing is cleared only once
                    // removeViewImmediate returns normally.
                    target.animationView.cancelAnimation()
                    manager.removeViewImmediate(target)
                    target.showing = false
                } catch (e: Exception) {
                    // On failure the error is logged and showing stays true, so a later
                    // cancelRunnable tries the removal again.
                    Logger.error("DeliveredRibbonPrompt", "remove error: %s", e)
                }
            }

        }

        private fun addToWindow(target: DeliveredRibbonPrompt) {
            val params = WindowManager.LayoutParams()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.format = PixelFormat.TRANSLUCENT
            params.flags = (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            params.gravity = Gravity.CENTER
            // Throws if packageInfo() returns null, so the window is never added in that case.
            params.packageName = AppContextHolder.packageInfo()!!.packageName
            params.windowAnimations = android.R.style.Animation_Toast
            val manager = target.windowManagerProvider.windowManager()
            // With no window manager, the view is not added and showing stays false, which makes
            // every later scheduleRemove a no-op.
            if (manager != null) {
                manager.addView(target, params)
                target.showing = true
            }
        }
    }
}
