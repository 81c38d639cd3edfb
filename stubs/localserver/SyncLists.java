// Stand-in for the sync server's account lists: answers "syncFetch" and "syncSubmit" from each account's list, kept in memory.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

class SyncLists {
    /** Each account's numbers: trackNo -> {"trackNo", "syncJson", "lastModified"}. */
    private final Map<String, Map<String, Map<String, String>>> lists = new HashMap<>();

    private synchronized Map<String, Map<String, String>> list(JsonObject param) {
        return lists.computeIfAbsent(param.get("userId").getAsString(), user -> new LinkedHashMap<>());
    }

    /** Param {"userId"}; data {"items": [{"trackNo", "syncJson", "lastModified"}]}. */
    synchronized Object fetch(JsonObject param) {
        return Map.of("items", new ArrayList<>(list(param).values()));
    }

    /**
     * Param {"userId", "entries": [{"trackNo", "action", "syncJson"}]}, action 1 add, 2 update,
     * 4 delete; data {"succeeded": [{"trackNo", "lastModified"}], "failed": [{"trackNo"}]}. An
     * update of a number the list lacks, or an unknown action, fails.
     */
    synchronized Object submit(JsonObject param) {
        Map<String, Map<String, String>> list = list(param);
        List<Map<String, String>> succeeded = new ArrayList<>();
        List<Map<String, String>> failed = new ArrayList<>();
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        String now = iso.format(new Date());
        for (JsonElement element : param.getAsJsonArray("entries")) {
            JsonObject entry = element.getAsJsonObject();
            String trackNo = entry.get("trackNo").getAsString();
            int action = entry.get("action").getAsInt();
            if (action == 4) {
                list.remove(trackNo);
            } else if (action == 1 || action == 2 && list.containsKey(trackNo)) {
                list.put(trackNo, Map.of("trackNo", trackNo, "syncJson", entry.get("syncJson").getAsString(), "lastModified", now));
            } else {
                failed.add(Map.of("trackNo", trackNo));
                continue;
            }
            succeeded.add(Map.of("trackNo", trackNo, "lastModified", now));
        }
        return Map.of("succeeded", succeeded, "failed", failed);
    }
}
