/*
 * Loads an ad into the banner view that is already in the row's layout, once for each created
 * view. The row binds no item data, and any two equal items count as having the same contents.
 */
package belmevo.app.ui.track.page.trackmain.binding.itemBinding

import com.google.android.gms.ads.AdRequest
import belmevo.app.ui.track.databinding.ItemTrackMainAdsBannerBinding
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.diff.DiffCallback

/**
 * 跟踪列表项目的简单广告布局绑定
 */
class TrackMainItemAdsSimpleBinding : ViewModelBinding<Any?, ItemTrackMainAdsBannerBinding>(),
    DiffCallback<Any?> {
    override fun areItemsTheSame(oldItem: Any?, newItem: Any?): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem :Any?, newItem : Any?): Boolean {
        return true
    }

    override fun initView(vb: ItemTrackMainAdsBannerBinding) {
        super.initView(vb)
        val adRequest = AdRequest.Builder().build()
        // No size or unit id is set here, so the AdMob library needs both to come from the layout.
        vb.adView.loadAd(adRequest)
    }
    override fun bind(binder: Binder, item : Any?, vb: ItemTrackMainAdsBannerBinding) {
    }
}
