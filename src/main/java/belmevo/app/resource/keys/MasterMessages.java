package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Confirm messages; {0} is the count of numbers concerned.
 */
@ResourceLocation(folderName = "V2/UIKit",
        fileName = "ResMaster")
public class MasterMessages extends ProviderNames {
    public MasterMessages(String k) {
        super(k);
    }

    public static final ProviderNames msgDelete = new MasterMessages("__gMaster_msgDelete");
    public static final ProviderNames msgActivation = new MasterMessages("__gMaster_msgActivation");
    public static final ProviderNames msgArchived = new MasterMessages("__gMaster_msgArchived");
}
