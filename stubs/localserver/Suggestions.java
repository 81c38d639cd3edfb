// Stand-in for the search-suggestion service: completes a query with the words of the shipment records in shipments.json.
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Suggestions {
    /** Each word once (lower case -> first spelling), in the order the records hold them. */
    private final Map<String, String> words = new LinkedHashMap<>();

    Suggestions() {
        try (Reader reader = Files.newBufferedReader(Paths.get("stubs/localserver/shipments.json"))) {
            for (JsonElement element : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("shipments")) {
                JsonObject shipment = element.getAsJsonObject();
                add(shipment.get("number").getAsString());
                for (JsonElement event : shipment.getAsJsonArray("events")) {
                    add(event.getAsJsonObject().get("location").getAsString());
                    add(event.getAsJsonObject().get("description").getAsString());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void add(String text) {
        for (String word : text.split("[^\\p{L}\\p{N}]+")) {
            words.putIfAbsent(word.toLowerCase(Locale.ROOT), word);
        }
    }

    /** Query {"q"}; the reply [q, [words that start with q and are longer, ignoring case]]. */
    Object suggest(Map<String, String> query) {
        String q = query.getOrDefault("q", "");
        String prefix = q.toLowerCase(Locale.ROOT);
        List<String> completions = new ArrayList<>();
        words.forEach((lower, word) -> {
            if (lower.startsWith(prefix) && lower.length() > prefix.length()) {
                completions.add(word);
            }
        });
        return List.of(q, completions);
    }
}
