/*
 * messageCenter is keyed "_text", the same per-item field name that StatusKeys and TrackEventCode
 * use in their own files. So it reads each feature item's text rather than one fixed string.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the app's features, in items keyed by the feature's number.
 */
@ResourceLocation(folderName = "V2/UIKit",
        fileName = "ResText")
public class ResourceText extends ProviderNames {
    public ResourceText(String k) {
        super(k);
    }

    public static final ProviderNames messageCenter = new ResourceText("_text");
}
