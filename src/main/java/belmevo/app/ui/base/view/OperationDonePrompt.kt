/*
 * Shows the prompt_operation_done Lottie animation at 1.5 times speed in a separate window that is
 * centered, keeps the screen on, and takes no touches or focus. show only posts addToWindow
 * through DelayedTasks. That step adds the view and, in the same turn, registers a pause observer
 * on whichever activity is tracked at that moment. Either the animation ending or that activity
 * pausing posts cancelRunnable, which calls scheduleRemove. scheduleRemove posts removeFromWindow
 * only while showing is true. showing is set after a successful addView and cleared after a
 * successful removeViewImmediate.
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

class OperationDonePrompt @JvmOverloads constructor(mContext: Context, set: AttributeSet? = null) : FrameLayout(mContext, set) {
    private val context = mContext
    private val windowManagerProvider: ToastWindowProvider = ToastWindowProvider()
    private var showing = false
    private var cancelRunnable: Runnable? = null
    private lateinit var animationView: LottieAnimationView

    init {
        initAnimation()
    }

    fun show() {
        // Everything, including the lifecycle hookup, happens later on the DelayedTasks turn that
        // runs addToWindow.
        DelayedTasks.post { addToWindow(this) }
    }

    private fun scheduleRemove() {
        // Skips removal when the view never reached its window, for example because the window
        // manager was null.
        if (!showing) return
        DelayedTasks.post { removeFromWindow(this) }
    }

    private fun initAnimation() {
        val view = LayoutInflater.from(context).inflate(R.layout.prompt_operation_done, this)
        // The inflated layout must have animation_view; otherwise the !! throws in init.
        val lottieView = view.findViewById<LottieAnimationView>(R.id.animation_view)!!
        // At 1.5 times speed, a composition that lasts 900 ms plays in 600 ms, so the end listener
        // and the removal come that much sooner.
        lottieView.speed = 1.5f
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // Clearing any queued copy first means the end and a pause never leave two
                // removals queued.
                DelayedTasks.removeCallbacks(cancelRunnable)
                DelayedTasks.post(cancelRunnable)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {

            }

        })
        animationView = lottieView
        // Set after the listener is attached; it is read only when the animation ends or a pause
        // happens, both after construction.
        cancelRunnable = Runnable { onCancelRunnable(this) }
    }

    companion object {
        private fun onCancelRunnable(target: OperationDonePrompt) {
            target.scheduleRemove()
        }

        private fun removeFromWindow(target: OperationDonePrompt) {
            val manager = target.windowManagerProvider.windowManager()
            if (manager != null) {
                try {
                    // showing is cleared only after removeViewImmediate returns; if it throws, the
                    // flag stays true and the next cancelRunnable tries again.
                    target.animationView.cancelAnimation()
                    manager.removeViewImmediate(target)
                    target.showing = false
                } catch (e: Exception) {
                    // A removal error is only logged and not rethrown, so callers of the posted
                    // task never see it.
                    Logger.error("OperationDonePrompt", "remove error: %s", e)
                }
            }

        }

        private fun addToWindow(target: OperationDonePrompt) {
            val params = WindowManager.LayoutParams()
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = WindowManager.LayoutParams.WRAP_CONTENT
            params.format = PixelFormat.TRANSLUCENT
            params.flags = (WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                    or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            params.gravity = Gravity.CENTER
            // Throws if packageInfo() is null, before any add is tried or observer registered.
            params.packageName = AppContextHolder.packageInfo()!!.packageName
            params.windowAnimations = android.R.style.Animation_Toast
            val manager = target.windowManagerProvider.windowManager()
            if (manager != null) {
                // Only a non-null window manager adds the view and sets showing; otherwise every
                // later removal is skipped.
                manager.addView(target, params)
                target.showing = true
            }
            // The observer is registered even when the window add was skipped; its pause then
            // posts a removal that scheduleRemove drops, because showing is false.
            val lifecycle = (TrackComponent.getInstance().activityTracker.activity as? AppCompatActivity)?.lifecycle
            lifecycle?.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_PAUSE) {
                        // It removes itself on the first pause, so each addToWindow call reacts to
                        // at most one pause.
                        lifecycle.removeObserver(this)
                        DelayedTasks.removeCallbacks(target.cancelRunnable)
                        DelayedTasks.post(target.cancelRunnable)
                    }
                }
            })
        }
    }
}
