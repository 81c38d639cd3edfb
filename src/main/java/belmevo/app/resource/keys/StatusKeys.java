/*
 * STATUS_NAMES is keyed "_text" and is read once per package state. TrackEventCode and
 * ResourceKeys use the same key, and only their @ResourceLocation files tell the three apart.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Names of the package states: items keyed by the state, name in STATUS_NAMES.
 */
@ResourceLocation(folderName = "V2/Common",
        fileName = "ResPackageState")
public class StatusKeys extends ProviderNames {
    public StatusKeys(String k) {
        super(k);
    }

    public static final ProviderNames STATUS_NAMES = new StatusKeys("_text");
}
