package belmevo.app.ui.track.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemTrackSearchSmallTrackNoBinding extends ViewDataBinding {
    public ItemTrackSearchSmallTrackNoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
