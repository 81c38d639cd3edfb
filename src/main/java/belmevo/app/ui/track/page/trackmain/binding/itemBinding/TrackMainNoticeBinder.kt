/*
 * Binds the notice row shown while a filter is active; its pair carries the main view model and
 * the filter as a JSON string. On each bind the JSON is parsed with Gson into a FilterOption. That
 * option supplies the notice text and the filter type sent when the notice is tapped. Cancelling
 * clears the filter JSON on the shared TrackComponent helper. Rows match when their JSON strings
 * are equal and are never reported as changed, since the string is the whole content.
 */
package belmevo.app.ui.track.page.trackmain.binding.itemBinding

import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import belmevo.app.fundamental.Tools.pair.DataPair
import belmevo.app.resource.ProviderNames
import belmevo.app.resource.keys.AppTrackPTrackMainKeys
import belmevo.app.resource.keys.ResourceKeys
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.databinding.ItemTrackMainFilterBinding
import belmevo.app.ui.track.model.filter.FilterOption
import belmevo.app.ui.track.page.trackmain.viewmodel.TrackMainViewModel
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.binding.list.diff.DiffCallback

class TrackMainNoticeBinder : ViewModelBinding<DataPair<TrackMainViewModel, String>, ItemTrackMainFilterBinding>(), DiffCallback<DataPair<TrackMainViewModel, String>> {
    private fun onNoticeClick(v: View) {
        //取消过滤条件
        TrackComponent.getInstance().trackNoFilterHelper.setFilterJson(null)
    }

    private fun onDetailClick(mainViewModel: TrackMainViewModel, filterOption: FilterOption?, v: View) {
        // A null option or null filter type sends 0 as the argument to destination 20008.
        mainViewModel.navigationEvent.navigate(20008, filterOption?.filterType ?: 0)
    }

    override fun areItemsTheSame(a: DataPair<TrackMainViewModel, String>, b: DataPair<TrackMainViewModel, String>): Boolean {
        // TextUtils.equals also treats two null strings as equal.
        return TextUtils.equals(a.second(), b.second())
    }

    private fun buildTipText(filterOption: FilterOption?): String? {
        // Without a filter type there is no tip text, and null is returned.
        val field = filterOption?.filterType ?: return null
        val fieldKeys = ProviderNames.provider().getResourceFile(ResourceKeys::class.java)
        // The type is looked up as a string key in mainDescription. If globalKeys has a field for
        // the same key, its text fills the "{0}" placeholder. For example, a description "Shipped
        // by {0}" and a global text "Post" give "Shipped by Post". Otherwise the description is
        // used unchanged.
        val fieldName = ResourceKeys.mainDescription.getTextForKey(field.toString())?.let { fieldName ->
            if (
                fieldKeys.hasField(field.toString(), ResourceKeys.globalKeys.key)
            ) {
                ResourceKeys.globalKeys.getTextForKey(field.toString())?.let { providerName ->
                    fieldName.replace("{0}", providerName)
                } ?: fieldName
            } else {
                fieldName
            }
        }
        // The tip is the listFieldFilter label, " : ", then the resolved description.
        return "${AppTrackPTrackMainKeys.listFieldFilter.text} : $fieldName"
    }

    override fun bind(binder: Binder, item: DataPair<TrackMainViewModel, String>, vb: ItemTrackMainFilterBinding) {
        val viewModel = item.first()
        val data = item.second()

        // A null JSON string gives a null option, which both buildTipText and onDetailClick
        // accept.
        val filterOption = Gson().fromJson<FilterOption>(data, FilterOption::class.java)

        vb.notice.setCancelText(AppTrackPTrackMainKeys.actionCancel.text)

        vb.notice.setOnCancelClick { onNoticeClick(it) }
        vb.notice.setFilterText(buildTipText(filterOption))
        vb.notice.setOnFilterClick { onDetailClick(viewModel, filterOption, it) }
    }

    override fun areContentsTheSame(a: DataPair<TrackMainViewModel, String>, b: DataPair<TrackMainViewModel, String>) = true

}
