/*
 * Binds one tracking-number row whose holder carries the number, the main view model and a divider
 * flag. On each bind it gets an item view model for that number from the main view model. It binds
 * that view model into a normal sublayout and a tracking sublayout through two nested binders. It
 * then switches which sublayout is visible whenever the item's loading state emits. Rows match by
 * tracking number and count as changed only when the divider flag differs.
 */
package belmevo.app.ui.track.page.trackmain.binding.itemBinding

import android.text.TextUtils
import android.view.View
import belmevo.app.fundamental.Tools.holder.ItemHolder
import belmevo.app.ui.track.databinding.ItemTrackMainBinding
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.diff.DiffCallback
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager

class TrackMainItemBinder : ViewModelBinding<ItemHolder<String, TrackMainViewModel, Boolean>, ItemTrackMainBinding>(),
    DiffCallback<ItemHolder<String, TrackMainViewModel, Boolean>>, YQGridLayoutManager.SpanSizeProvider {
    /**
     * Each row takes one grid span.
     */
    override fun getSize() = 1


    override fun areItemsTheSame(a: ItemHolder<String, TrackMainViewModel, Boolean>, b: ItemHolder<String, TrackMainViewModel, Boolean>) =
        TextUtils.equals(a.first, b.first)

    override fun areContentsTheSame(a: ItemHolder<String, TrackMainViewModel, Boolean>, b: ItemHolder<String, TrackMainViewModel, Boolean>) =
        a.third == b.third

    /**
     * One nested binder instance is shared by every row this binder binds.
     */
    private val trackingBinding = TrackMainTrackingBinder()

    private val normalBinding = TrackMainItemNormalBinding()

    override fun bind(binder: Binder, item: ItemHolder<String, TrackMainViewModel, Boolean>, vb: ItemTrackMainBinding) {
        val trackNo = item.component1()
        val mainViewModel = item.component2()
        val showDivider = item.component3()
        vb.setShowDivider(showDivider)

        // The same item view model feeds both sublayouts, so they show one tracking number's
        // state.
        val vm = mainViewModel.createItemViewModel(trackNo)
        val normalBind = normalBinding.bind(vm, vb.normalLayout)
        val trackingBind = trackingBinding.bind(vm, vb.trackingLayout)

        // Unbinding both nested bindings here ties their lifetime to this row's binder, so they
        // stop when the row is released.
        binder.doOnUnbind {
            unbindBoth(normalBind, trackingBind)
        }

        // The observer is registered on the row's binder, so visibility keeps following the
        // loading state until the row unbinds.
        binder.observe(vm.isLoading) {
            applyDividerVisibility(vb, it)
        }
    }

    // Shows the tracking layout when the flag is true, otherwise the normal layout
    private fun applyDividerVisibility(
        vb: ItemTrackMainBinding,
        isLoading: Boolean?
    ): Array<Binder> {
        // A null state leaves both visibilities as they were; for true or false, exactly one
        // sublayout is visible.
        isLoading?.let { isloading->
            vb.trackingLayout.root.visibility = if (isloading) View.VISIBLE else View.GONE
            vb.normalLayout.root.visibility = if (!isloading) View.VISIBLE else View.GONE
        }
        return emptyArray()
    }


    /**
     * Unbinds the binders in the order passed, here normal then tracking.
     */
    private fun unbindBoth(vararg binders: Binder) {
        binders.forEach { it.unbind() }
    }
}
