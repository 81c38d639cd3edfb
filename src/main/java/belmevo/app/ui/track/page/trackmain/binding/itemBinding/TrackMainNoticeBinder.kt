package belmevo.app.ui.track.page.trackmain.binding.itemBinding

import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import belmevo.app.fundamental.Tools.tuple.ModelHolder
import belmevo.app.resource.ProviderNames
import belmevo.app.resource.keys.AppTrackPTrackMainKeys
import belmevo.app.localization.keys.ProviderKeys
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.databinding.TrackMainNoticeViewBinding
import belmevo.app.ui.track.model.filter.FilterOption
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.diff.DiffCallback

/**
 * The string is JSON for a FilterOption and also serves as the row identity.
 */
class TrackMainNoticeBinder : ViewModelBinding<ModelHolder<TrackMainViewModel, String>, TrackMainNoticeViewBinding>(), DiffCallback<ModelHolder<TrackMainViewModel, String>> {
    private fun onNoticeClick(v: View) {
        //取消过滤条件
        TrackComponent.getInstance().trackNoFilterHelper.setFilter(null)
    }

    private fun onDetailClick(mainViewModel: TrackMainViewModel, filterOption: FilterOption?, v: View) {
        // Without a filter option, the code passed is 0.
        mainViewModel.navigationEvent.navigate(20008, filterOption?.code ?: 0)
    }

    /**
     * A different filter JSON counts as a different item, so a filter change rebinds through a new
     * row.
     */
    override fun areItemsTheSame(a: ModelHolder<TrackMainViewModel, String>, b: ModelHolder<TrackMainViewModel, String>): Boolean {
        return TextUtils.equals(a.second, b.second)
    }

    private fun buildTipText(filterOption: FilterOption?): String? {
        // Without a filter code there is no tip text.
        val field = filterOption?.code ?: return null
        val fieldKeys = ProviderNames.current().resourceFile(ProviderKeys::class.java)
        // If the code also has a provider-name entry, "{0}" in the name is replaced with that
        // provider name. Otherwise the name is used as is.
        val fieldName = ProviderKeys.names.lookup(field.toString())?.let { fieldName ->
            if (
                fieldKeys.hasField(field.toString(), ProviderKeys.providerNames.section)
            ) {
                ProviderKeys.providerNames.lookup(field.toString())?.let { providerName ->
                    fieldName.replace("{0}", providerName)
                } ?: fieldName
            } else {
                fieldName
            }
        }
        return "${AppTrackPTrackMainKeys.listFieldFilter.value()} : $fieldName"
    }

    override fun bind(binder: Binder, item: ModelHolder<TrackMainViewModel, String>, vb: TrackMainNoticeViewBinding) {
        val viewModel = item.component1()
        val data = item.component2()

        // Gson returns null for empty input, which gives a null tip and code 0 on detail click.
        val filterOption = Gson().fromJson<FilterOption>(data, FilterOption::class.java)

        vb.notice.setCancelText(AppTrackPTrackMainKeys.actionCancel.value())

        vb.notice.setOnCancelClick { onNoticeClick(it) }
        vb.notice.setFilterText(buildTipText(filterOption))
        vb.notice.setOnFilterClick { onDetailClick(viewModel, filterOption, it) }
    }

    /**
     * Always true, because content cannot differ when the JSON strings match.
     */
    override fun areContentsTheSame(a: ModelHolder<TrackMainViewModel, String>, b: ModelHolder<TrackMainViewModel, String>) = true

}
