// Stand-in for androidx.databinding.adapters.TextViewBindingAdapter (data-binding runtime, not served by any registry).
package androidx.databinding.adapters;

import android.widget.TextView;

public class TextViewBindingAdapter {
    /** Sets the text unless it is already the same, so the cursor and spans stay. */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        // A Spanned text with the same characters but other spans is skipped here; the library
        // compares Spanned text with equals and sets it when the spans differ.
        if (text != null && text.toString().contentEquals(oldText)) {
            return;
        }
        view.setText(text);
    }
}
