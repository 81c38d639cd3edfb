/*
 * Fills three spinners from the values found in the stored numbers, each led by an "any" entry. On
 * OK it maps each selected position back to its value and saves a type-4 FilterOption as JSON in
 * the track preferences. The result carries no data: the filter travels only through the
 * preferences.
 */
package belmevo.app.ui.track.page.trackfilter

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import belmevo.app.commonbusinesslayer.data.repository.CarrierRepository
import belmevo.app.resource.PackageStateStyle
import belmevo.app.resource.keys.DialogStrings
import belmevo.app.resource.keys.FilterKeys
import belmevo.app.ui.track.component.TrackComponent
import belmevo.app.ui.track.databinding.PageTrackAdvancedFilterBinding
import belmevo.app.ui.track.model.filter.FilterOption

/**
 * The track list's advanced filter (20009): a tag, a state and a carrier, each chosen among the
 * stored numbers' or left at "any". OK stores the filter (type 4) where the track page reads it
 * and returns RESULT_OK.
 */
class TrackAdvancedFilterActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = FilterKeys.title.text
        val vb = PageTrackAdvancedFilterBinding.inflate(layoutInflater)
        val uiState = TrackComponent.getInstance().trackPreferences
        val models = TrackComponent.getInstance().trackingStore.queryAll()
        // Tags are labelled by their key as text, not by a tag name.
        val tags = choices(vb.tagSpinner, FilterKeys.anyTag.text, models.mapNotNull { it.tagType }) { it.toString() }
        val states = choices(vb.stateSpinner, FilterKeys.anyState.text, models.mapNotNull { it.packageState }) {
            PackageStateStyle.getStateLabel(PackageStateStyle.getStateKey(it))
        }
        // Both carriers of each number are offered, and 0 is dropped so it never becomes a choice.
        val carriers = choices(vb.carrierSpinner, FilterKeys.anyCarrier.text,
            models.flatMap { listOf(it.firstCarrier, it.secondCarrier) }.filter { it != 0 }) { CarrierRepository.getName(it) }
        vb.okButton.text = DialogStrings.positiveButton.text
        vb.okButton.setOnClickListener {
            // Each spinner position indexes the list returned by choices, which has the adapter's
            // order, so position 0 stores null, meaning any.
            uiState.setTrackFilterJson(Gson().toJson(FilterOption(4, tags[vb.tagSpinner.selectedItemPosition],
                states[vb.stateSpinner.selectedItemPosition], carriers[vb.carrierSpinner.selectedItemPosition])))
            setResult(RESULT_OK)
            finish()
        }
        setContentView(vb.root)
    }

    /** Offers "any" and each distinct value by its name; returns the values in that order, null for "any". */
    private fun choices(spinner: Spinner, any: String, values: List<Int>, name: (Int) -> String?): List<Int?> {
        // Values [5, 2, 5] give [null, 2, 5]; picking the third entry stores 5.
        val choices = listOf<Int?>(null) + values.distinct().sorted()
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, choices.map { if (it == null) any else name(it) })
        return choices
    }
}
