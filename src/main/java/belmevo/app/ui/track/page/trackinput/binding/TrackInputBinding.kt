/*
 * Fills the base layout with the add page and wires it to the view model. The input area is
 * rebuilt on every mode change: multi-line shows only the number box, while single-line adds the
 * note and tag. Each rebuild gets a fresh Binder, so the new views' observers are separate from
 * the page's. Buttons call view model methods or send navigation codes.
 */
package belmevo.app.ui.track.page.trackinput.binding

import android.text.InputType
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.ObservableField
import belmevo.app.commonbusinesslayer.data.repository.CarrierRepository
import belmevo.app.resource.keys.AppTrackPTrackMainKeys
import belmevo.app.resource.keys.TrackInputTexts
import belmevo.app.resource.keys.TrackTags
import belmevo.app.ui.track.R
import belmevo.app.ui.track.databinding.PageTrackInputBinding
import belmevo.app.ui.track.databinding.ViewTrackInputBatchBinding
import belmevo.app.ui.track.databinding.ViewTrackInputSingleBinding
import belmevo.app.ui.track.page.trackinput.TrackInputViewModel
import belmevo.app.uikit.IdResources
import belmevo.app.uikit.binding.Binder
import belmevo.app.uikit.binding.ViewModelBinding
import belmevo.app.uikit.databinding.ActivityBaseBinding
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding
import belmevo.app.uikit.databinding.utils.BindingUtils
import belmevo.app.uikit.widget.toolbar.ToolbarExt

/**
 * The add page: a toolbar (back, scan), the box for one number with its note and tag or for several
 * numbers one a line, the clean-up and keyboard buttons, the carrier and the add button.
 */
class TrackInputBinding : ViewModelBinding<TrackInputViewModel, ActivityBaseBinding>() {
    override fun bind(binder: Binder, vm: TrackInputViewModel, vb: ActivityBaseBinding) {
        (BindingUtils.inflate(vb.toolbar, IdResources.appbarCommonOutline) as AppbarCommonOutlineBinding).run {
            setTitle(TrackInputTexts.title.text)
            setNavigationClick { vm.navigationEvent.navigate(1) }
            // The scan action sends 20001, which the add page's navigator maps to the barcode
            // scanner.
            ToolbarExt.setActions(toolbar, ToolbarExt.createAction("f01b", AppTrackPTrackMainKeys.menuScan.text, false) {
                vm.navigationEvent.navigate(20001)
            })
        }
        val page = BindingUtils.inflate(vb.content, R.layout.page_track_input) as PageTrackInputBinding
        page.multiLine.text = TrackInputTexts.multiLine.text
        page.multiLine.setOnClickListener {
            // Leaving multi-line mode is confirmed first (20002); until then the switch stays on.
            if (vm.getMultiLineMode().get() == true) {
                // The click has already unchecked the switch, so it is set back on here.
                page.multiLine.isChecked = true
                vm.navigationEvent.navigate(20002)
            } else {
                // Entering multi-line mode needs no confirmation.
                vm.getMultiLineMode().set(true)
            }
        }
        binder.observe(vm.getMultiLineMode()) { multiLine ->
            page.multiLine.isChecked = multiLine == true
            // The old input views are removed before the new layout is inflated, so only one
            // mode's views ever exist.
            page.inputContainer.removeAllViews()
            // Unlike the other observers, this one returns the Binder made for the new views.
            arrayOf(if (multiLine == true) {
                // Both layouts bind the same input text field, so typed text carries across a mode
                // change.
                bindInput(vm, (BindingUtils.inflate(page.inputContainer, R.layout.view_track_input_batch) as ViewTrackInputBatchBinding).input)
            } else {
                val single = BindingUtils.inflate(page.inputContainer, R.layout.view_track_input_single) as ViewTrackInputSingleBinding
                single.note.hint = TrackInputTexts.note.text
                single.tagButton.setOnClickListener { vm.navigationEvent.navigate(10004) }
                bindInput(vm, single.input).also { b ->
                    bindText(b, single.note, vm.getTrackNoAlias())
                    b.observe(vm.getTagType()) { tag ->
                        single.tagButton.text = tag?.let { TrackTags.name.getTextForKey(it.toString()) } ?: TrackInputTexts.tag.text
                        emptyArray()
                    }
                }
            })
        }
        page.filterButton.text = TrackInputTexts.filter.text
        page.filterButton.setOnClickListener { vm.filterInput() }
        page.lettersButton.text = TrackInputTexts.letters.text
        // The letter and digit buttons change the keyboard only through the character event that
        // bindInput observes, 1 for letters and 2 for digits.
        page.lettersButton.setOnClickListener { vm.onCharacterTypeSelected(TrackInputViewModel.CharacterType.LETTER) }
        page.digitsButton.text = TrackInputTexts.digits.text
        page.digitsButton.setOnClickListener { vm.onCharacterTypeSelected(TrackInputViewModel.CharacterType.NUMBER) }
        // The current carrier id goes with 10002, possibly null, and the navigator hands it to the
        // carrier dialog.
        page.carrierButton.setOnClickListener { vm.navigationEvent.navigate(10002, vm.getCarrierId().get()) }
        binder.observe(vm.getCarrierId()) { id ->
            page.carrierButton.text = CarrierRepository.getName(id ?: 0) ?: TrackInputTexts.autoCarrier.text
            emptyArray()
        }
        page.submitButton.text = AppTrackPTrackMainKeys.actionAdd.text
        page.submitButton.setOnClickListener { vm.searchTrackNos() }
    }

    /** The number box: its text, and the keyboard the letter and digit buttons choose. */
    private fun bindInput(vm: TrackInputViewModel, input: EditText): Binder = Binder().also { b ->
        input.hint = TrackInputTexts.hint.text
        bindText(b, input, vm.getInputText())
        b.observe(vm.getCharacterEvent()) { type ->
            when (type) {
                1 -> input.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                2 -> input.setRawInputType(InputType.TYPE_CLASS_NUMBER)
            }
            emptyArray()
        }
    }

    private fun bindText(binder: Binder, edit: EditText, field: ObservableField<String>) {
        // Both directions compare before writing, so a field change does not echo back through
        // setText and reset the cursor.
        edit.doAfterTextChanged { if (it.toString() != field.get()) field.set(it.toString()) }
        binder.observe(field) { text ->
            if (text.orEmpty() != edit.text.toString()) edit.setText(text)
            emptyArray()
        }
    }
}
