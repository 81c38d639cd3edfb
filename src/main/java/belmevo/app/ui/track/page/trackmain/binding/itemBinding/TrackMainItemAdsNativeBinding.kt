/*
 * Builds and sends a native ad request for each native-ad row when its view is created, and fills
 * the row's template view when the ad arrives. The load callback hands the ad to showNativeAd,
 * which gives the template a white background and makes it visible. Failures go only to
 * NativeAdFailureListener, which prints the error. The row has no item data, so bind is empty and
 * equal items count as unchanged content.
 */
package belmevo.app.ui.track.page.trackmain.binding.itemBinding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import belmevo.app.ui.track.R
import belmevo.app.ui.track.databinding.ItemTrackMainAdsNativeBinding
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.diff.DiffCallback

/**
 * 跟踪列表项目的原生广告布局绑定。
 */
class TrackMainItemAdsNativeBinding : ViewModelBinding<Any?, ItemTrackMainAdsNativeBinding>(),
    DiffCallback<Any?> {

    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        // Always true, because the row shows no item data and there is nothing to compare.
        return true
    }


    override fun initView(vb: ItemTrackMainAdsNativeBinding) {
        super.initView(vb)
        val builder = AdLoader.Builder(vb.root.context, vb.root.context.getString(R.string.admob_native_ads_unit_id))
        builder.withAdListener(NativeAdFailureListener())

        // Runs once for each successful load; until then the template keeps whatever visibility
        // the layout gives it.
        builder.forNativeAd { ad: NativeAd -> vb.showNativeAd(ad) }
        val adLoader = builder.build()

        // Load the Native ad.
        adLoader.loadAd(AdRequest.Builder().build())
    }

    class NativeAdFailureListener : AdListener() {
        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            super.onAdFailedToLoad(loadAdError)
            // Logs to standard output only and leaves the template untouched on failure.
            println("TrackMainItemAdsNativeBinding.onAdFailedToLoad " + loadAdError.message + "  " + loadAdError.responseInfo)
        }
    }

    override fun bind(binder: Binder, item : Any?, vb: ItemTrackMainAdsNativeBinding) {

    }

    private fun ItemTrackMainAdsNativeBinding.showNativeAd(ad: NativeAd) {
        println("TrackMainItemAdsNativeBinding.success " + ad.headline)
        val styles = NativeTemplateStyle.Builder()
            .withMainBackgroundColor(ColorDrawable(Color.WHITE))
            .build()

        val template = myTemplate
        template.visibility = View.VISIBLE
        template.setStyles(styles)
        template.setNativeAd(ad)
    }
}
