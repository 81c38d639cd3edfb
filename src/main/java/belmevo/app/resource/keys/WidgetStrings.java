/*
 * emptyMessage reads "__widget_emptyMessage" from the same widget file as
 * WidgetConfigStrings.title. Only the key strings keep the two classes' texts apart.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the home-screen widget.
 */
@ResourceLocation(folderName = "V2/App/AppTrack/AppTrackWidget",
        fileName = "ResAppTrackWidget")
public class WidgetStrings extends ProviderNames {
    public WidgetStrings(String k) {
        super(k);
    }

    public static final ProviderNames emptyMessage = new WidgetStrings("__widget_emptyMessage");
}
