/*
 * Drives the app's first start through Launcher under Robolectric and checks each way out of the
 * consent dialog. Agreeing records the current version code in the UI preferences, then walks
 * three guide pages into the main screen. Refusing closes the app without recording anything, and
 * an already recorded version skips both the dialog and the guide. launch() must run before
 * click() or assertGuidePage(), because it fills the activity and dialog fields that they read.
 */
package belmevo.app.ui.splash;

import static belmevo.app.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import belmevo.app.Launcher;
import belmevo.app.LocalServerRule;
import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.keys.AppUserCenterPMainKeys;
import belmevo.app.resource.keys.GuideText;
import belmevo.app.sync.data.store.UiBaseSharedPreferences;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.user.about.AboutActivity;

/**
 * The first start through the launcher: privacy consent, the guide pages, then the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstRunTest {
    /**
     * As a JUnit rule, the local server is set up around every test; no test in this class reads
     * the field directly.
     */
    @Rule
    public LocalServerRule server = new LocalServerRule();

    private UiBaseSharedPreferences preferences;
    private Activity activity;
    private AlertDialog dialog;

    @Before
    public void setUp() {
        // Taken from the app component before each test, so these are the same preferences the
        // launch reads when it decides whether to ask for consent.
        preferences = YQApplication.getComponent().uiBaseSharedPreferences();
    }

    private void launch() throws Exception {
        // The latest dialog is read after the launch, so it stays null when the launch showed
        // none; laterStartGoesStraightToTheMainScreen relies on exactly that.
        activity = Launcher.start(Launcher.launcherIntent()).get();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void click(int button) {
        // Needs a dialog from launch(); idle() then runs the work the click posted before the
        // caller asserts.
        dialog.getButton(button).performClick();
        idle();
    }

    private void assertGuidePage(ProviderNames title, ProviderNames content) {
        // Only a resumed GuideScrollFragment is checked, so a guide page that is attached but not
        // on screen is passed over.
        for (Fragment page : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (page.isResumed() && page instanceof GuideScrollFragment) {
                assertEquals(title.getText(), ((TextView) page.requireView().findViewById(R.id.tv_title)).getText().toString());
                assertEquals(content.getText(), ((TextView) page.requireView().findViewById(R.id.tv_content)).getText().toString());
                return;
            }
        }
        // Reached when no guide page is resumed, for example while the consent dialog is still up.
        throw new AssertionError("no guide page on show");
    }

    @Test
    public void firstStartAsksConsentThenShowsTheGuidePagesThenTheMainScreen() throws Exception {
        launch();
        assertTrue(activity instanceof SplashActivity);
        assertTrue(dialog.isShowing());
        // Before consent the splash holds a single fragment; the guide pages are only expected
        // after the positive button.
        assertEquals(1, ((FragmentActivity) activity).getSupportFragmentManager().getFragments().size());
        click(AlertDialog.BUTTON_POSITIVE);
        // Agreeing stores the running version code, the same value
        // laterStartGoesStraightToTheMainScreen seeds to skip consent.
        assertEquals(AppContextHolder.getVersionCode(), preferences.getPrivacyAgreementShowVersion());
        assertFalse(dialog.isShowing());
        assertGuidePage(GuideText.firstTitle, GuideText.firstContent);
        activity.findViewById(R.id.btn_next).performClick();
        idle();
        assertGuidePage(GuideText.secondTitle, GuideText.secondContent);
        activity.findViewById(R.id.btn_next).performClick();
        idle();
        assertGuidePage(GuideText.thirdTitle, GuideText.thirdContent);
        // The third tap on next finishes the splash at once, with no idle() needed; the intent it
        // queued is then launched to prove it leads to YQMainActivity.
        activity.findViewById(R.id.btn_next).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(Launcher.start(shadowOf(activity).getNextStartedActivity()).get() instanceof YQMainActivity);
    }

    @Test
    public void disagreeingShowsTheToastAndClosesTheApp() throws Exception {
        launch();
        click(AlertDialog.BUTTON_NEGATIVE);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Disagreeing queues no activity and leaves the stored consent version at 0.
        assertEquals(0, preferences.getPrivacyAgreementShowVersion());
    }

    @Test
    public void laterStartGoesStraightToTheMainScreen() throws Exception {
        preferences.setPrivacyAgreementShowVersion(AppContextHolder.getVersionCode());
        launch();
        assertTrue(activity instanceof YQMainActivity);
        assertNull(dialog);
    }

    @Test
    public void theLinksInTheConsentTextOpenTheLicenceAndPrivacyPages() throws Exception {
        launch();
        ListView list = dialog.getListView();
        // The consent text with its two links is the last row of the dialog's list; getView
        // renders that row directly, without scrolling.
        TextView line = (TextView) list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        ClickableSpan[] links = ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        assertLinkOpens(links[0], line, "belmevo://about.parcelapp.example/licensing", AppUserCenterPMainKeys.licensing);
        assertLinkOpens(links[1], line, "belmevo://about.parcelapp.example/privacy", AppUserCenterPMainKeys.privacy);
    }

    /**
     * Clicks one span, checks that it queued a VIEW intent with the expected data string, and
     * checks that launching that intent lands on AboutActivity with the expected title.
     */
    private void assertLinkOpens(ClickableSpan link, TextView line, String url, ProviderNames title) throws Exception {
        link.onClick(line);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
        Activity page = Launcher.start(intent).get();
        assertTrue(page instanceof AboutActivity);
        assertEquals(title.getText(), page.getTitle().toString());
    }
}
