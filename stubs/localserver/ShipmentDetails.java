// Stand-in for the shipment-detail server: keeps each account's details of its numbers in memory and answers "trackDetail" and "saveDetail".
package localserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ShipmentDetails {
    /** Detail id -> {"id", "userId", "trackNo", "name", "alias", "date" (yyyy-MM-dd), "type"}. */
    public final Map<String, Map<String, Object>> stored = new HashMap<>();
    private int lastId;

    void register(LocalServer server) {
        server.on("trackDetail", this::detail);
        server.on("saveDetail", this::save);
    }

    /** Param {"userId", "trackNo"}; data {"detail"}: the account's detail of the number, made empty when first asked for. */
    private synchronized Object detail(JsonObject param) {
        String userId = param.get("userId").getAsString();
        String trackNo = param.get("trackNo").getAsString();
        Map<String, Object> detail = stored.values().stream()
                .filter(d -> userId.equals(d.get("userId")) && trackNo.equals(d.get("trackNo"))).findFirst().orElse(null);
        if (detail == null) {
            detail = new HashMap<>(Map.of("id", "d" + ++lastId, "userId", userId, "trackNo", trackNo));
            stored.put((String) detail.get("id"), detail);
        }
        return Map.of("detail", detail);
    }

    /**
     * Param {"userId", "id", "type", "alias", "name", "date" (milliseconds)}, the last four left out
     * when none; data: the saved detail. Fails when the account holds no detail of that id.
     */
    private synchronized Object save(JsonObject param) {
        Map<String, Object> detail = stored.get(param.get("id").getAsString());
        if (detail == null || !detail.get("userId").equals(param.get("userId").getAsString())) {
            throw new LocalServer.Failure(-11010301, "This shipment detail no longer exists.");
        }
        detail.put("type", param.has("type") ? param.get("type").getAsInt() : null);
        detail.put("alias", param.has("alias") ? param.get("alias").getAsString() : null);
        detail.put("name", param.has("name") ? param.get("name").getAsString() : null);
        detail.put("date", param.has("date")
                ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(param.get("date").getAsLong())) : null);
        return detail;
    }
}
