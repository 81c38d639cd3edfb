/*
 * Item keys for three guide pages, a title item and a content item each, read with getText from
 * ResAppGuide in AppMain.
 */
package belmevo.app.resource.keys;

import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.ResourceLocation;

/**
 * Texts of the guide pages shown after the privacy consent.
 */
@ResourceLocation(folderName = "V2/App/AppMain",
        fileName = "ResAppGuide")
public class GuideText extends ProviderNames {
    public GuideText(String k) {
        super(k);
    }

    /**
     * Titles and contents go in pairs (first, second and third), so a new page needs both keys.
     */
    public static final ProviderNames firstTitle = new GuideText("__firstTitle");
    public static final ProviderNames firstContent = new GuideText("__firstContent");
    public static final ProviderNames secondTitle = new GuideText("__secondTitle");
    public static final ProviderNames secondContent = new GuideText("__secondContent");
    public static final ProviderNames thirdTitle = new GuideText("__thirdTitle");
    public static final ProviderNames thirdContent = new GuideText("__thirdContent");
}
