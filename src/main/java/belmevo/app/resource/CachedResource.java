/*
 * Subclasses call ensureLoaded before reading. It fills the cache once, and a language change
 * empties it so the next call reloads.
 */
package belmevo.app.resource;

/**
 * A cache built from resource files: loaded on first use, dropped when the language changes.
 */
public abstract class CachedResource {
    private boolean loaded;

    public CachedResource(ResourceManager resourceManager) {
        resourceManager.register(this);
    }

    public abstract void clearCache();

    public abstract void reloadAll();

    protected synchronized void ensureLoaded() {
        if (!loaded) {
            // loaded is set only after reloadAll returns, so a load that throws is tried again
            // next time.
            reloadAll();
            loaded = true;
        }
    }

    public synchronized void onEvent(ResourceManager.LanguageChangedEvent event) {
        clearCache();
        loaded = false;
    }
}
