package belmevo.app.ui.user;

import static belmevo.app.LocalServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import belmevo.app.core.user.UserInfo;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.resource.keys.ErrorMessages2;
import belmevo.app.ui.user.about.AboutActivity;
import belmevo.app.ui.user.di.UserComponent;
import belmevo.app.ui.user.help.HelpActivity;
import belmevo.app.ui.user.msg.main.common.MessageMainActivity;
import belmevo.app.ui.user.page.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.page.usermember.UserMemberActivity;

/**
 * The user centre on the main screen's user tab, opened by its link as the app starts it, against
 * the local stand-in server; accounts sign in through the account stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCentreTest {
    private static final String EMAIL = "me@mail.example";
    @Rule
    public LocalServerRule rule = new LocalServerRule();
    private Activity main;

    @Before
    public void openUserTab() throws Exception {
        rule.server.accounts.add(EMAIL, "secret12");
        main = Launcher.start(new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://usercenter"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())).get();
    }

    private UserInfo signIn() throws InterruptedException {
        UserComponent component = UserComponent.getInstance();
        UserLoginManager users = component.getUserLoginManager();
        component.getAnalyticsSession().add(component.getAccountApi().signInWithCode(EMAIL, "secret12", null,
                response -> { }, error -> { }));
        await(users::isLoggedIn);
        shadowOf(Looper.getMainLooper()).idle();
        return users.getUserModel();
    }

    /** The rows of the user centre as now bound, each as its views' texts. */
    private List<View> rows() {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        rows().stream().map(UserCentreTest::text).filter(t -> !t.isEmpty()).forEach(texts::add);
        return texts;
    }

    /** Taps the row showing text; returns the intent it started. */
    private Intent tap(String text) {
        rows().stream().filter(row -> text.equals(text(row))).findFirst().get().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private TextView messageAction() {
        return (TextView) ((Toolbar) main.findViewById(R.id.header)).getMenu().getItem(0).getActionView();
    }

    private boolean badged() {
        shadowOf(Looper.getMainLooper()).idle();
        return messageAction().getCompoundDrawables()[2] != null;
    }

    private static View content(Activity page) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Job 1: signed out, the user row leads to sign-in; signed in, it shows the account and leads to its information. */
    @Test
    public void userRowLeadsToSignInOrToTheSignedInAccountsInformation() throws Exception {
        assertEquals(List.of("Sign in or register", "Membership", "Language", "Carriers", "Settings", "Help",
                "Feedback", "Donate", "About"), texts());
        assertEquals(UserEntranceActivity.class.getName(), tap("Sign in or register").getComponent().getClassName());

        signIn();
        assertEquals(EMAIL, texts().get(0));
        assertEquals("belmevo.app.ui.user.page.userinformation.UserInformationActivity",
                tap(EMAIL).getComponent().getClassName());

        UserComponent.getInstance().getUserLoginManager().signOut();
        assertEquals("Sign in or register", texts().get(0));
    }

    /** Job 2: each row, and the header's message action, opens its page. */
    @Test
    public void eachRowOpensItsPage() {
        assertEquals(UserMemberActivity.class.getName(), tap("Membership").getComponent().getClassName());
        assertEquals("belmevo.app.ui.user.page.language.UserLanguageActivity", tap("Language").getComponent().getClassName());
        assertEquals("belmevo://carrierlist", tap("Carriers").getDataString());
        assertEquals("belmevo.app.ui.user.setting.SettingActivity", tap("Settings").getComponent().getClassName());
        assertEquals(HelpActivity.class.getName(), tap("Help").getComponent().getClassName());
        assertEquals("belmevo://donate.parcel.example/", tap("Donate").getDataString());
        assertEquals(AboutActivity.class.getName(), tap("About").getComponent().getClassName());
        messageAction().performClick();
        assertEquals(MessageMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 2's pages: the carriers, the help articles, and the about page whose links open their documents. */
    @Test
    public void carrierHelpAndAboutPagesShowTheirContent() throws Exception {
        ListView carriers = (ListView) content(Launcher.start(tap("Carriers")).get());
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < carriers.getAdapter().getCount(); i++) {
            names.add(carriers.getAdapter().getItem(i));
        }
        assertEquals(List.of("Euro Parcel", "Rhein Post", "Post Express"), names);

        WebView help = (WebView) content(Launcher.start(tap("Help")).get());
        assertEquals("https://app.parcels.example/en/help/articles/?from=app", shadowOf(help).getLastLoadedUrl());

        Activity about = Launcher.start(tap("About")).get();
        assertEquals("Parcels", ((TextView) about.findViewById(R.id.name)).getText().toString());
        assertEquals("1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.privacy).performClick();
        Intent privacy = shadowOf(about).getNextStartedActivity();
        assertEquals("belmevo://about.parcelapp.example/privacy", privacy.getDataString());
        WebView document = (WebView) content(Launcher.start(privacy).get());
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

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap("Feedback");
        assertEquals(ErrorMessages2.activityNotFound.getText(), ShadowToast.getTextOfLatestToast());
    }

    /** Job 4: the message centre lists the messages; the badge shows while some are unread. */
    @Test
    public void messageCentreListsTheMessagesAndReadingThemClearsTheBadge() throws Exception {
        assertFalse(badged());
        String user = signIn().getUserId();
        rule.server.messages.add(user, "Welcome", "Your account is ready.", "2024-05-01 09:00");
        rule.server.messages.add(user, "Delivered", "RR123456789CN was delivered.", "2024-05-02 17:30");
        openUserTab();
        await(this::badged);

        messageAction().performClick();
        Activity centre = Launcher.start(shadowOf(main).getNextStartedActivity()).get();
        RecyclerView list = (RecyclerView) content(centre);
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Welcome2024-05-01 09:00Your account is ready.", text(list.getChildAt(0)));
        assertEquals("Delivered2024-05-02 17:30RR123456789CN was delivered.", text(list.getChildAt(1)));
        await(() -> !badged());
    }
}
