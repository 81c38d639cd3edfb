// Stand-in for the tracking server's records: answers "track" from the shipments in shipments.json.
package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Shipments {
    private static class Shipment {
        String number;
        int carrier;
        JsonArray carriers;
        int state;
        JsonArray events;
    }

    private static class Records {
        List<Shipment> shipments;
    }

    private final Map<String, Shipment> byNumber = new HashMap<>();

    Shipments() {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/localserver/shipments.json"))) {
            for (Shipment shipment : new Gson().fromJson(reader, Records.class).shipments) {
                byNumber.put(shipment.number, shipment);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Param {"items": [{"trackNo", "carrier"}]}; one result per number: ret 1 with the carrier asked
     * for (0: the record's), state and events (newest first; status 2 while it has none), or ret -999
     * when no record holds the number. A record that several carriers may hold (its "carriers", no
     * carrier of its own) answers carrier 0 with those carriers and no events when none is asked for.
     */
    Object track(JsonObject param) {
        List<Map<String, Object>> results = new ArrayList<>();
        for (JsonElement item : param.getAsJsonArray("items")) {
            String trackNo = item.getAsJsonObject().get("trackNo").getAsString();
            int asked = item.getAsJsonObject().get("carrier").getAsInt();
            Shipment shipment = byNumber.get(trackNo);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("trackNo", trackNo);
            result.put("ret", shipment == null ? -999 : 1);
            if (shipment != null) {
                int carrier = asked != 0 ? asked : shipment.carrier;
                JsonArray events = carrier == 0 ? new JsonArray() : shipment.events;
                result.put("carrier", carrier);
                result.put("state", carrier == 0 ? 0 : shipment.state);
                result.put("status", events.size() == 0 ? 2 : 0);
                result.put("events", events);
                if (carrier == 0) {
                    result.put("carriers", shipment.carriers);
                }
            }
            results.add(result);
        }
        return results;
    }
}
