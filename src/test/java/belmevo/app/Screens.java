/*
 * Static helpers that drive pages under Robolectric. idle runs what is due on the paused main
 * looper, and settle also moves its clock forward. The finders walk only visible views and match
 * exact text. rows lays a list out at a fixed size before reading its children. answerDialog ties
 * together the for-result start recorded on a page, the YQFragmentActivity host built from it, and
 * handBack, which returns the host's result to the page.
 */
package belmevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import belmevo.app.application.YQApplication;
import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

/**
 * What the UI tests share: the main looper, pages started as the app starts them, views found by
 * their texts, list rows, and the dialog pages that pages open for a result.
 */
public final class Screens {
    /**
     * Only static helpers, so the class is never instantiated.
     */
    private Screens() {
    }

    /** Runs the tasks due now on the main looper. */
    public static void idle() {
        // Runs only tasks already due. Tasks delayed into the future stay queued until settle or
        // idleFor moves the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper a frame's while (100 ms), so the screen settles. */
    public static void settle() {
        // Moves the paused looper's clock 100 ms ahead and runs what falls due in that time. For
        // example, a 50 ms postDelayed runs, but a 1000 ms one such as CountDownView's next tick
        // does not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Starts page from intent, as the system does, and runs the main looper. */
    public static <A extends Activity> ActivityController<A> start(Class<A> page, Intent intent) {
        // Unlike Launcher.start, this neither resolves the intent nor records the page in
        // LocalServerRule.pages, so the caller destroys it. It runs idle, not settle.
        ActivityController<A> controller = Robolectric.buildActivity(page, intent).setup();
        idle();
        return controller;
    }

    /** Stores this version's privacy consent, so the launcher goes straight to the main screen, and starts intent. */
    public static ActivityController<? extends Activity> startWithConsentGiven(Intent intent) throws ClassNotFoundException {
        YQApplication.getComponent().uiBaseSharedPreferences().setPrivacyAgreementShowVersion(AppContextHolder.getVersionCode());
        // Goes through Launcher.start, so the page is closed after the test and a launcher
        // hand-off is followed.
        return Launcher.start(intent);
    }

    /** A link to this app, as another app or the system sends it. */
    public static Intent link(String url) {
        // setPackage limits resolution to this app's activities that handle the URL.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    /** The view that page shows in its window. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V windowContent(Activity page) {
        // android.R.id.content is the frame that setContentView fills, and child 0 is the layout's
        // root. A wrong V fails with ClassCastException where the caller assigns the result.
        return (V) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** The view that page shows in the content container of its layout. */
    @SuppressWarnings("unchecked")
    public static <V extends View> V pageContent(Activity page) {
        // This R.id.content is the app's own id, not android.R.id.content, so the page's layout
        // must hold a ViewGroup with that id.
        return (V) ((ViewGroup) page.findViewById(R.id.content)).getChildAt(0);
    }

    /** Asserts that the next page that from started is page; returns the intent that started it. */
    public static Intent nextStarted(Activity from, Class<? extends Activity> page) {
        // getNextStartedActivity removes the intent it returns, so each call checks the next
        // start. With no start left it returns null, and getComponent then fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The intent must be explicit, because an implicit intent has no component to compare.
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The visible view under root that shows exactly text, or null. */
    public static View findByText(View root, String text) {
        // A hidden view is skipped together with all its children, even children that are VISIBLE
        // themselves.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is exact and case-sensitive, so "OK " does not match "OK".
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Searches depth first in child order and returns the first match, so when a text appears
        // twice the earlier view wins.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findByText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The visible view of page's window that shows exactly text, or null. */
    public static View findByText(Activity page, String text) {
        return findByText(page.getWindow().getDecorView(), text);
    }

    /** Taps the view of page shown on screen with text, which must take the tap, and lets the screen settle. */
    public static void tapText(Activity page, String text) {
        View view = findByText(page, text);
        // The message is the text itself. The assertion fails if the view is missing, is not shown
        // because it or an ancestor is hidden or detached, or has no click listener, since
        // performClick then returns false.
        assertTrue(text, view != null && view.isShown() && view.performClick());
        settle();
    }

    /** Types text into the input box id of page: the box itself, or the one in the include id. */
    public static void type(Activity page, int id, String text) {
        // When id names an include rather than an input box, the box inside it with
        // R.id.editTextView is used. The looper is not run afterwards.
        View input = page.findViewById(id);
        ((EditText) (input instanceof EditText ? input : input.findViewById(R.id.editTextView))).setText(text);
    }

    /** Taps view, which must be shown on screen, and lets the screen settle. */
    public static void tap(View view) {
        assertTrue("not shown: " + view, view.isShown());
        // Unlike tapText, this does not check what performClick returns, so a view without a
        // listener passes.
        view.performClick();
        settle();
    }

    /** Taps the view id of page, which must be shown on screen, and lets the screen settle. */
    public static void tap(Activity page, int id) {
        tap(page.findViewById(id));
    }

    /** The texts of the visible views under view, in order, a switch as [on] or [off]. */
    public static List<String> shownTexts(View view) {
        List<String> texts = new ArrayList<>();
        // Same visibility rule as findByText: a hidden view contributes nothing, not even from its
        // children.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Checked before TextView because every CompoundButton is also a TextView. Without this
        // order, switches would report their labels.
        if (view instanceof CompoundButton) {
            texts.add(((CompoundButton) view).isChecked() ? "[on]" : "[off]");
        } else if (view instanceof TextView) {
            // toString keeps only the characters and drops any spans.
            texts.add(((TextView) view).getText().toString());
        }
        // A view's own text comes before its children's, which gives the same order as on screen
        // for simple layouts.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(shownTexts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The texts that view shows, run together. */
    public static String text(View view) {
        // For example, the texts "Wi-Fi" and "[on]" give "Wi-Fi[on]".
        return String.join("", shownTexts(view));
    }

    /** The texts that view shows, the empty ones left out, each followed by " | ". */
    public static String textsSeparated(View view) {
        // For example, "A", "" and "B" give "A | B | ", and trim cuts only the last space, giving
        // "A | B |".
        return shownTexts(view).stream().filter(text -> !text.isEmpty())
                .map(text -> text + " | ").collect(Collectors.joining()).trim();
    }

    /** The list's rows, laid out on a 1080×1920 screen once the main looper has run. */
    public static List<View> rows(RecyclerView list) {
        // Runs the tasks due on the main looper first, so anything posted before the call is done
        // before measuring.
        idle();
        // A spec of 0 is UNSPECIFIED with size 0. The layout call then fixes the bounds at
        // 1080×1920, so rows that do not fit on that screen are not children and are not returned.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The text of each of the list's rows. */
    public static List<String> rowTexts(RecyclerView list) {
        return rows(list).stream().map(Screens::text).collect(Collectors.toList());
    }

    /** The text of each row of page's list. */
    public static List<String> rowTexts(Activity page) {
        // The page must contain a list with R.id.recyclerView.
        return rowTexts(page.<RecyclerView>findViewById(R.id.recyclerView));
    }

    /** The texts of the user centre's rows on the main screen, the empty rows left out. */
    public static List<String> userCentreRowTexts(Activity main) {
        // The user centre's list uses the id R.id.recycler_view, not R.id.recyclerView.
        return rowTexts(main.<RecyclerView>findViewById(R.id.recycler_view)).stream().filter(text -> !text.isEmpty())
                .collect(Collectors.toList());
    }

    /** Taps the list's row whose text is text. */
    public static void tapRow(RecyclerView list, String text) {
        // Only rows laid out within 1080×1920 are searched. The first row whose joined text equals
        // text exactly is tapped.
        rows(list).stream().filter(row -> text.equals(text(row))).findFirst()
                .orElseThrow(() -> new AssertionError("no row " + text)).performClick();
        // Runs only tasks already due, unlike tapText, which settles the screen for 100 ms.
        idle();
    }

    /** The dialog that the dialog page host shows. */
    public static AlertDialog dialog(FragmentActivity host) {
        // The host's first fragment must be a DialogFragment with an appcompat AlertDialog.
        // requireDialog throws when the fragment has no dialog.
        return (AlertDialog) ((DialogFragment) host.getSupportFragmentManager().getFragments().get(0)).requireDialog();
    }

    /** Hands the result of answered, which page started for a result with request, back to page. */
    public static void handBack(Activity page, Intent request, Activity answered) {
        // receiveResult pairs the request with the start that page recorded and delivers the code
        // and data that answered set, through page's onActivityResult.
        shadowOf(page).receiveResult(request, shadowOf(answered).getResultCode(), shadowOf(answered).getResultIntent());
        settle();
    }

    /**
     * Starts the dialog page that page opened for a result, lets answer act on its dialog, and hands
     * the page's result back once it has closed; returns what page started.
     */
    public static IntentForResult answerDialog(Activity page, Consumer<AlertDialog> answer) {
        // page must have started a page for a result, and this takes that start off the record.
        IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
        // The host gets a copy, so anything it does to its intent leaves started.intent as
        // recorded for handBack.
        ActivityController<YQFragmentActivity> host = start(YQFragmentActivity.class, new Intent(started.intent));
        answer.accept(dialog(host.get()));
        settle();
        // The answer must have closed the dialog page. Otherwise the test fails here.
        assertTrue(host.get().isFinishing());
        // Destroys the host before reading its result, which stays readable on its shadow after
        // the destroy.
        handBack(page, started.intent, host.destroy().get());
        return started;
    }

    /** A number with the state the add page gives it, not stored yet. */
    public static TrackingDALModel newNumber(TrackingManager store, String trackNo) {
        TrackingDALModel model = new TrackingDALModel();
        model.setTrackNo(trackNo);
        // resetState sets the state the add page gives a new number. The model is not stored.
        store.resetState(model);
        return model;
    }
}
