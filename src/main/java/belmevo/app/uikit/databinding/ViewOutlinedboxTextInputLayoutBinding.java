/*
 * Keeps an edit text and an ObservableField<String> in step in both directions. Typing flows out
 * through a TextWatcher into value; changes to value flow back in through the field registration
 * and onFieldChange. setValue is the only way to attach a field and may replace it at any time.
 * The countdown view is exposed only for callers to drive.
 */
package belmevo.app.uikit.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import belmevo.app.uikit.R;
import belmevo.app.uikit.widget.CountDownView;

/**
 * An input box: its text is bound both ways to value; countDownView shows once started or reset.
 */
public class ViewOutlinedboxTextInputLayoutBinding extends ViewDataBinding {
    public final EditText editTextView;
    public final CountDownView countDownView;
    private ObservableField<String> value;

    public ViewOutlinedboxTextInputLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // One observed field slot, id 0, which setValue fills with value.
        super(bindingComponent, root, 1);
        editTextView = root.findViewById(R.id.editTextView);
        countDownView = root.findViewById(R.id.countDownView);
        // The watcher is added once, here, and reads the current value on every change, so
        // replacing value later needs no new listener.
        editTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Until setValue supplies a field, typing changes only the edit text.
                if (value != null) {
                    value.set(s.toString());
                }
            }
        });
        setRootTag(root);
    }

    public void setHint(String hint) {
        editTextView.setHint(hint);
    }

    public void setValue(ObservableField<String> value) {
        this.value = value;
        // Moves slot 0's listener from the old field to the new one; null just drops the listener.
        updateRegistration(0, value);
        // Shows the new field's current text at once instead of waiting for its next change.
        TextViewBindingAdapter.setText(editTextView, value == null ? null : value.get());
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs for every change to value, including the one the watcher itself makes; setText
        // returns early when the text already matches, which stops a loop. Typing "ab" sets value
        // to "ab", and this call then finds "ab" already shown and leaves the cursor alone.
        TextViewBindingAdapter.setText(editTextView, value.get());
        // False asks for no rebind, since the text was already pushed above.
        return false;
    }
}
