/*
 * Runs the search and search-result pages against the local server with a fixed set of stored
 * tracking numbers. storeNumbers empties the tracking store and saves two numbers before every
 * test, so the row lists are predictable, and start builds a page's intent with an optional text
 * extra. Tests read the recycler rows through rowTexts, advance the main looper to drive the
 * typing delay, and check the intents the pages start for results, tracking details, adding and
 * returning to search.
 */
package belmevo.app.uikit.activityandfragment.search;

import static belmevo.app.LocalServerRule.await;
import static belmevo.app.Screens.idle;
import static belmevo.app.Screens.newNumber;
import static belmevo.app.Screens.nextStarted;
import static belmevo.app.Screens.rowTexts;
import static belmevo.app.Screens.settle;
import static belmevo.app.Screens.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import belmevo.app.LocalServerRule;
import belmevo.app.R;
import belmevo.app.Screens;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackinput.TrackInputActivity;
import belmevo.app.ui.track.page.trackmain.TrackMainFragment;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;

/**
 * The search pages as the app starts them, with their modules, against the local stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

    @Before
    public void storeNumbers() {
        TrackingManager store = TrackComponent.getInstance().getTrackingStore();
        // TrackComponent, made once per process, keeps the numbers of earlier tests.
        store.delete(store.queryAll().toArray(new TrackingDALModel[0]));
        // Every row list below depends on exactly these two: RR123456785CN matches "rr", and
        // LX456789012DE matches "de" and "d", case-insensitively.
        store.saveModels(newNumber(store, "RR123456785CN"), newNumber(store, "LX456789012DE"));
    }

    /**
     * A null text leaves the extra off, which the results page answers by finishing.
     */
    private static <A extends Activity> A start(Class<A> page, String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
        if (text != null) {
            intent.putExtra("text", text);
        }
        return Screens.start(page, intent).get();
    }

    private static EditText searchField(Activity page) {
        return page.findViewById(R.id.searchInput);
    }

    @Test
    public void searchPageSearchesTypingAfter500msAnEmptyQueryAtOnceAndOpensTheResults() {
        // TrackMainFragment sits in a bare AppCompatActivity so its toolbar's Search item can be
        // clicked; the intent it starts is then built into a real YQSearchActivity.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrackMainFragment()).commitNow();
        idle();
        Menu menu = ((Toolbar) host.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals("Search")) {
                menu.getItem(i).getActionView().performClick();
            }
        }
        YQSearchActivity page = Robolectric.buildActivity(YQSearchActivity.class,
                nextStarted(host, YQSearchActivity.class)).setup().get();
        EditText field = searchField(page);
        field.setText("rr");
        // At 400 ms the 500 ms typing delay has not run, so no rows yet; settle runs it, giving
        // the match plus an Add row for the typed text, and clearing the field empties the rows
        // without waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(Arrays.asList(), rowTexts(page));
        settle();
        assertEquals(Arrays.asList("RR123456785CN", "rrAdd"), rowTexts(page));
        field.setText("");
        assertEquals(Arrays.asList(), rowTexts(page));

        field.setText("RR1");
        // The search action opens the results page with the typed text, not a suggestion.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("RR1", nextStarted(page, YQSearchResultActivity.class).getStringExtra("text"));
    }

    @Test
    public void resultsPageRefusesNoQueryShowsStoredMatchesKeepsHistoryAndGoesBackToSearch() {
        // Without a text extra the results page finishes at once.
        assertTrue(start(YQSearchResultActivity.class, null).isFinishing());
        YQSearchResultActivity page = start(YQSearchResultActivity.class, "de");
        assertEquals(Arrays.asList("LX456789012DE", "deAdd"), rowTexts(page));
        // The query is stored in search_history as a JSON array under history.
        assertEquals("[\"de\"]", page.getSharedPreferences("search_history", 0).getString("history", null));
        tapRow(page.findViewById(R.id.recyclerView), "LX456789012DE");
        assertEquals("LX456789012DE", nextStarted(page, TrackResultActivity.class)
                .getStringExtra("trackNo"));

        // Tapping the field returns to search with CLEAR_TOP; delivering that intent to a running
        // search page through newIntent refills the field with the query and shows its rows.
        searchField(page).performClick();
        Intent back = nextStarted(page, YQSearchActivity.class);
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        ActivityController<YQSearchActivity> search = Robolectric.buildActivity(YQSearchActivity.class).setup();
        search.newIntent(back);
        assertEquals("de", searchField(search.get()).getText().toString());
        assertEquals(Arrays.asList("LX456789012DE", "deAdd"), rowTexts(search.get()));
    }

    @Test
    public void suggestionsShowTheFirstThreeFromTheServiceOutsideCnAndUs() throws InterruptedException {
        // Locale is process-wide, so each page takes the default set just before it starts; the UK
        // page adds an empty row and the service's first three suggestions after the stored match
        // and Add row, while the US page adds none.
        Locale.setDefault(Locale.US);
        YQSearchResultActivity inUs = start(YQSearchResultActivity.class, "d");
        Locale.setDefault(Locale.UK);
        YQSearchResultActivity inUk = start(YQSearchResultActivity.class, "d");
        await(() -> rowTexts(inUk).contains("Departed"));
        assertEquals(Arrays.asList("LX456789012DE", "dAdd", "", "Departed", "Delivered", "delivery"), rowTexts(inUk));
        assertEquals(Arrays.asList("LX456789012DE", "dAdd"), rowTexts(inUs));
    }

    @Test
    public void addingFromSearchOpensTheAddPageWithTheNumberAndWhereItCameFrom() {
        // Add rows pass the number and a from value: 1 from the search page, once the 500 ms delay
        // has built its rows, and 2 from the results page.
        YQSearchActivity search = start(YQSearchActivity.class, null);
        searchField(search).setText("NEW123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tapRow(search.findViewById(R.id.recyclerView), "NEW123Add");
        Intent fromSuggestions = nextStarted(search, TrackInputActivity.class);
        assertEquals("NEW123", fromSuggestions.getStringExtra("trackNo"));
        assertEquals(1, fromSuggestions.getIntExtra("from", 0));

        YQSearchResultActivity results = start(YQSearchResultActivity.class, "NEW123");
        tapRow(results.findViewById(R.id.recyclerView), "NEW123Add");
        assertEquals(2, nextStarted(results, TrackInputActivity.class).getIntExtra("from", 0));
    }
}
