/*
 * Looks up carrier names in a JSON map bundled in the app's assets. The map is parsed on first use
 * and kept in a static field for the life of the process. The observable and getTranslations hold
 * no data.
 */
package belmevo.app.commonbusinesslayer.data.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;
import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.trackingdal.TrackingDALModel;

/**
 * The carrier list, read once from assets/carriers.json (carrier id to name).
 */
public class CarrierRepository {
    /**
     * Shared by every instance; null until the first getNames call succeeds.
     */
    private static Map<String, String> names;

    /** The carrier's name; null for an id the list does not hold. */
    public static String getName(int carrierId) {
        // JSON object keys are strings, so the id is turned into text: carrier 100 is looked up as
        // "100".
        return getNames().get(String.valueOf(carrierId));
    }

    /** The carrier list: id to name. */
    public static synchronized Map<String, String> getNames() {
        // Being synchronized, getNames reads the file only once even when two threads call it
        // first. If reading fails, names stays null and the UncheckedIOException reaches the
        // caller, so the next call tries again.
        if (names == null) {
            try (Reader reader = new InputStreamReader(AppContextHolder.getContext().getAssets().open("carriers.json"), StandardCharsets.UTF_8)) {
                names = new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return names;
    }

    /** Sends when the event translations change; no translation service is joined, so it never sends. */
    public final LifecycleObservable<Object> observable = new LifecycleObservable<>();

    /** Translations of a number's event texts; none while no translation service is joined. */
    public Map<String, String> getTranslations(TrackingDALModel model) {
        return null;
    }
}
