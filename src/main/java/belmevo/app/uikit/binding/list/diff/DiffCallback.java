/*
 * Equality checks that BinderItemList hands to DiffUtil, called with the old and new item values
 * of one id.
 */
package belmevo.app.uikit.binding.list.diff;

/**
 * Implemented by an item binding whose rows BinderItemList should diff: the same item keeps its
 * row, and unchanged content is not bound again.
 */
public interface DiffCallback<T> {
    boolean areItemsTheSame(T oldItem, T newItem);

    boolean areContentsTheSame(T oldItem, T newItem);
}
