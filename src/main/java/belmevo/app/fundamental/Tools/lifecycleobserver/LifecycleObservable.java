/*
 * Keeps the observers in a list that LifecycleSender reads directly. subscribe adds an observer
 * for good, while register ties it to an owner's lifecycle through a Subscription that removes it
 * on destroy. The list is copy-on-write, so a removal during a send leaves that send's loop
 * unaffected.
 */
package belmevo.app.fundamental.Tools.lifecycleobserver;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Values sent by a LifecycleSender; each observer hears them until its owner is destroyed.
 */
public class LifecycleObservable<T> {
    public interface Observer<T> {
        void call(T value);
    }

    /** One observer's registration, dropped when its owner is destroyed. */
    public static final class Subscription implements LifecycleEventObserver {
        private final List<?> observers;
        private final Object observer;

        Subscription(List<?> observers, Object observer) {
            this.observers = observers;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // remove drops only the first occurrence, so an observer registered twice keeps
                // one registration.
                observers.remove(observer);
                source.getLifecycle().removeObserver(this);
            }
        }
    }

    /**
     * Package-private so that LifecycleSender, in the same package, can iterate it.
     */
    final List<Observer<T>> observers = new CopyOnWriteArrayList<>();

    /** Hears every value for as long as the observable lives. */
    public void subscribe(Observer<T> observer) {
        observers.add(observer);
    }

    public Subscription register(LifecycleOwner owner, Observer<T> observer) {
        observers.add(observer);
        Subscription subscription = new Subscription(observers, observer);
        owner.getLifecycle().addObserver(subscription);
        return subscription;
    }
}
