// Stand-in for androidx.databinding.ObservableArrayList (data-binding runtime, not served by any registry).
package androidx.databinding;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An ArrayList that tells its callbacks of each change.
 */
public class ObservableArrayList<T> extends ArrayList<T> implements ObservableList<T> {
    private final ArrayList<ObservableList.OnListChangedCallback> mListeners = new ArrayList<>();

    @Override
    public void addOnListChangedCallback(ObservableList.OnListChangedCallback<? extends ObservableList<T>> listener) {
        // A callback added twice is kept twice and called twice here, and null is accepted; the
        // library's callback registry keeps one copy and rejects null.
        mListeners.add(listener);
    }

    @Override
    public void removeOnListChangedCallback(ObservableList.OnListChangedCallback<? extends ObservableList<T>> listener) {
        mListeners.remove(listener);
    }

    @Override
    public boolean add(T object) {
        super.add(object);
        notifyInserted(size() - 1, 1);
        return true;
    }

    @Override
    public void add(int index, T object) {
        super.add(index, object);
        notifyInserted(index, 1);
    }

    /**
     * Only the appending form is overridden: addAll at an index and removeRange go straight to
     * ArrayList and tell no callback, while the library's ObservableArrayList reports both.
     */
    @Override
    public boolean addAll(Collection<? extends T> collection) {
        int start = size();
        boolean added = super.addAll(collection);
        if (added) {
            notifyInserted(start, size() - start);
        }
        return added;
    }

    @Override
    public void clear() {
        int count = size();
        super.clear();
        if (count != 0) {
            for (ObservableList.OnListChangedCallback listener : new ArrayList<>(mListeners)) {
                listener.onItemRangeRemoved(this, 0, count);
            }
        }
    }

    @Override
    public T remove(int index) {
        T value = super.remove(index);
        for (ObservableList.OnListChangedCallback listener : new ArrayList<>(mListeners)) {
            listener.onItemRangeRemoved(this, index, 1);
        }
        return value;
    }

    @Override
    public boolean remove(Object object) {
        int index = indexOf(object);
        if (index < 0) {
            return false;
        }
        remove(index);
        return true;
    }

    @Override
    public T set(int index, T object) {
        T value = super.set(index, object);
        for (ObservableList.OnListChangedCallback listener : new ArrayList<>(mListeners)) {
            listener.onItemRangeChanged(this, index, 1);
        }
        return value;
    }

    private void notifyInserted(int start, int count) {
        for (ObservableList.OnListChangedCallback listener : new ArrayList<>(mListeners)) {
            listener.onItemRangeInserted(this, start, count);
        }
    }
}
