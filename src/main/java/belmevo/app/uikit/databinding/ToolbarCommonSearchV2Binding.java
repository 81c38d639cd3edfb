/*
 * Binds the search toolbar and keeps its text field in step with a YQObservableString both ways.
 * Setting the query updates the field, and each edit writes the query back. The nested search bar
 * binding is built over the searchBar view found in the root.
 */
package belmevo.app.uikit.databinding;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import belmevo.app.uikit.R;
import belmevo.app.uikit.databinding.observable.YQObservableString;

/**
 * A search toolbar: a back button and the search field.
 */
public class ToolbarCommonSearchV2Binding extends ViewDataBinding {
    public final ViewCommonSearchBarBinding searchBar;
    private final View back;

    public ToolbarCommonSearchV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        searchBar = new ViewCommonSearchBarBinding(bindingComponent, root.findViewById(R.id.searchBar));
        back = root.findViewById(R.id.back);
        setRootTag(root);
    }

    public void setOnBackClick(View.OnClickListener onBackClick) {
        back.setOnClickListener(onBackClick);
    }

    /**
     * The search field shows query, and what is typed goes to query.
     */
    public void setQuery(final YQObservableString query) {
        final EditText editText = searchBar.searchInput.editText;
        // The field shows the current value first, so it is correct before any change arrives.
        editText.setText(query.get());
        query.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Skips setText when the field already holds the query; otherwise each keystroke
                // would come back through query and setText, moving the cursor to the start.
                if (!TextUtils.equals(query.get(), editText.getText())) {
                    editText.setText(query.get());
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText from the callback above, so the query
                // always ends up matching the field.
                query.set(s.toString());
            }
        });
    }
}
