/*
 * Diff callback that answers true to both the identity check and the content check for any pair of
 * items, so a list diff using it sees every position as unchanged.
 */
package belmevo.app.ui.cooperate.module.petal.binding;

import belmevo.app.uikit.model.item.DefaultItem;
import belmevo.app.uikit.binding.list.diff.DiffCallback;

final class AlwaysSameItemCallback extends DefaultItem implements DiffCallback<Object> {
    public AlwaysSameItemCallback() {
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        return true;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return true;
    }
}
