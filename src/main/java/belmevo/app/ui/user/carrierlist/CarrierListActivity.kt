/*
 * Shows the carrier names in a ListView built in code, using the platform's one-line list item,
 * with the title taken from the user-centre text keys.
 */
package belmevo.app.ui.user.carrierlist

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import belmevo.app.commonbusinesslayer.data.repository.CarrierRepository
import belmevo.app.resource.keys.AppUserCenterPMainKeys
import belmevo.app.uikit.activityandfragment.YQActivity

/**
 * The carrier list (belmevo://carrierlist, the user centre's 20004): the carriers the app knows.
 */
class CarrierListActivity : YQActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = AppUserCenterPMainKeys.carrierList.text
        setContentView(ListView(this).apply {
            // Only the map's values are listed, in the map's iteration order. The keys are
            // dropped, so a row position can't be traced back to a carrier key here.
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, CarrierRepository.getNames().values.toList())
        })
    }
}
