/*
 * Builds a request from VersionControl and hands it to the shared queue. The outcome is only shown
 * as a toast and is never returned.
 */
package belmevo.app.userbusiness.api.access;

import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.fundamental.versioncontrol.VersionControl;
import belmevo.app.resource.keys.CommonStrings;
import belmevo.app.resource.keys.ErrorMessages2;
import belmevo.app.ui.user.ErrorMessages;
import belmevo.app.uikit.utils.ToastUtils;

/**
 * The user pages' calls that no page keeps a result of.
 */
public class UserBusinessAccess {
    private final VersionControl versionControl;
    private final ApiRequestQueue queue;

    public UserBusinessAccess(VersionControl versionControl, ApiRequestQueue queue) {
        this.versionControl = versionControl;
        this.queue = queue;
    }

    /** Asks the config server for the newest version and says whether this build is older. */
    public void checkUpdate() {
        // Returns at once. One of the two callbacks runs when the reply arrives or the request
        // fails, and a failure shows the generic request-failed text.
        queue.add(versionControl.latestReleaseRequest(response -> {
            // Any code other than 0 is shown as the message that ErrorMessages derives from the
            // response.
            if (response.getCode() != 0) {
                ToastUtils.show(ErrorMessages.resolveErrorMessage(response));
            } else if (response.getData().getVersionCode() > AppContextHolder.getVersionCode()) {
                ToastUtils.show(ErrorMessages2.newVersion.getText().replace("{0}", response.getData().getVersionName()));
            } else {
                ToastUtils.show(ErrorMessages2.latestVersion.getText());
            }
        }, error -> ToastUtils.show(CommonStrings.requestFailed.getText())));
    }
}
