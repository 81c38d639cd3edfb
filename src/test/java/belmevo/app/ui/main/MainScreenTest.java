/*
 * Drives YQMainActivity, started by the launcher intent or by a link with consent already given,
 * and checks its bottom bar, its ViewPager tabs and the window colours that follow the shown page.
 * Helpers read the bar through the children of its RecyclerView and their data-binding labels.
 * They find the shown page as the single resumed fragment. Tests change state, call settle so that
 * pending main-thread work runs, and only then assert, which is what keeps async view updates
 * visible to the checks.
 */
package belmevo.app.ui.main;

import static belmevo.app.Screens.link;
import static belmevo.app.Screens.settle;
import static belmevo.app.Screens.startWithConsentGiven;
import static belmevo.app.Screens.userCentreRowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import belmevo.app.Launcher;
import belmevo.app.LocalServerRule;
import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.main.ListItemSharedBinding;
import belmevo.app.ui.track.page.trackmain.TrackMainFragment;
import belmevo.app.ui.user.usermain.UserMainFragment;

/**
 * The main screen as the launcher and links start it: its bottom bar, tabs and pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    private ActivityController<? extends Activity> controller;
    private YQMainActivity activity;

    private void start(Intent intent) throws ClassNotFoundException {
        // The controller is kept so tests can send new intents and detect recreation through
        // controller.get().
        controller = startWithConsentGiven(intent);
        activity = (YQMainActivity) controller.get();
    }

    private View barItem(int index) {
        return ((RecyclerView) activity.findViewById(R.id.bottom_view)).getChildAt(index);
    }

    private boolean selected(int index) {
        // A bar item counts as selected when its bound label view is selected, read through the
        // binding attached to the item's view.
        return ((ListItemSharedBinding) DataBindingUtil.getBinding(barItem(index))).labelView.isSelected();
    }

    /** The page on show: the one fragment the pager resumes. */
    private Fragment page() {
        Fragment shown = null;
        // At most one fragment may be resumed: a second one fails the assertEquals, and null is
        // returned when none is.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed()) {
                assertEquals(null, shown);
                shown = fragment;
            }
        }
        return shown;
    }

    private static int themeColor(Context context, int attr) {
        // Reads one colour attribute from the given context's theme, giving 0 when it is not
        // defined, and recycles the array after use.
        TypedArray array = context.obtainStyledAttributes(new int[]{attr});
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }

    @Test
    public void launcherOpensTheMainScreenOnTheTrackTab() throws Exception {
        start(Launcher.launcherIntent());
        // The bar has two items, and the launcher selects the first one with the track page shown.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.bottom_view)).getChildCount());
        assertTrue(selected(0));
        assertFalse(selected(1));
        assertTrue(page() instanceof TrackMainFragment);
    }

    /** 2 items of at most 168 dp on an 800 dp screen leave (800 - 336) / 2 dp at the side. */
    @Test
    @Config(qualifiers = "sw800dp-w800dp-h1280dp-xhdpi")
    public void onALargeScreenTheBarItemsStartHalfTheSpareWidthIn() throws Exception {
        start(Launcher.launcherIntent());
        // Each side margin is 232 dp, which at xhdpi (2 px per dp) puts the first item's left edge
        // at 464 px.
        assertEquals(232 * 2, barItem(0).getLeft());
    }

    @Test
    public void tapAndPageChangeSwitchTabsAndTheBarsFollowThePage() throws Exception {
        start(Launcher.launcherIntent());
        // Both bar colours are cleared first, so the asserts show that switching tabs set them
        // again.
        activity.getWindow().setStatusBarColor(0);
        activity.getWindow().setNavigationBarColor(0);
        barItem(1).performClick();
        settle();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(selected(1));
        assertFalse(selected(0));
        assertTrue(page() instanceof UserMainFragment);
        // The status bar colour must match the theme of the shown fragment's own view context,
        // while the navigation bar colour comes from the activity's theme.
        assertEquals(themeColor(page().requireView().getContext(), android.R.attr.statusBarColor), activity.getWindow().getStatusBarColor());
        assertEquals(themeColor(activity, android.R.attr.navigationBarColor), activity.getWindow().getNavigationBarColor());

        // A swipe ends in the pager's page change.
        activity.getWindow().setStatusBarColor(0);
        // Changing the page through the pager instead of the bar must still set the view model's
        // selectedTab to 0, move the bar selection and reset the status bar colour.
        pager.setCurrentItem(0);
        settle();
        assertEquals(0, (int) activity.getViewModel().selectedTab.get());
        assertTrue(selected(0));
        assertFalse(selected(1));
        assertTrue(page() instanceof TrackMainFragment);
        assertEquals(themeColor(page().requireView().getContext(), android.R.attr.statusBarColor), activity.getWindow().getStatusBarColor());
    }

    @Test
    public void linksOpenTheUserTabOrReachTheTrackTab() throws Exception {
        // The user-centre link opens the screen on page 1.
        start(link("belmevo://usercenter"));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(page() instanceof UserMainFragment);

        String url = "belmevo://copy?trackNo=RR123456789CN";
        // A copy link opens the track tab and passes the whole URL to the fragment as its "url"
        // argument.
        start(link(url));
        assertTrue(page() instanceof TrackMainFragment);
        assertEquals(url, page().requireArguments().getString("url"));

        // A link arriving while the screen is open switches the tab too.
        controller.newIntent(link("belmevo://user.parcelwatch.example/"));
        settle();
        assertTrue(page() instanceof UserMainFragment);
    }

    @Test
    public void userTabShowsADotWhileItHasUnread() throws Exception {
        start(Launcher.launcherIntent());
        // The unread dot is the third child of a bar item.
        View dot = ((ViewGroup) barItem(1)).getChildAt(2);
        assertEquals(View.GONE, dot.getVisibility());
        // An unread count of 3 for "UserCenter" shows the dot only on the user item, and 0 hides
        // it again; settle lets each change reach the view.
        YQApplication.getComponent().notificationCenter().setUnreadCount("UserCenter", 3);
        settle();
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals(View.GONE, ((ViewGroup) barItem(0)).getChildAt(2).getVisibility());
        YQApplication.getComponent().notificationCenter().setUnreadCount("UserCenter", 0);
        settle();
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void darkModeChangeRecreatesTheScreen() throws Exception {
        start(Launcher.launcherIntent());
        // Follow-system while the system is not in night mode leaves the same activity instance in
        // place.
        YQApplication.getComponent().localSettings().setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        settle();
        assertSame(activity, controller.get());

        // With the +night qualifier, the same setting now changes the effective mode, so the
        // activity is recreated and the controller holds a new instance.
        RuntimeEnvironment.setQualifiers("+night");
        YQApplication.getComponent().localSettings().setNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        settle();
        assertNotSame(activity, controller.get());
    }

    @Implements(Activity.class)
    public static class AffinityShadow extends ShadowActivity {
        static boolean finishedAffinity;

        @Implementation
        @Override
        protected void finishAffinity() {
            finishedAffinity = true;
            super.finishAffinity();
        }
    }

    @Test
    @Config(shadows = AffinityShadow.class)
    public void leavingTheMainScreenFinishesTheTask() throws Exception {
        start(Launcher.launcherIntent());
        // Finishing the main activity must also call finishAffinity, which the shadow's flag
        // shows.
        activity.finish();
        assertTrue(activity.isFinishing());
        assertTrue(AffinityShadow.finishedAffinity);
    }

    @Test
    public void userTabShowsTheSignedOutUserCentre() throws Exception {
        start(Launcher.launcherIntent());
        barItem(1).performClick();
        settle();
        // The header comes from the user module's R class; while signed out, the rows start with
        // "Sign in or register" and end with "About".
        assertEquals("Me", ((Toolbar) page().requireView().findViewById(belmevo.app.ui.user.R.id.header)).getTitle());
        assertEquals(List.of("Sign in or register", "Membership", "Language", "Carriers", "Settings", "Help",
                "Feedback", "Donate", "About"), userCentreRowTexts(activity));
    }
}
