/*
 * Maps this module's layouts to binding classes. getDataBinder picks a binding by layout id, and
 * getLayoutId turns a layout tag back into its id. A null or zero result means the id or tag is
 * not this module's, so the merged mapper can ask its other mappers.
 */
package belmevo.app;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.databinding.ItemWidgetTrackBinding;
import belmevo.app.main.ListItemAltBinding;
import belmevo.app.main.MainPageBindingImpl;

/**
 * The app module's layouts: the main page, the items of its bottom bar and the widget configuration's rows.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.page_yq_main) {
            return new MainPageBindingImpl(bindingComponent, view);
        }
        // Any of the four bottom bar item layouts gets the same binding class, ListItemAltBinding.
        if (layoutId == R.layout.item_yq_main_bottom_nav_common || layoutId == R.layout.item_yq_main_bottom_nav_track
                || layoutId == R.layout.item_yq_main_bottom_nav_deals || layoutId == R.layout.item_yq_main_bottom_nav_ship) {
            return new ListItemAltBinding(bindingComponent, view);
        }
        if (layoutId == R.layout.item_widget_track) {
            return new ItemWidgetTrackBinding(bindingComponent, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout here is bound from several root views: this always returns null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/page_yq_main_0".equals(tag)) {
            return R.layout.page_yq_main;
        }
        // Only the main page and the common bottom bar item map from tags. Any other tag gives 0,
        // including the tags of the other item layouts and the widget row.
        return "layout/item_yq_main_bottom_nav_common_0".equals(tag) ? R.layout.item_yq_main_bottom_nav_common : 0;
    }
}
