/*
 * A pull-to-refresh header that inflates a layout holding a Lottie animation and drives it from
 * the refresh layout's callbacks. When the refresh animator starts, the animation is set to repeat
 * forever and resumed. When the refresh finishes, it is played once more and onFinish returns 0.
 */
package belmevo.app.ui.track.page.trackmain.binding.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import belmevo.app.ui.track.ResourceIds
import belmevo.app.ui.track.ViewIds
import belmevo.app.uikit.widget.refreshview.BaseRefreshViewHeader

class TrackMainRefreshViewHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRefreshViewHeader(context, attrs, defStyleAttr) {

    private var animationView: LottieAnimationView

    init {
        LayoutInflater.from(context).inflate(ResourceIds.track_main_refresh_header, this)
        // The !! makes construction throw if the inflated layout has no view with this id.
        animationView = findViewById(ViewIds.lottie_animation_view)!!
    }

    private fun playAnimation() {
        animationView.playAnimation();
    }

    private fun loopAnimation() {
        // repeat forever
        animationView.setRepeatCount(-1);
        animationView.resumeAnimation();
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        playAnimation()
        return 0
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
        loopAnimation()
    }
}
