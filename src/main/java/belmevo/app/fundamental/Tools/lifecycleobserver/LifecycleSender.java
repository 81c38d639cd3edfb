/*
 * Calls each observer of its own observable with the same value, in registration order, on the
 * caller's thread.
 */
package belmevo.app.fundamental.Tools.lifecycleobserver;

/**
 * Sends values to the observers of its observable.
 */
public class LifecycleSender<T> {
    public final LifecycleObservable<T> observable = new LifecycleObservable<>();

    public void send(T value) {
        for (LifecycleObservable.Observer<T> observer : observable.observers) {
            observer.call(value);
        }
    }
}
