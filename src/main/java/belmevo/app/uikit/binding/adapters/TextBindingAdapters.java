/*
 * Static setter that puts a bound string on a TextView, passing null straight to setText.
 */
package belmevo.app.uikit.binding.adapters;

import android.widget.TextView;

public final class TextBindingAdapters {
    private TextBindingAdapters() {
    }

    public static void bindText(TextView view, String text) {
        view.setText(text);
    }
}
