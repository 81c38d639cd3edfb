/*
 * Holds one constant, sendPrompt, keyed "__sendPrompt" in the send-code file. The constructor only
 * forwards the key to ProviderNames.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * The prompt that a verification code was sent.
 */
@ResourceLocation(folderName = "V2/UIKit",
        fileName = "ResSendCode")
public class SendCodeKeys extends ProviderNames {
    public SendCodeKeys(String k) {
        super(k);
    }

    public static final ProviderNames sendPrompt = new SendCodeKeys("__sendPrompt");
}
