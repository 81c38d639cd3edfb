/*
 * Static helpers that map bound values onto a view's selected state and visibility.
 */
package belmevo.app.uikit.binding.adapters;

import android.view.View;

/**
 * View attributes the binding classes set.
 */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    public static void bindSelected(View view, boolean selected) {
        view.setSelected(selected);
    }

    /**
     * gone wins over invisible; neither set shows the view.
     */
    public static void bindVisibility(View view, Boolean invisible, Boolean gone) {
        // Null counts as false for both flags. For example, invisible=true with gone=null gives
        // INVISIBLE, and gone=true gives GONE whatever invisible is.
        view.setVisibility(Boolean.TRUE.equals(gone) ? View.GONE : Boolean.TRUE.equals(invisible) ? View.INVISIBLE : View.VISIBLE);
    }
}
