/*
 * Loads one localized JSON asset and answers lookups by item key and field name. The asset holds a
 * "global" object and an "items" array of objects, each with a "key" string. The constructor does
 * all the reading. A read or parse failure is only logged, leaving the object with whatever was
 * parsed before it, and the getters then return null or false instead of throwing. Key order
 * follows the file unless a comparator is supplied, in which case getOrderedKeys gives the sorted
 * order.
 */
package belmevo.app.resource;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.analytics.StackTraceUtil;
import belmevo.app.fundamental.contextutil.AppContextHolder;

/**
 * JSON file holder
 */
public class JsonResourceFile {
    /**
     * Maps item key to item object, in file order. A key that appears twice keeps only its later
     * item.
     */
    private Map<String, JSONObject> entries = new LinkedHashMap<>();
    private JSONObject globalConstants;
    private String path;
    /**
     * Keys in file order, repeats included. When a comparator is given, this is replaced by the
     * sorted order, which has no repeats.
     */
    private ArrayList<String> orderedKeys = new ArrayList<>();

    public JsonResourceFile(Class<? extends ProviderNames> resourceKeyClass, String language, Comparator<JSONObject> c) {
        // The path is set before the read so that the error logs can name it.
        path = buildPath(resourceKeyClass, language);
        try {
            InputStream is = AppContextHolder.getContext().getAssets().open(path);

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String json = new String(buffer, "UTF-8");
            JSONObject jsObject = new JSONObject(json);

            // global is read first, so a file without it throws here and no items are loaded at
            // all.
            globalConstants = jsObject.getJSONObject("global");
            JSONArray itemsArray = jsObject.getJSONArray("items");
            for (int i = 0; i < itemsArray.length(); i++) {
                JSONObject item = (JSONObject) itemsArray.get(i);
                entries.put(item.getString("key"), item);
                orderedKeys.add(item.getString("key"));
            }

        } catch (IOException ex) {
            Logger.d("ResourceTool", "解析本地文件失败 error: %s path: %s", ex.getMessage(), path);
        } catch (JSONException e) {
            Logger.d("ResourceTool", "解析本地文件失败 error: %s path: %s", e.getMessage(), path);
        }
        // Sorting works on entries.values(), which has no repeated keys and is in file order.
        // Collections.sort is stable, so items the comparator calls equal keep that order.
        if (c != null) {
            orderedKeys.clear();
            List<JSONObject> list = new ArrayList<>(entries.values());
            Collections.sort(list, c);

            for (JSONObject j : list) {
                try {
                    orderedKeys.add(j.getString("key"));
                } catch (JSONException e) {
                    Logger.d("ResourceTool", "从JSON中读取出错 list error: %s path: %s", e.getMessage(), path);
                }
            }
        }
    }

    /**
     * Non-temp keys add the language before the extension. Folder V2/App/AppGlobal/AppGlobal, file
     * ResAppGlobal and language en give Resource/V2/App/AppGlobal/AppGlobal/ResAppGlobal.en.json.
     * A TempResourceKey class gives temp/<folder>/<fileName>.json with no language.
     */
    private static String buildPath(Class<? extends ProviderNames> resourceKeyClass, String language) {
        boolean isTempKey = TempResourceKey.class.isAssignableFrom(resourceKeyClass);

        StringBuilder pathBuilder;
        if (isTempKey) {
            pathBuilder = new StringBuilder("temp/");
        } else {
            pathBuilder = new StringBuilder("Resource/");
        }

        ResourceLocation location = resourceKeyClass.getAnnotation(ResourceLocation.class);
        pathBuilder.append(location.folderName());
        pathBuilder.append("/");
        pathBuilder.append(location.fileName());
        if (!isTempKey) {
            pathBuilder.append("." + language);
        }
        pathBuilder.append(".json");
        return pathBuilder.toString();
    }

    public boolean hasKey(String key) {
        return entries.containsKey(key);
    }

    public boolean hasField(String key, String field) {
        JSONObject item = entries.get(key);
        return item != null && item.has(field);
    }

    public String getGlobalConstant(String constant) {
        if (globalConstants != null) {
            try {
                return globalConstants.getString(constant);
            } catch (JSONException e) {
                Logger.d("ResourceTool", "从JSON中读取出错 error: %s path: %s constant: %s", e.getMessage(), path, constant);
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Returns null both when the key is absent and when the item lacks the field, and logs the
     * whole map and the call stack each time.
     */
    public String getValue(String key, String name) {
        try {
            if (entries.containsKey(key)) {
                JSONObject jsonObject = entries.get(key);
                return jsonObject.getString(name);
            }
            Logger.d("ResourceTool", "从JSON中读取出错 error: map中不包含KEY path: %s key: %s constant: %s,itemMap:%s,stack:%s", path, key, name, entries, StackTraceUtil.getStackTrace());
            return null;
        } catch (JSONException e) {
            Logger.d("ResourceTool", "从JSON中读取出错 error: map中不包含KEY path: %s key: %s constant: %s,itemMap:%s,stack:%s", path, key, name, entries, StackTraceUtil.getStackTrace());
            return null;
        }
    }

    /**
     * The live list is returned, not a copy, so a caller that changes it changes the order every
     * later caller sees.
     */
    public List<String> getOrderedKeys() {
        return orderedKeys;
    }
}
