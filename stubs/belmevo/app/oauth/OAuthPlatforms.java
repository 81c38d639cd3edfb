// Stand-in for the third-party sign-in platforms (a sign-in service) behind UserComponent.oAuthPlatforms: startOAuth answers at once with a test identity.
package belmevo.app.oauth;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Collections;
import java.util.List;

import belmevo.app.core.EventBus;

/**
 * Offers one platform (Google, 2). Its sign-in screen is not rebuilt: startOAuth posts an
 * OAuthEvent of type 0 with the identity in identity on the app's EventBus.
 */
public class OAuthPlatforms {
    private final EventBus eventBus;
    private final List<AccountInfo> shellList = Collections.singletonList(new AccountInfo(2));
    /** The identity startOAuth gives; a test may change it. */
    public String identity = "test-identity";

    public OAuthPlatforms(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    /** The platforms offered. */
    public List<AccountInfo> getShellList() {
        return shellList;
    }

    public boolean isSupported(Class<? extends AccountInfo> platform) {
        return platform == AccountInfo.class;
    }

    /** A platform would show its screens over activity; this one has none. */
    public void attach(AppCompatActivity activity) {
    }

    /** A platform would read its screens' results here; this one has none. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    /** A platform would end its own sign-in session here; this one keeps none. */
    public void clear(Activity activity) {
    }

    public void startOAuth(Activity activity, Class<? extends AccountInfo> platform) {
        eventBus.post(new OAuthEvent(true, 0, new OAuthData(2, identity, "test-token", null)));
    }
}
