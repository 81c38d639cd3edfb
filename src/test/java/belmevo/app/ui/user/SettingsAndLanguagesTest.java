package belmevo.app.ui.user;

import static belmevo.app.LocalServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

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
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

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
    private final AppSettings settings = component.getAppSettings();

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
        main = Launcher.start(new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://usercenter"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())).get();
    }

    @After
    public void followSystemTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private void signIn() throws InterruptedException {
        server.server.accounts.add(EMAIL, "secret12");
        component.getAnalyticsSession().add(component.getAccountApi().signInWithCode(EMAIL, "secret12", null,
                response -> { }, error -> { }));
        await(component.getUserLoginManager()::isLoggedIn);
    }

    private static <A extends Activity> ActivityController<A> start(Class<A> page, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(page, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /** Taps the user centre's row showing text, and starts the page it opens. */
    private <A extends Activity> ActivityController<A> open(String text, Class<A> page) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(text(list.getChildAt(i)))) {
                list.getChildAt(i).performClick();
            }
        }
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return start(page, started);
    }

    /** Row i of the page's list, laid out. */
    private static View row(Activity page, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) ((ViewGroup) page.findViewById(R.id.content)).getChildAt(0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(i);
    }

    private static List<String> rows(Activity page) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; row(page, i) != null; i++) {
            texts.add(text(row(page, i)));
        }
        return texts;
    }

    private static String text(View view) {
        if (view instanceof CompoundButton) {
            return ((CompoundButton) view).isChecked() ? "[on]" : "[off]";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            text.append(child.getVisibility() == View.VISIBLE ? text(child) : "");
        }
        return text.toString();
    }

    /** The dialog of the dialog page started for a result. */
    private static AlertDialog dialog(IntentForResult started, List<ActivityController<YQFragmentActivity>> host) {
        host.add(start(YQFragmentActivity.class, started.intent));
        return (AlertDialog) ((DialogFragment) host.get(0).get().getSupportFragmentManager().getFragments().get(0)).requireDialog();
    }

    /** The dialog page, closed by its answer, goes away, and its answer goes back to page. */
    private static void answer(Activity page, IntentForResult started, List<ActivityController<YQFragmentActivity>> host) {
        shadowOf(Looper.getMainLooper()).idle();
        YQFragmentActivity dialogPage = host.get(0).destroy().get();
        shadowOf(page).receiveResult(started.intent, shadowOf(dialogPage).getResultCode(), shadowOf(dialogPage).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm(Activity page, int button) {
        IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(20005, asked.requestCode);
        List<ActivityController<YQFragmentActivity>> host = new ArrayList<>();
        dialog(asked, host).getButton(button).performClick();
        answer(page, asked, host);
    }

    /** Issue 15, job 1. */
    @Test
    public void autoSyncTurnsOnAtOnceAndOffOnlyAfterTheQuestionIsAnsweredOk() {
        SettingActivity page = open("Settings", SettingActivity.class).get();
        assertEquals("Auto sync[on]", text(row(page, 1)));
        row(page, 1).performClick();
        confirm(page, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(settings.isAutoSyncEnabled());
        assertEquals("Auto sync[on]", text(row(page, 1)));

        row(page, 1).performClick();
        confirm(page, AlertDialog.BUTTON_POSITIVE);
        assertFalse(settings.isAutoSyncEnabled());
        assertEquals("Auto sync[off]", text(row(page, 1)));

        row(page, 1).performClick();
        assertNull(shadowOf(page).getNextStartedActivityForResult());
        assertTrue(settings.isAutoSyncEnabled());
    }

    /** Issue 15, job 2. */
    @Test
    public void theThemePickedIsAppliedStoredAndShown() {
        SettingActivity page = open("Settings", SettingActivity.class).get();
        assertEquals("ThemeFollow system›", text(row(page, 2)));
        row(page, 2).performClick();
        IntentForResult picker = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(20001, picker.requestCode);
        List<ActivityController<YQFragmentActivity>> host = new ArrayList<>();
        ListView choices = dialog(picker, host).getListView();
        assertEquals(Arrays.asList("Follow system", "Light", "Dark"), Arrays.asList(choices.getAdapter().getItem(0),
                choices.getAdapter().getItem(1), choices.getAdapter().getItem(2)));
        choices.performItemClick(null, 2, 2);
        answer(page, picker, host);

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
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Version 1.1 is available.", ShadowToast.getTextOfLatestToast());
    }

    /** Issue 15, job 4. */
    @Test
    public void notificationsAskTheSignedOutToSignInAndFollowTheAccountsStatus() throws Exception {
        SettingActivity page = open("Settings", SettingActivity.class).get();
        row(page, 0).performClick();
        assertEquals(UserEntranceActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Notifications[on]", text(row(page, 0)));

        signIn();
        page = open("Settings", SettingActivity.class).get();
        row(page, 0).performClick();
        assertTrue(component.getLocalSettings().isNotificationOff());
        assertEquals("Notifications[off]", text(row(page, 0)));

        component.getUserLoginManager().signOut();
        server.server.accounts.setStatus(EMAIL, 4030);
        signIn();
        page = open("Settings", SettingActivity.class).get();
        row(page, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your account cannot change notifications now.", ShadowToast.getTextOfLatestToast());
        assertEquals("Notifications[on]", text(row(page, 0)));
    }

    /** Issue 13, job 1. */
    @Test
    public void theLanguagePageShowsBothLanguages() {
        assertEquals(Arrays.asList("Interface languageEnglish", "Translation languageEnglish"),
                rows(open("Language", UserLanguageActivity.class).get()));
    }

    /** Opens row i's picker from the language page. */
    private static <A extends Activity> A pick(Activity languagePage, int i, Class<A> picker) {
        row(languagePage, i).performClick();
        Intent started = shadowOf(languagePage).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        return start(picker, started).get();
    }

    /** Issue 13, job 2, signed out. */
    @Test
    public void anotherInterfaceLanguageSwitchesTheTextsIsStoredAndClosesThePage() {
        ActivityController<UserLanguageActivity> languagePage = open("Language", UserLanguageActivity.class);
        UserAppLanguageActivity page = pick(languagePage.get(), 0, UserAppLanguageActivity.class);
        ListView languages = languages(page);
        assertEquals(Arrays.asList("English", "Deutsch"), Arrays.asList(languages.getAdapter().getItem(0), languages.getAdapter().getItem(1)));
        assertEquals(0, languages.getCheckedItemPosition());

        page.getViewModel().switchLanguage("xx");
        assertFalse(page.isFinishing());
        assertEquals("en", ProviderNames.provider().getLanguage());

        languages.performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("de", ProviderNames.provider().getLanguage());
        assertEquals("de", settings.getString(LanguageCodes.appLanguage, null));
        assertTrue(page.isFinishing());
        languagePage.pause().resume();
        assertEquals(Arrays.asList("Sprache der OberflächeDeutsch", "ÜbersetzungsspracheDeutsch"), rows(languagePage.get()));
    }

    private ListView languages(Activity page) {
        return (ListView) ((ViewGroup) page.findViewById(R.id.content)).getChildAt(0);
    }

    /** Issue 13, job 2, signed in: the server keeps the choice first. */
    @Test
    public void signedInTheLanguageIsSentToTheServerBeforeItIsApplied() throws Exception {
        signIn();
        UserAppLanguageActivity page = pick(open("Language", UserLanguageActivity.class).get(), 0, UserAppLanguageActivity.class);
        languages(page).performItemClick(null, 1, 1);
        assertEquals("en", ProviderNames.provider().getLanguage());
        await(page::isFinishing);
        assertEquals("de", server.server.accounts.language(EMAIL));
        assertEquals("de", ProviderNames.provider().getLanguage());
    }

    @Test
    public void aServerErrorShowsItsMessageAndKeepsTheLanguage() throws Exception {
        signIn();
        server.server.accounts.remove(EMAIL);
        UserAppLanguageActivity page = pick(open("Language", UserLanguageActivity.class).get(), 0, UserAppLanguageActivity.class);
        languages(page).performItemClick(null, 1, 1);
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
        assertEquals(0, languages(page).getCheckedItemPosition());
        languages(page).performItemClick(null, 2, 2);
        assertTrue(page.isFinishing());
        languagePage.pause().resume();
        assertEquals("Translation languageFrench", rows(languagePage.get()).get(1));
    }
}
