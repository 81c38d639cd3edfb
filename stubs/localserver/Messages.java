// Stand-in for the message server: keeps each account's messages in memory and answers "getMessages" and "readMessages".
package localserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each account's messages by its userId, newest last, each {"title", "content", "time", "read"};
 * a message arrives unread.
 */
public class Messages {
    private final Map<String, List<Map<String, Object>>> messages = new HashMap<>();

    void register(LocalServer server) {
        server.on("getMessages", this::list);
        server.on("readMessages", this::read);
    }

    /** Sends a message to the account userId. */
    public synchronized void add(String userId, String title, String content, String time) {
        messages.computeIfAbsent(userId, id -> new ArrayList<>())
                .add(new HashMap<>(Map.of("title", title, "content", content, "time", time, "read", false)));
    }

    /** {"userId"}: the account's messages. */
    private synchronized List<Map<String, Object>> list(JsonObject param) {
        return messages.getOrDefault(param.get("userId").getAsString(), List.of());
    }

    /** {"userId"}: marks all the account's messages read. */
    private synchronized Object read(JsonObject param) {
        list(param).forEach(message -> message.put("read", true));
        return null;
    }
}
