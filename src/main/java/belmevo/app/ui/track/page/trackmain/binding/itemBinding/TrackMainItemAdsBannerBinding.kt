/*
 * Adds an anchored adaptive AdMob banner to each banner row when its view is created, and loads it
 * once that row's container lays out. The ad width comes from the root view, or from the screen
 * when the root is not yet measured, converted to dp. The shared weak set stops each ad view from
 * being loaded again on later layout passes. Rows carry no data, so bind does nothing and equal
 * items count as unchanged.
 */
package belmevo.app.ui.track.page.trackmain.binding.itemBinding

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import android.util.DisplayMetrics
import java.util.Collections
import java.util.WeakHashMap
import belmevo.app.ui.track.R
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.databinding.ItemTrackMainAdsAdaptiveBannerBinding
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.diff.DiffCallback

/**
 * 跟踪列表项目的横幅广告布局绑定
 */
class TrackMainItemAdsBannerBinding :
    ViewModelBinding<Any?, ItemTrackMainAdsAdaptiveBannerBinding>(),
    DiffCallback<Any?> {

    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return true
    }

    /**
     * 初始化AdMob横幅广告
     * 1.通过TrackComponent获取当前Activity的WindowManager
     * 2.计算广告视图宽度
     * 3.创建可适应当前设备方向的横幅广告
     * 4.将广告视图添加到容器
     * 5.容器首次布局时加载一次广告
     */
    override fun initView(vb: ItemTrackMainAdsAdaptiveBannerBinding) {
        super.initView(vb)
        val context = vb.root.context
        // Needs a current activity from the tracker; the !! throws if none is held.
        val activity= TrackComponent.instance.activityTracker.activity!!

        // 获取Activity的WindowManager
        val windowManager = activity.windowManager

        // 初始化设备显示度量
        val defaultDisplay = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        defaultDisplay.getMetrics(outMetrics)

        // 获取设备像素密度
        val density = outMetrics.density
        val root = vb.root
        var initialWidth = root.width.toFloat()
        // Before the first layout the root width is 0, so the screen width is used instead; for
        // example, 1080 px at density 2.75 gives adWidth 392 dp.
        if (initialWidth == 0f) {
            initialWidth = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (initialWidth / density).toInt()

        // 创建并加载广告
        val adRequest = AdRequest.Builder().build()
        val adView = AdView(context)
        adView.adSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)

        adView.adUnitId = context.getString(R.string.admob_banner_ads_unit_id)
        vb.adContainer.addView(adView)

        // The listener stays registered and fires on every layout pass, so loadAdOnce keeps the
        // request to one per ad view.
        vb.adContainer.viewTreeObserver.addOnGlobalLayoutListener {
            loadAdOnce(adView, adRequest)
        }
    }

    // One binding serves every banner row of the list, so each ad view is remembered by itself.
    private val adLoaded = Collections.newSetFromMap(WeakHashMap<AdView, Boolean>())
    private fun loadAdOnce(adView: AdView, adRequest: AdRequest){
        // add returns false for a view already in the set, which skips a second load; entries drop
        // out once the view is garbage-collected.
        if(adLoaded.add(adView)){
            adView.loadAd(adRequest)
        }
    }

    override fun bind(binder: Binder, item: Any?, vb: ItemTrackMainAdsAdaptiveBannerBinding) {
    }

}
