/*
 * Holds a single key constant, STATUS_PREFIX, for the common message file. An instance is only its
 * key string wrapped as ProviderNames.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Message texts.
 */
@ResourceLocation(folderName = "V2/Common",
        fileName = "ResMessage")
public class MessageKeys extends ProviderNames {
    public MessageKeys(String k) {
        super(k);
    }

    public static final ProviderNames STATUS_PREFIX = new MessageKeys("__statusPrefix");
}
