/*
 * An ObservableField whose set notifies even for the value it already holds, where the base class
 * stays silent.
 */
package belmevo.app.fundamental.Tools;

import androidx.databinding.ObservableField;

/**
 * A UI event: every set reaches the observers, also when the value equals the last one.
 */
public class SingleUIEvent<T> extends ObservableField<T> {
    public SingleUIEvent() {
    }

    public SingleUIEvent(T value) {
        super(value);
    }

    @Override
    public void set(T value) {
        // For the same instance the base set would skip notifying, so notify directly.
        if (value == get()) {
            notifyChange();
        } else {
            super.set(value);
        }
    }
}
