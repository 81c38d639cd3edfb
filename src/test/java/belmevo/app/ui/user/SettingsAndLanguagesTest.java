/*
 * Robolectric tests for the settings page and the language pages, each reached by tapping a row on
 * the user centre of the main screen. Before each test, the static AppCompat delegate set is
 * emptied and the main screen is opened by its link. After each test, the global night mode is put
 * back. open taps a user-centre row, takes the start it made and runs that page; pick does the
 * same from the language page. The assertions read the shared AppSettings, the local settings and
 * the global language provider, all of which outlive a single page.
 */
package belmevo.app.ui.user;

import static belmevo.app.LocalServerRule.await;
import static belmevo.app.Screens.answerDialog;
import static belmevo.app.Screens.idle;
import static belmevo.app.Screens.link;
import static belmevo.app.Screens.nextStarted;
import static belmevo.app.Screens.pageContent;
import static belmevo.app.Screens.rowTexts;
import static belmevo.app.Screens.rows;
import static belmevo.app.Screens.start;
import static belmevo.app.Screens.tapRow;
import static belmevo.app.Screens.text;
import static belmevo.app.Screens.userCentreRowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;

import belmevo.app.Launcher;
import belmevo.app.LocalServerRule;
import belmevo.app.R;
import belmevo.app.fundamental.settings.AppSettings;
import belmevo.app.resource.ProviderNames;
import belmevo.app.resource.keys.LanguageCodes;
import belmevo.app.ui.user.di.UserComponent;
import belmevo.app.ui.user.page.language.UserLanguageActivity;
import belmevo.app.ui.user.page.userapplanguage.UserAppLanguageActivity;
import belmevo.app.ui.user.page.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.page.usertranslatelanguage.UserTranslateLanguageActivity;
import belmevo.app.ui.user.setting.SettingActivity;

/**
 * The settings page (issue 15) and the language pages (issue 13), opened from the user centre on the
 * main screen's user tab, against the local stand-in server; signed in through the account stand-in
 * where a job needs it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndLanguagesTest {
    private static final String EMAIL = "settings@mail.example";

    @Rule
    public LocalServerRule server = new LocalServerRule();
    private final UserComponent component = UserComponent.getInstance();
    /**
     * Settings come from the component singleton, so assertions see what the pages stored.
     */
    private final AppSettings settings = component.getAppSettings();

    /**
     * The controller is kept so the language tests can check the main screen after a language
     * change.
     */
    private ActivityController<? extends Activity> mainPage;
    private Activity main;

    /**
     * AppCompatDelegate keeps the activities that earlier tests left undestroyed in a static set, and
     * a theme change recreates them all; they are dropped first.
     */
    @Before
    public void openUserTab() throws Exception {
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        // Opens the main screen by the user-centre link, keeping both the controller and its
        // activity.
        main = (mainPage = Launcher.start(link("belmevo://usercenter"))).get();
    }

    @After
    public void followSystemTheme() {
        // The default night mode is static and the theme test sets it to dark. Without this reset,
        // later tests would start in dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Taps the user centre's row showing text, and starts the page it opens. */
    private <A extends Activity> ActivityController<A> open(String text, Class<A> page) {
        tapRow(main.findViewById(R.id.recycler_view), text);
        Intent started = nextStarted(main, page);
        // Clears the starts recorded on the application, so a later open or nextStarted sees only
        // starts made after this point.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return start(page, started);
    }

    /** Row i of the page's list, laid out. */
    private static View row(Activity page, int i) {
        // The settings rows are used by index: 0 notifications, 1 auto sync, 2 theme, 3 update
        // check.
        return rows(pageContent(page)).get(i);
    }

    /** Answers the auto-sync question that page asked with button. */
    private static void confirm(Activity page, int button) {
        // answerDialog returns the start it answered, and request code 20005 ties that dialog to
        // the auto-sync question.
        assertEquals(20005, answerDialog(page, dialog -> dialog.getButton(button).performClick()).requestCode);
    }

    /** Issue 15, job 1. */
    @Test
    public void autoSyncTurnsOnAtOnceAndOffOnlyAfterTheQuestionIsAnsweredOk() {
        SettingActivity page = open("Settings", SettingActivity.class).get();
        assertEquals("Auto sync[on]", text(row(page, 1)));
        row(page, 1).performClick();
        // Answering the question with the negative button keeps auto sync on, both in the settings
        // and in the row.
        confirm(page, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(settings.isAutoSyncEnabled());
        assertEquals("Auto sync[on]", text(row(page, 1)));

        row(page, 1).performClick();
        // Only the positive answer turns it off.
        confirm(page, AlertDialog.BUTTON_POSITIVE);
        assertFalse(settings.isAutoSyncEnabled());
        assertEquals("Auto sync[off]", text(row(page, 1)));

        row(page, 1).performClick();
        // Turning auto sync back on asks nothing: no start for a result is recorded, and the
        // setting is on at once.
        assertNull(shadowOf(page).getNextStartedActivityForResult());
        assertTrue(settings.isAutoSyncEnabled());
    }

    /** Issue 15, job 2. */
    @Test
    public void theThemePickedIsAppliedStoredAndShown() {
        SettingActivity page = open("Settings", SettingActivity.class).get();
        assertEquals("ThemeFollow system›", text(row(page, 2)));
        row(page, 2).performClick();
        // The theme chooser arrives as a dialog start with request code 20001, and its list holds
        // three choices.
        assertEquals(20001, answerDialog(page, dialog -> {
            ListView choices = dialog.getListView();
            assertEquals(Arrays.asList("Follow system", "Light", "Dark"), Arrays.asList(choices.getAdapter().getItem(0),
                    choices.getAdapter().getItem(1), choices.getAdapter().getItem(2)));
            // Clicking position 2 picks Dark; no item view is needed for the click.
            choices.performItemClick(null, 2, 2);
        }).requestCode);

        // The choice is applied to the global night mode, stored in the local settings, and shown
        // in the row.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, component.getLocalSettings().nightMode());
        assertEquals("ThemeDark›", text(row(page, 2)));
    }

    /** Issue 15, job 3. */
    @Test
    public void checkUpdateShowsTheVersionAndTheServersNewestOne() throws Exception {
        SettingActivity page = open("Settings", SettingActivity.class).get();
        assertEquals("Check for updatesVer: 1.0", text(row(page, 3)));
        row(page, 3).performClick();
        // The update check answers asynchronously, so the test waits for a toast to appear.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Version 1.1 is available.", ShadowToast.getTextOfLatestToast());
    }

    /** Issue 15, job 4. */
    @Test
    public void notificationsAskTheSignedOutToSignInAndFollowTheAccountsStatus() throws Exception {
        SettingActivity page = open("Settings", SettingActivity.class).get();
        // Signed out, the notifications row starts sign-in and the row stays on.
        row(page, 0).performClick();
        nextStarted(page, UserEntranceActivity.class);
        assertEquals("Notifications[on]", text(row(page, 0)));

        server.addAccountAndSignIn(EMAIL);
        page = open("Settings", SettingActivity.class).get();
        row(page, 0).performClick();
        // Signed in, the tap turns notifications off at once and stores that.
        assertTrue(component.getLocalSettings().isNotificationOff());
        assertEquals("Notifications[off]", text(row(page, 0)));

        // The account status is changed on the server while signed out, then the account signs in
        // again. The page opened next then has its tap refused with a toast, and the row stays on.
        component.getUserLoginManager().signOut();
        server.server.accounts.setStatus(EMAIL, 4030);
        server.addAccountAndSignIn(EMAIL);
        page = open("Settings", SettingActivity.class).get();
        row(page, 0).performClick();
        // Runs the main looper so the refusal and its toast are processed before the asserts.
        idle();
        assertEquals("Your account cannot change notifications now.", ShadowToast.getTextOfLatestToast());
        assertEquals("Notifications[on]", text(row(page, 0)));
    }

    /** Issue 13, job 1. */
    @Test
    public void theLanguagePageShowsBothLanguages() {
        // Both languages start as English.
        assertEquals(Arrays.asList("Interface languageEnglish", "Translation languageEnglish"),
                rowTexts(pageContent(open("Language", UserLanguageActivity.class).get())));
    }

    /** Opens row i's picker from the language page. */
    private static <A extends Activity> A pick(Activity languagePage, int i, Class<A> picker) {
        row(languagePage, i).performClick();
        // The intent the language page started is run, returning the picker page.
        return start(picker, nextStarted(languagePage, picker)).get();
    }

    /** Issue 13, job 2, signed out. */
    @Test
    public void anotherInterfaceLanguageSwitchesTheTextsIsStoredAndClosesThePage() {
        ActivityController<UserLanguageActivity> languagePage = open("Language", UserLanguageActivity.class);
        UserAppLanguageActivity page = pick(languagePage.get(), 0, UserAppLanguageActivity.class);
        ListView languages = pageContent(page);
        assertEquals(Arrays.asList("English", "Deutsch"), Arrays.asList(languages.getAdapter().getItem(0), languages.getAdapter().getItem(1)));
        assertEquals(0, languages.getCheckedItemPosition());

        // An unknown language code is ignored: the page stays open and the provider keeps English.
        page.getViewModel().switchLanguage("xx");
        assertFalse(page.isFinishing());
        assertEquals("en", ProviderNames.provider().getLanguage());

        // Signed out, picking position 1 applies German at once, stores it under the appLanguage
        // key, and closes the picker.
        languages.performItemClick(null, 1, 1);
        idle();
        assertEquals("de", ProviderNames.provider().getLanguage());
        assertEquals("de", settings.getString(LanguageCodes.appLanguage, null));
        assertTrue(page.isFinishing());
        // The main screen's Language row, index 2, shows the new text without being reopened.
        assertEquals("Sprache", userCentreRowTexts(mainPage.get()).get(2));
        // Pausing and resuming makes the language page rebuild its rows in the new language.
        languagePage.pause().resume();
        assertEquals(Arrays.asList("Sprache der OberflächeDeutsch", "ÜbersetzungsspracheDeutsch"), rowTexts(pageContent(languagePage.get())));
    }

    /** Issue 13, job 2, signed in: the server keeps the choice first. */
    @Test
    public void signedInTheLanguageIsSentToTheServerBeforeItIsApplied() throws Exception {
        server.addAccountAndSignIn(EMAIL);
        UserAppLanguageActivity page = pick(open("Language", UserLanguageActivity.class).get(), 0, UserAppLanguageActivity.class);
        ((ListView) pageContent(page)).performItemClick(null, 1, 1);
        // Signed in, the language is not applied at the click. It only changes after the server
        // has stored it and the page has finished.
        assertEquals("en", ProviderNames.provider().getLanguage());
        await(page::isFinishing);
        assertEquals("de", server.server.accounts.language(EMAIL));
        assertEquals("de", ProviderNames.provider().getLanguage());
    }

    @Test
    public void aServerErrorShowsItsMessageAndKeepsTheLanguage() throws Exception {
        server.addAccountAndSignIn(EMAIL);
        // The account is removed on the server, so the update is refused with the server's
        // message. The language and the stored setting stay unchanged.
        server.server.accounts.remove(EMAIL);
        UserAppLanguageActivity page = pick(open("Language", UserLanguageActivity.class).get(), 0, UserAppLanguageActivity.class);
        ((ListView) pageContent(page)).performItemClick(null, 1, 1);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Sign in first.", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        assertEquals("en", ProviderNames.provider().getLanguage());
        assertNull(settings.getString(LanguageCodes.appLanguage, null));
    }

    /** Issue 13, job 3. */
    @Test
    public void theTranslationLanguageChosenIsStoredAndShown() {
        ActivityController<UserLanguageActivity> languagePage = open("Language", UserLanguageActivity.class);
        UserTranslateLanguageActivity page = pick(languagePage.get(), 1, UserTranslateLanguageActivity.class);
        // Position 0 is checked at first. Choosing position 2 stores French, which the language
        // page shows after it resumes.
        assertEquals(0, ((ListView) pageContent(page)).getCheckedItemPosition());
        ((ListView) pageContent(page)).performItemClick(null, 2, 2);
        assertTrue(page.isFinishing());
        languagePage.pause().resume();
        assertEquals("Translation languageFrench", rowTexts(pageContent(languagePage.get())).get(1));
    }
}
