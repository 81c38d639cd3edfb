/*
 * Read-only: id and address have getters only and stay null until filled.
 */
package belmevo.app.data.api.user.model;

/** A tracked email. */
public class EmailItem {
    private String id;
    private String address;

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }
}
