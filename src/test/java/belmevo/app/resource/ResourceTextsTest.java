/*
 * Checks that the ResourceManager from ProviderNames gives screen texts and error messages in the
 * chosen language, and that ErrorMessageManager formats coded messages from it. setUp initialises
 * the app context and sets the language before any text is read. After that, key constants such as
 * AppTrackPTrackMainKeys return their text in that language.
 */
package belmevo.app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.resource.keys.AppTrackPTrackMainKeys;

@RunWith(RobolectricTestRunner.class)
public class ResourceTextsTest {
    private ResourceManager manager;

    @Before
    public void setUp() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        manager = ProviderNames.provider();
        // The code is passed in upper case, and the first test checks that it is stored as
        // lower-case "en".
        assertTrue(manager.setLanguage("EN"));
    }

    @Test
    public void screenTextComesFromTheLanguagesAssetAndUnknownLanguageIsRefused() {
        assertEquals("en", manager.getLanguage());
        assertEquals("Add", AppTrackPTrackMainKeys.actionAdd.getText());
        // An unsupported code returns false and leaves the current language and its texts in
        // place.
        assertFalse(manager.setLanguage("xx"));
        assertEquals("en", manager.getLanguage());
        assertEquals("Scan", AppTrackPTrackMainKeys.menuScan.getText());
    }

    @Test
    public void errorCodeBecomesItsMessage() {
        ErrorMessageManager messages = new ErrorMessageManager(manager);
        // formatMessage fills placeholders in order; with one argument, 200 fills {0}.
        assertEquals("A note can be at most 200 characters.", messages.formatMessage(-11010201, 200));
        // Too few arguments leave the text unfilled.
        assertEquals("You have {0} numbers; only {1} more can be added.", messages.formatMessage(-11010104, 3));
        // In resolveMessage the data map supplies the arguments: Arg0 fills {0} with 7 and the
        // first args entry fills {1} with 2, and the "x" message is ignored because the code has
        // its own text.
        Map<String, Object> args = new HashMap<>();
        args.put("Arg0", 7);
        args.put("args", Arrays.asList(2));
        assertEquals("You have 7 numbers; only 2 more can be added.", messages.resolveMessage(-11010104, "x", args));
        // An unknown code gives the fallback, then the code itself.
        assertEquals("fallback", messages.resolveMessage(-1, "fallback", null));
        assertEquals("Error Code:-1", messages.resolveMessage(-1, null, null));
    }
}
