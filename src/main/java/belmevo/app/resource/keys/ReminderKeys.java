/*
 * Holds one key constant, FALLBACK_STATUS, in the common reminder file. As in the other key
 * classes, an instance is only its key string wrapped as ProviderNames.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Reminder texts.
 */
@ResourceLocation(folderName = "V2/Common",
        fileName = "ResReminder")
public class ReminderKeys extends ProviderNames {
    public ReminderKeys(String k) {
        super(k);
    }

    public static final ProviderNames FALLBACK_STATUS = new ReminderKeys("__fallbackStatus");
}
