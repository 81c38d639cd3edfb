/*
 * Names one resource file's texts as constants. Each constant is a MasterMessages built from its
 * key string and typed as ProviderNames, so callers use it like any other key set in this package.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Confirm messages ({0} is the count of numbers concerned) and the tracked-emails page's texts.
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
    public static final ProviderNames emailTrackingTitle = new MasterMessages("__gMaster_emailTracking");
    public static final ProviderNames helpTitle = new MasterMessages("__gMaster_help");
    /**
     * The key ends in "msgDeleteEmail", so this is a different text from msgDelete even though the
     * field names look alike.
     */
    public static final ProviderNames deleteConfirmMessage = new MasterMessages("__gMaster_msgDeleteEmail");
    public static final ProviderNames emailListTitle = new MasterMessages("__gMaster_emailList");
    public static final ProviderNames emailSetupLabel = new MasterMessages("__gMaster_emailSetup");
}
