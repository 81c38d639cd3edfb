/*
 * A single constant: observers learn that something changed, never what.
 */
package belmevo.app.fundamental.Tools.realm;

/** What a store's observable sends: only that the store changed. */
public enum LifecycleSignal {
    CHANGED
}
