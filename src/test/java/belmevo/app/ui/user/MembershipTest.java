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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import belmevo.app.Launcher;
import belmevo.app.LocalServerRule;
import belmevo.app.R;
import belmevo.app.core.user.UserLoginManager;
import belmevo.app.resource.keys.PayResultStrings;
import belmevo.app.ui.user.di.UserComponent;
import belmevo.app.ui.user.page.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.page.usermember.UserMemberActivity;
import belmevo.app.ui.user.page.userplan.UserPlanActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

/**
 * The membership and plans pages, started by their intents as the navigators do, signed in through
 * the account stand-in, against the local stand-in server, whose pay server answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    /** Signs in a new account through the account stand-in, as the sign-in page does. */
    private UserLoginManager signIn() throws InterruptedException {
        UserComponent component = UserComponent.getInstance();
        UserLoginManager users = component.getUserLoginManager();
        server.server.accounts.add("plans@mail.example", "secret12");
        component.getAnalyticsSession().add(component.getAccountApi().signInWithCode("plans@mail.example", "secret12",
                null, response -> { }, error -> { }));
        await(users::isLoggedIn);
        return users;
    }

    @Before
    public void signOut() {
        UserLoginManager users = UserComponent.getInstance().getUserLoginManager();
        if (users.isLoggedIn()) {
            users.signOut();
        }
    }

    private static <A extends Activity> A start(Class<A> page) {
        A activity = Robolectric.buildActivity(page, new Intent(RuntimeEnvironment.getApplication(), page)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The texts of the page's list, row by row. */
    private static List<String> rows(Activity page) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i)));
        }
        return texts;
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

    private static IntentForResult awaitStarted(Activity page) throws InterruptedException {
        IntentForResult[] started = new IntentForResult[1];
        await(() -> (started[0] = shadowOf(page).getNextStartedActivityForResult()) != null);
        return started[0];
    }

    /**
     * Buys the first plan on the plans page: the payment page (the billing stand-in) answers, and
     * the start of the result dialog is returned. paid: the test marks the order paid first.
     */
    private IntentForResult buyFirstPlan(UserPlanActivity page, boolean paid) throws Exception {
        await(() -> !rows(page).isEmpty());
        ((RecyclerView) page.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        IntentForResult pay = awaitStarted(page);
        assertEquals(20001, pay.requestCode);
        if (paid) {
            server.server.payServer.markPaid(Uri.parse(pay.intent.getDataString()).getQueryParameter("orderId"));
        }
        Activity payPage = Launcher.start(new Intent(pay.intent)).get();
        shadowOf(page).receiveResult(pay.intent, shadowOf(payPage).getResultCode(), shadowOf(payPage).getResultIntent());
        IntentForResult result = awaitStarted(page);
        assertEquals(20002, result.requestCode);
        return result;
    }

    private static YQFragmentActivity host(IntentForResult dialog) {
        YQFragmentActivity host = Robolectric.buildActivity(YQFragmentActivity.class, dialog.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static View dialog(YQFragmentActivity host) {
        return ((DialogFragment) host.getSupportFragmentManager().getFragments().get(0)).requireDialog().getWindow().getDecorView();
    }

    /** Job 1; the member's page is in job 4. */
    @Test
    public void membershipSendsTheSignedOutToSignInAndANonMemberToThePlans() throws Exception {
        UserMemberActivity page = start(UserMemberActivity.class);
        assertEquals(UserEntranceActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());

        signIn();
        page = start(UserMemberActivity.class);
        assertEquals(UserPlanActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    /** Job 2. */
    @Test
    public void plansPageListsThePlansWithTheirPrices() throws Exception {
        signIn();
        UserPlanActivity page = start(UserPlanActivity.class);
        await(() -> !rows(page).isEmpty());
        assertEquals(Arrays.asList("Monthly membershipUS$2.99", "Yearly membershipUS$29.99"), rows(page));
    }

    /** Job 3. */
    @Test
    public void buyingAPlanEndsUnpaidAndTheUserStaysANonMember() throws Exception {
        UserLoginManager users = signIn();
        UserPlanActivity page = start(UserPlanActivity.class);
        View dialog = dialog(host(buyFirstPlan(page, false)));
        assertEquals("The payment was not completed.", ((TextView) dialog.findViewById(R.id.payTips)).getText().toString());
        assertEquals("US$2.99", ((TextView) dialog.findViewById(R.id.payPrice)).getText().toString());
        assertEquals(0, users.getUserModel().getBuyerMemberInfo().getMemberLevel());
    }

    /** Job 4. */
    @Test
    public void anOrderMarkedPaidValidatesAndTheMemberPageShowsTheMembership() throws Exception {
        UserLoginManager users = signIn();
        UserPlanActivity page = start(UserPlanActivity.class);
        IntentForResult result = buyFirstPlan(page, true);
        YQFragmentActivity host = host(result);
        assertEquals(PayResultStrings.sbSuccessDesc.getText(),
                ((TextView) dialog(host).findViewById(R.id.payTips)).getText().toString());
        assertEquals(4010, users.getUserModel().getBuyerMemberInfo().getMemberLevel());
        dialog(host).findViewById(R.id.payButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(page).receiveResult(result.intent, shadowOf(host).getResultCode(), shadowOf(host).getResultIntent());
        assertTrue(page.isFinishing());

        UserMemberActivity member = start(UserMemberActivity.class);
        await(() -> !rows(member).isEmpty());
        assertFalse(member.isFinishing());
        assertEquals(Collections.singletonList("Monthly membership"), rows(member));
    }
}
