/*
 * Fetches the signed-in user's messages, and marks them read, through the shared request queue,
 * keeping the unread count in the notification centre in step. Both calls read the user from the
 * login manager and go through send, which posts the user's id to one method of the message
 * endpoint. load recounts the unread messages on each successful reply, and readAll sets the count
 * to zero once the server answers with code 0. The message centre calls load first and calls
 * readAll only after a successful load.
 */
package belmevo.app.ui.user.message;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import belmevo.app.common.user.NotificationCenter;
import belmevo.app.core.network.volley.request.ApiEndpoint;
import belmevo.app.core.network.volley.request.ApiParams;
import belmevo.app.core.network.volley.request.ApiRequest;
import belmevo.app.core.sync.remote.ApiRequestQueue;
import belmevo.app.core.user.UserInfo;
import belmevo.app.core.user.UserLoginManager;

/**
 * The signed-in user's messages on the message server. Their unread count goes to the
 * NotificationCenter's "UserCenter" key, which the user centre's badge and the user tab's dot show.
 */
public class MessageStore {
    private static final String MESSAGES = "https://message.parcel.example/msgapi";
    private static final String UNREAD_KEY = "UserCenter";
    private final UserLoginManager userLoginManager;
    private final NotificationCenter notificationCenter;
    private final ApiRequestQueue queue;

    public MessageStore(UserLoginManager userLoginManager, NotificationCenter notificationCenter, ApiRequestQueue queue) {
        this.userLoginManager = userLoginManager;
        this.notificationCenter = notificationCenter;
        this.queue = queue;
    }

    /**
     * Builds one request for method, with the user's id as its only parameter, and adds it to the
     * queue.
     */
    private <T> void send(String method, UserInfo user, Type type, ApiRequest.Listener<T> listener) {
        queue.add(new ApiRequest<>(new ApiParams(new ApiEndpoint(MESSAGES, method, "a1.0"), Map.of("userId", user.getUserId())),
                type, listener, error -> { }, null));
    }

    /** Asks for the user's messages and counts the unread ones; signed out, there are none. */
    public void load(ApiRequest.Listener<List<Message>> listener) {
        UserInfo user = userLoginManager.getUserModel();
        // Signed out, the badge is cleared and listener is never called.
        if (user == null) {
            notificationCenter.setUnreadCount(UNREAD_KEY, 0);
            return;
        }
        // The TypeToken carries the generic List<Message> type, which a plain class literal
        // cannot.
        this.<List<Message>>send("getMessages", user, new TypeToken<List<Message>>() {}.getType(), response -> {
            // Only a code of 0 recounts; any other code leaves the previous count but still
            // reaches listener. Example: three messages with one read set the count to 2.
            if (response.getCode() == 0) {
                int unread = 0;
                for (Message message : response.getData()) {
                    unread += message.read ? 0 : 1;
                }
                notificationCenter.setUnreadCount(UNREAD_KEY, unread);
            }
            listener.onResponse(response);
        });
    }

    /** Marks the user's messages read: nothing is unread then. */
    public void readAll() {
        UserInfo user = userLoginManager.getUserModel();
        if (user != null) {
            send("readMessages", user, Object.class, response -> {
                if (response.getCode() == 0) {
                    notificationCenter.setUnreadCount(UNREAD_KEY, 0);
                }
            });
        }
    }
}
