/*
 * Keeps unread counts in memory by key and tells observers which key changed; a key never set
 * reads as 0. setUnreadCount stores the count before sending the key, so an observer that reads
 * the count when the event arrives sees the new value.
 */
package belmevo.app.common.user;

import java.util.HashMap;
import java.util.Map;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleSender;

/**
 * Unread counts by key ("Track", "Deals", "UserCenter"); each change is sent with its key.
 */
public class NotificationCenter {
    private final Map<String, Integer> unreadCounts = new HashMap<>();
    private final LifecycleSender<String> sender = new LifecycleSender<>();

    public int getUnreadCount(String key) {
        Integer count = unreadCounts.get(key);
        return count == null ? 0 : count;
    }

    public void setUnreadCount(String key, int count) {
        unreadCounts.put(key, count);
        sender.send(key);
    }

    public LifecycleObservable<String> getObservable() {
        return sender.observable;
    }
}
