/*
 * Robolectric tests for the user centre on the main screen. They cover where each row leads, how
 * the account row follows sign-in, what the opened pages show, the feedback mail, and the message
 * badge. Before each test the main screen is opened by its link, and the messages test calls that
 * step again to reload. tap takes, and so removes, the start each row made, so successive taps in
 * one test each see only their own start. The header's first menu item serves as the message
 * action, and badged reads its end drawable after the looper has run.
 */
package belmevo.app.ui.user;

import static belmevo.app.LocalServerRule.await;
import static belmevo.app.Screens.idle;
import static belmevo.app.Screens.link;
import static belmevo.app.Screens.nextStarted;
import static belmevo.app.Screens.rowTexts;
import static belmevo.app.Screens.tapRow;
import static belmevo.app.Screens.userCentreRowTexts;
import static belmevo.app.Screens.windowContent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.Launcher;
import belmevo.app.LocalServerRule;
import belmevo.app.resource.keys.ErrorMessages2;
import belmevo.app.ui.user.about.AboutActivity;
import belmevo.app.ui.user.di.UserComponent;
import belmevo.app.ui.user.help.HelpActivity;
import belmevo.app.ui.user.msg.main.common.MessageMainActivity;
import belmevo.app.ui.user.page.language.UserLanguageActivity;
import belmevo.app.ui.user.page.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.page.userinformation.UserInformationActivity;
import belmevo.app.ui.user.page.usermember.UserMemberActivity;
import belmevo.app.ui.user.setting.SettingActivity;

/**
 * The user centre on the main screen's user tab, opened by its link as the app starts it, against
 * the local stand-in server; accounts sign in through the account stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    private static final String EMAIL = "me@mail.example";
    @Rule
    public LocalServerRule rule = new LocalServerRule();
    /**
     * Holds the main activity opened by openUserTab and read by every helper.
     */
    private Activity main;

    @Before
    public void openUserTab() throws Exception {
        main = Launcher.start(link("belmevo://usercenter")).get();
    }

    /** Taps the row showing text; returns the intent it started. */
    private Intent tap(String text) {
        tapRow(main.findViewById(R.id.recycler_view), text);
        // Taking the start removes it, so the next tap returns only the start it made itself.
        return shadowOf(main).getNextStartedActivity();
    }

    private TextView messageAction() {
        // The message action is the action view of the first menu item on the header toolbar.
        return (TextView) ((Toolbar) main.findViewById(R.id.header)).getMenu().getItem(0).getActionView();
    }

    private boolean badged() {
        // Runs pending work first, so the badge reflects the latest unread state.
        idle();
        // Index 2 of getCompoundDrawables is the right drawable, which is set only while the badge
        // shows.
        return messageAction().getCompoundDrawables()[2] != null;
    }

    /** Job 1: signed out, the user row leads to sign-in; signed in, it shows the account and leads to its information. */
    @Test
    public void userRowLeadsToSignInOrToTheSignedInAccountsInformation() throws Exception {
        // This is the signed-out row order; the account row is first.
        assertEquals(List.of("Sign in or register", "Membership", "Language", "Carriers", "Settings", "Help",
                "Feedback", "Donate", "About"), userCentreRowTexts(main));
        assertEquals(UserEntranceActivity.class.getName(), tap("Sign in or register").getComponent().getClassName());

        rule.addAccountAndSignIn(EMAIL);
        // After sign-in, the first row shows the account's email without the tab being reopened.
        assertEquals(EMAIL, userCentreRowTexts(main).get(0));
        assertEquals(UserInformationActivity.class.getName(), tap(EMAIL).getComponent().getClassName());

        UserComponent.getInstance().getUserLoginManager().signOut();
        assertEquals("Sign in or register", userCentreRowTexts(main).get(0));
    }

    /** Job 2: each row, and the header's message action, opens its page. */
    @Test
    public void eachRowOpensItsPage() {
        assertEquals(UserMemberActivity.class.getName(), tap("Membership").getComponent().getClassName());
        assertEquals(UserLanguageActivity.class.getName(), tap("Language").getComponent().getClassName());
        // Carriers and Donate start by link data rather than by an activity class.
        assertEquals("belmevo://carrierlist", tap("Carriers").getDataString());
        assertEquals(SettingActivity.class.getName(), tap("Settings").getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), tap("Help").getComponent().getClassName());
        assertEquals("belmevo://donate.parcel.example/", tap("Donate").getDataString());
        assertEquals(AboutActivity.class.getName(), tap("About").getComponent().getClassName());
        messageAction().performClick();
        nextStarted(main, MessageMainActivity.class);
    }

    /** Job 2's pages: the carriers, the help articles, and the about page whose links open their documents. */
    @Test
    public void carrierHelpAndAboutPagesShowTheirContent() throws Exception {
        // Runs the carriers start and casts the page's window content to a list.
        ListView carriers = (ListView) windowContent(Launcher.start(tap("Carriers")).get());
        List<Object> names = new ArrayList<>();
        // Collects every adapter item, so an extra or missing carrier fails the assert.
        for (int i = 0; i < carriers.getAdapter().getCount(); i++) {
            names.add(carriers.getAdapter().getItem(i));
        }
        assertEquals(List.of("Euro Parcel", "Rhein Post", "Post Express"), names);

        WebView help = (WebView) windowContent(Launcher.start(tap("Help")).get());
        // The help page's web view is checked by the last URL it loaded.
        assertEquals("https://app.parcels.example/en/help/articles/?from=app", shadowOf(help).getLastLoadedUrl());

        Activity about = Launcher.start(tap("About")).get();
        assertEquals("Parcels", ((TextView) about.findViewById(R.id.name)).getText().toString());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The About page's links start app links, and running the privacy link opens a web view
        // that loads the document address.
        about.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals("belmevo://about.parcelapp.example/privacy", privacy.getDataString());
        WebView document = (WebView) windowContent(Launcher.start(privacy).get());
        assertEquals("https://about.parcelapp.example/privacy", shadowOf(document).getLastLoadedUrl());
        about.findViewById(R.id.licensing).performClick();
        assertEquals("belmevo://about.parcelapp.example/licensing", shadowOf(about).getNextStartedActivity().getDataString());
    }

    /** Job 3: feedback writes a mail to the feedback address; with no mail app a toast says so. */
    @Test
    public void feedbackOpensAMailOrToastsWithoutAMailApp() {
        Intent mail = tap("Feedback");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@parcel.example", mail.getDataString());
        assertEquals("Report A Problem", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // With checkActivities on, Robolectric throws when no activity resolves an intent. The
        // feedback row then shows the activity-not-found toast instead of starting a mail.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap("Feedback");
        assertEquals(ErrorMessages2.activityNotFound.getText(), ShadowToast.getTextOfLatestToast());
    }

    /** Job 4: the message centre lists the messages; the badge shows while some are unread. */
    @Test
    public void messageCentreListsTheMessagesAndReadingThemClearsTheBadge() throws Exception {
        // While signed out, no badge is shown.
        assertFalse(badged());
        // The signed-in account's user id is used to add two unread messages on the server.
        String user = rule.addAccountAndSignIn(EMAIL).getUserId();
        rule.server.messages.add(user, "Welcome", "Your account is ready.", "2024-05-01 09:00");
        rule.server.messages.add(user, "Delivered", "RR123456789CN was delivered.", "2024-05-02 17:30");
        // The tab is reopened so the new screen fetches the unread messages. The badge appears
        // asynchronously, hence the await.
        openUserTab();
        await(this::badged);

        messageAction().performClick();
        Activity centre = Launcher.start(shadowOf(main).getNextStartedActivity()).get();
        RecyclerView list = (RecyclerView) windowContent(centre);
        // The list is filled asynchronously, and each row's text joins the title, time and body.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(List.of("Welcome2024-05-01 09:00Your account is ready.",
                "Delivered2024-05-02 17:30RR123456789CN was delivered."), rowTexts(list));
        // Once the centre has shown the messages, the badge on the main screen clears.
        await(() -> !badged());
    }
}
