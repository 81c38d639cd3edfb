/*
 * Passes user updates on: whoever changes the signed-in user calls notifyUserModelUpdate, and each
 * observer of getUserModelUpdateObservable receives that UserInfo. This class keeps no copy of the
 * user.
 */
package belmevo.app.common.user;

import belmevo.app.core.user.UserInfo;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSender;

/**
 * Tells its observers each time the signed-in user's details change.
 */
public class UserModelManager {
    private final LifecycleSender<UserInfo> userModelUpdate = new LifecycleSender<>();

    public LifecycleObservable<UserInfo> getUserModelUpdateObservable() {
        return userModelUpdate.observable;
    }

    public void notifyUserModelUpdate(UserInfo user) {
        userModelUpdate.send(user);
    }
}
