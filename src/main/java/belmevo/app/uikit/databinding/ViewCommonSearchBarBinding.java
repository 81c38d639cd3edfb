/*
 * Binds a search bar and exposes its input as a nested edit-text binding built over the view with
 * id searchInput.
 */
package belmevo.app.uikit.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.R;

public class ViewCommonSearchBarBinding extends ViewDataBinding {
    public final YqEditTextBinding searchInput;

    public ViewCommonSearchBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Built with new instead of DataBindingUtil; YqEditTextBinding casts its root, so
        // searchInput must be an EditText.
        searchInput = new YqEditTextBinding(bindingComponent, root.findViewById(R.id.searchInput));
        setRootTag(root);
    }
}
