/*
 * An immutable value whose fields are all public and final, set once by the constructor. The
 * constructor accepts any values, null strings included, without checks.
 */
package belmevo.app.oauth;

/**
 * The identity a platform's sign-in gives: the platform, the user there, its token and extra data.
 */
public class OAuthData {
    public final int platformType;
    public final String userId;
    public final String accessToken;
    public final String extraData;

    public OAuthData(int platformType, String userId, String accessToken, String extraData) {
        this.platformType = platformType;
        this.userId = userId;
        this.accessToken = accessToken;
        this.extraData = extraData;
    }
}
