/*
 * Fills the base layout with the edit-memo views and ties each one to a view model field in both
 * directions. Tag and type buttons send navigation codes, the toolbar's back calls onSubmit like
 * the hardware back key, and the save button calls save. The detail block's visibility follows
 * vm.detail.
 */
package belmevo.app.ui.track.page.editmemo.binding

import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ObservableField
import belmevo.app.resource.keys.AppTrackPTrackMainKeys
import belmevo.app.resource.keys.OrderTypes
import belmevo.app.resource.keys.TrackEditMemoTexts
import belmevo.app.resource.keys.TrackInputTexts
import belmevo.app.resource.keys.TrackTags
import belmevo.app.ui.track.R
import belmevo.app.ui.track.databinding.PageTrackEditMemoBinding
import belmevo.app.ui.track.databinding.ViewCommonEditMemoBinding
import belmevo.app.ui.track.page.editmemo.viewmodel.TrackEditMemoViewModel
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding
import belmevo.app.uikit.databinding.utils.BindingUtils

/**
 * The edit-memo page: a toolbar (back), the note and tag, the shipment detail once it has loaded
 * (name, alias, date, type) and the save button.
 */
class TrackEditMemoBinding : ViewModelBinding<TrackEditMemoViewModel, ActivityBaseBinding>() {
    override fun bind(binder: Binder, vm: TrackEditMemoViewModel, vb: ActivityBaseBinding) {
        (BindingUtils.inflate(vb.toolbar, IdResources.appbarCommonOutline) as AppbarCommonOutlineBinding).run {
            setTitle(AppTrackPTrackMainKeys.menuEditMemo.text)
            // This is the same call the activity makes on the back key.
            setNavigationClick { vm.onSubmit() }
        }
        val page = BindingUtils.inflate(vb.content, R.layout.page_track_edit_memo) as PageTrackEditMemoBinding
        // The note and tag views come from a separate layout inflated into the page's memo
        // container.
        val memo = BindingUtils.inflate(page.memoContainer, R.layout.view_common_edit_memo) as ViewCommonEditMemoBinding
        memo.note.hint = TrackInputTexts.note.text
        bindText(binder, memo.note, vm.trackNoAlias)
        memo.tagButton.setOnClickListener { vm.navigationEvent.navigate(10004) }
        binder.observe(vm.tagType) { tag ->
            memo.tagButton.text = tag?.let { TrackTags.name.getTextForKey(it.toString()) } ?: TrackInputTexts.tag.text
            emptyArray()
        }
        binder.observe(vm.detail) { detail ->
            page.detailGroup.visibility = if (detail == null) View.GONE else View.VISIBLE
            emptyArray()
        }
        page.detailName.hint = TrackEditMemoTexts.name.text
        bindText(binder, page.detailName, vm.detailName)
        page.detailAlias.hint = TrackEditMemoTexts.alias.text
        bindText(binder, page.detailAlias, vm.detailAlias)
        page.detailDate.hint = TrackEditMemoTexts.date.text
        // The date box edits detailCode.
        bindText(binder, page.detailDate, vm.detailCode)
        page.typeButton.setOnClickListener { vm.navigationEvent.navigate(20001) }
        binder.observe(vm.detailType) { type ->
            page.typeButton.text = type?.let { OrderTypes.name.getTextForKey(it.toString()) } ?: TrackEditMemoTexts.type.text
            emptyArray()
        }
        page.saveButton.text = TrackEditMemoTexts.save.text
        // Save calls save, while back and the toolbar call onSubmit.
        page.saveButton.setOnClickListener { vm.save() }
    }

    private fun bindText(binder: Binder, edit: EditText, field: ObservableField<String>) {
        // Both directions compare before writing, so a field change does not echo back through
        // setText, which would reset the cursor and retrigger the listener.
        edit.doAfterTextChanged { if (it.toString() != field.get()) field.set(it.toString()) }
        binder.observe(field) { text ->
            if (text.orEmpty() != edit.text.toString()) edit.setText(text)
            emptyArray()
        }
    }
}
