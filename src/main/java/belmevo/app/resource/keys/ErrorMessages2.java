/*
 * Item keys for general messages about a missing activity, back confirmation, sharing and update
 * checks, each read with getText from ResErrorMessages2.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * General messages. Its file exists for each language the app supports
 * (ResourceManager.isLanguageSupported probes it).
 */
@ResourceLocation(folderName = "V2/Error",
        fileName = "ResErrorMessages2")
public class ErrorMessages2 extends ProviderNames {
    public ErrorMessages2(String k) {
        super(k);
    }

    public static final ProviderNames activityNotFound = new ErrorMessages2("__activityNotFound");
    public static final ProviderNames backConfirmMessage = new ErrorMessages2("__backConfirmMessage");
    /**
     * shareText, shareSubject and shareFailed are three separate items, distinct from
     * ListState.shareText, which reads another file.
     */
    public static final ProviderNames shareText = new ErrorMessages2("__shareText");
    public static final ProviderNames shareSubject = new ErrorMessages2("__shareSubject");
    public static final ProviderNames shareFailed = new ErrorMessages2("__shareFailed");
    public static final ProviderNames checkUpdateTitle = new ErrorMessages2("__checkUpdateTitle");
    /** {0}: the newest version's name. */
    public static final ProviderNames newVersion = new ErrorMessages2("__newVersion");
    /**
     * checkUpdateTitle, newVersion and latestVersion are separate items; only newVersion is noted
     * as taking the version name.
     */
    public static final ProviderNames latestVersion = new ErrorMessages2("__latestVersion");
}
