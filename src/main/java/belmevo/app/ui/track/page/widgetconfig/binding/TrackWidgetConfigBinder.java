/*
 * Builds the widget-config screen inside the base activity layout. It puts a titled toolbar with
 * no navigation icon into the toolbar slot and a recycler view into the content slot. The list is
 * rebound each time the view model's active tracks change, and each row carries the view model
 * paired with its track so `TrackItemBinder` can reach both. When the list of tracks is empty, no
 * rows are shown and navigation code 20002 is sent instead.
 */
package belmevo.app.ui.track.page.widgetconfig.binding;

import androidx.recyclerview.widget.LinearLayoutManager;

import belmevo.app.fundamental.Tools.CollectionTools;
import belmevo.app.fundamental.Tools.pair.DataPair;
import belmevo.app.resource.keys.WidgetConfigStrings;
import belmevo.app.ui.track.R;
import belmevo.app.ui.track.page.widgetconfig.binding.item.TrackItemBinder;
import belmevo.app.ui.track.page.widgetconfig.viewmodel.TrackWidgetConfigViewModel;
import belmevo.app.uikit.binding.Binder;
import belmevo.app.uikit.binding.ViewModelBinding;
import belmevo.app.uikit.binding.list.BinderItem;
import belmevo.app.uikit.binding.list.BinderItemList;
import belmevo.app.uikit.databinding.ActivityBaseBinding;
import belmevo.app.uikit.databinding.ViewCommonRecyclerviewBinding;
import belmevo.app.uikit.databinding.AppbarCommonOutlineBinding;
import belmevo.app.uikit.databinding.utils.BindingUtils;
import belmevo.app.uikit.widget.recycler.RecyclerBinderKt;

public class TrackWidgetConfigBinder extends ViewModelBinding<TrackWidgetConfigViewModel, ActivityBaseBinding> {
    @Override
    protected void bind(Binder binder, TrackWidgetConfigViewModel viewModel, ActivityBaseBinding contentBinding) {
        //Toolbar相关绑定
        AppbarCommonOutlineBinding toolbarBinding = (AppbarCommonOutlineBinding) BindingUtils.inflate(contentBinding.toolbar, R.layout.appbar_common_outline);
        // Clearing the icon leaves no back arrow, so the screen closes only through the navigation
        // codes.
        toolbarBinding.toolbar.setNavigationIcon(null);
        toolbarBinding.setTitle(WidgetConfigStrings.title.getText());

        //可滚动内容
        ViewCommonRecyclerviewBinding listBinding = (ViewCommonRecyclerviewBinding) BindingUtils.inflate(contentBinding.content, R.layout.view_common_recyclerview);

        BinderItemList itemList = new BinderItemList();
        // The same layout id registers the row binder and tags every item below, so the two must
        // match for rows to find their binder.
        itemList.register(R.layout.item_widget_track, new TrackItemBinder());
        //绑定列表
        RecyclerBinderKt.binder(listBinding.recyclerView, itemList, new LinearLayoutManager(contentBinding.getRoot().getContext()));
        //运单绑定
        binder.observe(viewModel.activeModels, models -> {
            // With a null value nothing is submitted and the current rows stay as they are; every
            // branch returns no child binders.
            if (models == null) {
                return new Binder[0];
            }
            // An empty list leaves the recycler untouched and hands off to the navigator, which
            // opens the app link, redraws the widget and finishes.
            if (models.isEmpty()) {
                //没有可用运单的情况，直接返回
                viewModel.navigationEvent.navigate(20002);
                return new Binder[0];
            }
            //设置ViewModel
            itemList.submitItems(CollectionTools.map(models, model -> new BinderItem(R.layout.item_widget_track, DataPair.of(viewModel, model))));
            return new Binder[0];
        });
    }
}
