/*
 * Hosts the track picker for a one-track widget. It inflates the base layout and lets
 * `TrackWidgetConfigBinder` fill the toolbar and list from the view model. It also attaches
 * `WidgetConfigNavigator` to the view model's navigation event, which is what ends the screen.
 */
package belmevo.app.ui.track.page.widgetconfig;

import android.view.View;

import belmevo.app.ui.track.page.widgetconfig.binding.TrackWidgetConfigBinder;
import belmevo.app.ui.track.page.widgetconfig.binding.WidgetConfigNavigator;
import belmevo.app.ui.track.page.widgetconfig.viewmodel.TrackWidgetConfigViewModel;
import belmevo.app.uikit.databinding.ActivityBaseBinding;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

/**
 * 用于配置widget的运单选择activity
 */
public class OneTrackWidgetConfig extends MVVMActivity<TrackWidgetConfigViewModel> {

    @Override
    protected View createContentView(TrackWidgetConfigViewModel viewModel) {
        ActivityBaseBinding contentBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        // The binder and the navigator both share the same view model, so list events and
        // navigation codes flow through one object.
        new TrackWidgetConfigBinder().bind(viewModel, contentBinding);
        new WidgetConfigNavigator(this, viewModel.navigationEvent);
        return contentBinding.getRoot();
    }

    @Override
    protected TrackWidgetConfigViewModel createViewModel() {
        return new TrackWidgetConfigViewModel();
    }


}
