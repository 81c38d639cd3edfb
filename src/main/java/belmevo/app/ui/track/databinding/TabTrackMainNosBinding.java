package belmevo.app.ui.track.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The archived numbers' tab, laid out as the active one.
 */
public class TabTrackMainNosBinding extends TabTrackMainBinding {
    public TabTrackMainNosBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
