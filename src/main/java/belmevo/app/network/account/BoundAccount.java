/*
 * Holds the platform type of a bound identity, exposed only through a getter.
 */
package belmevo.app.network.account;

/** A third-party identity bound to the account: its platform. */
public class BoundAccount {
    private int platformType;

    public int getPlatformType() {
        return platformType;
    }
}
