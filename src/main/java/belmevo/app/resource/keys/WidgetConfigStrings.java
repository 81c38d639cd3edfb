/*
 * title reads "__config_title" from the widget file, which WidgetStrings also reads. The two
 * classes split that one file's keys between the picker page and the widget.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the page that picks a widget's number.
 */
@ResourceLocation(folderName = "V2/App/AppTrack/AppTrackWidget",
        fileName = "ResAppTrackWidget")
public class WidgetConfigStrings extends ProviderNames {
    public WidgetConfigStrings(String k) {
        super(k);
    }

    public static final ProviderNames title = new WidgetConfigStrings("__config_title");
}
