/*
 * Gives the type list's one per-item field as a constant. Its key is ProviderNames' TEXT_FIELD
 * rather than a literal, so it follows whatever that constant holds.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * The types a shipment detail can take: items keyed by the type (its "pt"), in the order offered.
 */
@ResourceLocation(folderName = "V2/App/AppTrack/AppTrackPTrackEditMemo",
        fileName = "ResType")
public class OrderTypes extends ProviderNames {
    public OrderTypes(String k) {
        super(k);
    }

    /** A type's name: name.getTextForKey(type). */
    public static final ProviderNames name = new OrderTypes(TEXT_FIELD);
}
