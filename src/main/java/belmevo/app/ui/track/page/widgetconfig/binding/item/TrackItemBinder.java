/*
 * Binds one row per stored model, paired with the config view model so the row can reach it
 * without any other reference; the text shows the display form of the number.
 */
package belmevo.app.ui.track.page.widgetconfig.binding.item;

import belmevo.app.databinding.ItemWidgetTrackBinding;
import belmevo.app.fundamental.Tools.pair.DataPair;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.display.TrackDisplayHelper;
import belmevo.app.ui.track.page.widgetconfig.viewmodel.TrackWidgetConfigViewModel;
import belmevo.app.uikit.binding.Binder;
import belmevo.app.uikit.binding.ViewModelBinding;

/**
 * One number of the widget's configuration list; a tap picks it.
 */
public class TrackItemBinder extends ViewModelBinding<DataPair<TrackWidgetConfigViewModel, TrackingDALModel>, ItemWidgetTrackBinding> {
    @Override
    protected void bind(Binder binder, DataPair<TrackWidgetConfigViewModel, TrackingDALModel> item, ItemWidgetTrackBinding vb) {
        vb.trackNo.setText(TrackDisplayHelper.getDisplayTrackNo(item.second()));
        // The tap hands this row's model to select, which saves it and then navigates.
        vb.trackNo.setOnClickListener(v -> item.first().select(item.second()));
    }
}
