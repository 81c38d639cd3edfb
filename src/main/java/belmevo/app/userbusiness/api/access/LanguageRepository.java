/*
 * Pairs the resource manager, which switches the texts, with the app settings, which store the
 * chosen key under LanguageCodes.appLanguage.
 */
package belmevo.app.userbusiness.api.access;

import belmevo.app.fundamental.settings.AppSettings;
import belmevo.app.resource.ResourceManager;
import belmevo.app.resource.keys.LanguageCodes;

/**
 * The chosen interface language: the screens switch to it, and the application applies it at start.
 */
public class LanguageRepository {
    private final ResourceManager resourceManager;
    private final AppSettings appSettings;

    public LanguageRepository(ResourceManager resourceManager, AppSettings appSettings) {
        this.resourceManager = resourceManager;
        this.appSettings = appSettings;
    }

    /** Switches the texts to the language of key (a LanguageCodes key) and keeps the choice. */
    public void setLanguage(String key) {
        // Only a key that the resource manager accepts is stored, so a refused key leaves the
        // stored choice as it was.
        if (resourceManager.setLanguage(key)) {
            appSettings.putString(LanguageCodes.appLanguage, key);
        }
    }
}
