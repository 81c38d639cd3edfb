/*
 * Each subclass holds key constants, and reads go through the shared ResourceManager. The manager
 * picks the file by the key's runtime class, so the same key string reads a different file in each
 * subclass.
 */
package belmevo.app.resource;

/**
 * Base of every key class. A key names an item of the class's asset file (keys "__..."), or a field
 * inside the items (keys "_..." or "key"). An item's text is held in its "_text" field.
 */
public abstract class ProviderNames {
    public static final String TEXT_FIELD = "_text";

    private static ResourceManager resourceManager;

    public final String key;

    public ProviderNames(String key) {
        this.key = key;
    }

    static void setResourceManager(ResourceManager manager) {
        resourceManager = manager;
    }

    /**
     * The one ResourceManager, made on first use.
     */
    public static synchronized ResourceManager provider() {
        if (resourceManager == null) {
            // The result is not kept here; the new manager must store itself through
            // setResourceManager, or null is returned.
            new ResourceManager();
        }
        return resourceManager;
    }

    /**
     * The text of this key's item in the current language.
     */
    public String getText() {
        return toValue(provider().getResourceFile(getClass()).getValue(key, TEXT_FIELD));
    }

    /**
     * The text of item itemKey in this key's field; null when the file holds none.
     */
    public String getTextForKey(String itemKey) {
        // Here the roles swap: itemKey names the item and this key names the field.
        String text = provider().getResourceFile(getClass()).getValue(itemKey, key);
        return text == null ? null : toValue(text);
    }

    /**
     * Texts keep line breaks written as a literal "\n"; a missing text reads as empty.
     */
    public String toValue(String text) {
        return text == null ? "" : text.replace("\\n", "\n");
    }
}
