/*
 * Has one method, so a lambda or a method reference can supply it.
 */
package belmevo.app.fundamental.Tools;

/** Narrows a Realm query result, as a caller of a store's query method gives it. */
public interface RealmQueryTransform<I, O> {
    O call(I input);
}
