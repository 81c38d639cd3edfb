/*
 * Lists the OrderTypes keys, parsed to Int, by their names. A tap returns the picked key as the
 * int extra pt with RESULT_OK, then finishes the activity.
 */
package belmevo.app.ui.track.typeselect

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.ListFragment
import belmevo.app.resource.ProviderNames
import belmevo.app.resource.keys.OrderTypes

/**
 * Picks a shipment detail's type from OrderTypes; a pick answers RESULT_OK with "pt".
 */
class TypeSelectFragment : ListFragment() {
    /**
     * Every key must parse as an integer; the list keeps orderedKeys' order, and the adapter's
     * positions rely on that order.
     */
    private val types by lazy { ProviderNames.provider().getResourceFile(OrderTypes::class.java).orderedKeys.map { it.toInt() } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
            types.map { OrderTypes.name.getTextForKey(it.toString()) })
    }

    override fun onListItemClick(l: ListView, v: View, position: Int, id: Long) {
        // The result is set before finish, so the activity closes carrying it.
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("pt", types[position]))
        requireActivity().finish()
    }
}
