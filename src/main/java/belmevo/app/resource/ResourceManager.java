/*
 * Picks the active language and loads JsonResourceFile objects for key classes in that language.
 * It also lets callers search a file for the item keys whose field holds a given value. Loaded
 * files sit in a static map of weak references shared by every instance, so a file is rebuilt
 * after the garbage collector drops it or after setLanguage clears the map. language stays null
 * until setLanguage first succeeds. Each real change of language posts a LanguageChangedEvent on
 * this instance's EventBus to the objects added through register.
 */
package belmevo.app.resource;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import de.greenrobot.event.EventBus;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.resource.keys.CarrierSortKeys;
import belmevo.app.resource.keys.ErrorMessages2;
import belmevo.app.resource.keys.LanguageCodes;
import belmevo.app.resource.keys.PackageSortKeys;

/**
 * Manager of resources. Note the locale is shared across the resources in the same manager
 */
public class ResourceManager {
    public static final String TAG = "belmevo.app.h.k";
    /**
     * Keyed by key class, so all constants of one class share one file object. Weak references let
     * unused files be collected, and the map is cleared on every language change.
     */
    private static Map<Class<? extends ProviderNames>, WeakReference<JsonResourceFile>> cache;

    static {
        cache = new HashMap<>();
    }

    /**
     * Event fired when the locale is changed
     */
    public static class LanguageChangedEvent {
        /**
         * Package-private, so only code in this package creates the event; subscribers receive it
         * through register.
         */
        LanguageChangedEvent() {

        }
    }

    /**
     * Checks that the asset exists rather than using a fixed list. "ZH-CN" becomes "zh-CN" and is
     * supported only if the ErrorMessages2 file exists with that suffix. This case fix must match
     * the one in setLanguage, because both build the same suffix.
     */
    public static boolean isLanguageSupported(String lang) {
        String file = lang.toLowerCase(Locale.ENGLISH);
        if (file.equals("zh-cn")) {
            file = "zh-CN";
        } else if (file.equals("zh-hk")) {
            file = "zh-HK";
        }
        try {
            // use a sample resource file to verify the arguments.
            ResourceLocation location = ErrorMessages2.class.getAnnotation(ResourceLocation.class);
            InputStream is = AppContextHolder.getContext().getAssets().open("Resource/" + location.folderName() + "/" + location.fileName() + "." + file + ".json");
            is.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private String language;
    private EventBus eventBus;
    private boolean languageApplied = false;

    ResourceManager() {
        // Registers this instance with ProviderNames through a static setter.
        ProviderNames.setResourceManager(this);
        eventBus = new EventBus();
    }

    /**
     * Comparator to enforce the entry order in the file
     */
    private Comparator<JSONObject> comparatorFor(Class<? extends ProviderNames> resourceKeyType) {
        // Only these three key classes get a sorted key order. Every other class keeps file order
        // because null is passed on.
        if (resourceKeyType.equals(LanguageCodes.class)) {
            return keyComparator(LanguageCodes.sortOrder);
        } else if (resourceKeyType.equals(PackageSortKeys.class)) {
            return keyComparator(PackageSortKeys.sortOrder);
        } else if (resourceKeyType.equals(CarrierSortKeys.class)) {
            return keyComparator(CarrierSortKeys.sortOrder);
        }

        return null;
    }

    private Comparator<JSONObject> keyComparator(final ProviderNames key) {
        return new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject lhs, JSONObject rhs) {
                try {
                    String v1 = lhs.getString(key.key);
                    String v2 = rhs.getString(key.key);

                    // Values compare as text, character by character, so a sort value of "10"
                    // comes before "2".
                    return v1.compareTo(v2);
                } catch (JSONException e) {
                    Logger.d(TAG, "排序比对失败");
                    // Entries without the field sort first, in their file order.
                    return Boolean.compare(lhs.has(key.key), rhs.has(key.key));
                }
            }
        };
    }

    public String getLanguage() {
        return language;
    }

    public String findKey(ProviderNames resourceKeyValue, String locale) {
        JsonResourceFile resourceFile = getResourceFile(resourceKeyValue.getClass());
        List<String> orderKeys = resourceFile.getOrderedKeys();
        for (String resourceKey : orderKeys) {
            // For the language-code field the match ignores case, so "EN" finds an item whose code
            // is "en"; other fields must match exactly. Keys are scanned in getOrderedKeys order
            // and the first match wins.
            if (resourceKeyValue.key.equals(LanguageCodes.code.key)) {
                String key = resourceFile.getValue(resourceKey, resourceKeyValue.key);
                if (key != null && TextUtils.equals(key.toLowerCase(Locale.ENGLISH), locale.toLowerCase(Locale.ENGLISH))) {
                    return resourceKey;
                }
            } else if (TextUtils.equals(resourceFile.getValue(resourceKey, resourceKeyValue.key), locale)) {
                return resourceKey;
            }
        }
        return null;
    }

    /**
     * Find resource keys by the value
     */
    public List<String> findKeys(ProviderNames resourceKeyValue, String locale) {
        JsonResourceFile resourceFile = getResourceFile(resourceKeyValue.getClass());
        List<String> orderKeys = resourceFile.getOrderedKeys();
        // Uses the same matching as findKey but keeps every match, in key order; the list is empty
        // when nothing matches.
        List<String> candidates = new ArrayList<>();
        for (String resourceKey : orderKeys) {
            if (resourceKeyValue.key.equals(LanguageCodes.code.key)) {
                String key = resourceFile.getValue(resourceKey, resourceKeyValue.key);
                if (key != null && TextUtils.equals(key.toLowerCase(Locale.ENGLISH), locale.toLowerCase(Locale.ENGLISH))) {
                    candidates.add(resourceKey);
                }
            } else if (TextUtils.equals(resourceFile.getValue(resourceKey, resourceKeyValue.key), locale)) {
                candidates.add(resourceKey);
            }
        }

        return candidates;
    }

    /**
     * Load a resource holder
     */
    public JsonResourceFile getResourceFile(Class<? extends ProviderNames> resourceKeyType) {
        JsonResourceFile file = null;
        WeakReference<JsonResourceFile> reference = cache.get(resourceKeyType);

        if (reference != null) {
            file = reference.get();
        }

        // A missing entry and a collected reference both lead here. The file is rebuilt from
        // assets with the current language and this class's comparator.
        if (file == null) {
            file = new JsonResourceFile(resourceKeyType, language, comparatorFor(resourceKeyType));
            WeakReference<JsonResourceFile> weakReference = new WeakReference<>(file);
            cache.put(resourceKeyType, weakReference);
        }

        return file;
    }

    /**
     * Change the locale; a LanguageChangedEvent will be fired
     * @return true if the arguments is valid. false if invalid
     */
    public boolean setLanguage(String language) {
        if (!isLanguageSupported(language))
            return false;

        // Asking again for the active language, in any case, returns true without clearing files
        // or posting an event. Before the first success there is nothing to compare.
        if (languageApplied) {
            if (this.language.equalsIgnoreCase(language)) {
                return true;
            }
        }

        // The stored form is lower case except for zh-cn and zh-hk: "EN" becomes "en" and "zh-hk"
        // becomes "zh-HK".
        String normalizedLanguage = language.toLowerCase(Locale.ENGLISH);

        if (normalizedLanguage.equals("zh-cn")) {
            normalizedLanguage = "zh-CN";
        } else if (normalizedLanguage.equals("zh-hk")) {
            normalizedLanguage = "zh-HK";
        }

        this.language = normalizedLanguage;
        // Files cached under the old language must be dropped, or getResourceFile would keep
        // returning them.
        cache.clear();
        languageApplied = true;
        // The event is posted only after the new language and the cleared cache are in place, so a
        // subscriber that reloads sees the new files.
        eventBus.post(new LanguageChangedEvent());
        return true;
    }

    public void register(Object target) {
        eventBus.register(target);
    }

    public void unregister(Object target) {
        eventBus.unregister(target);
    }
}
