package belmevo.app.uikit.activityandfragment.search;

import static belmevo.app.LocalServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import belmevo.app.LocalServerRule;
import belmevo.app.R;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.trackingdal.TrackingManager;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.ui.track.page.trackmain.TrackMainFragment;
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
        for (String trackNo : new String[]{"RR123456785CN", "LX456789012DE"}) {
            TrackingDALModel model = new TrackingDALModel();
            model.setTrackNo(trackNo);
            store.resetState(model);
            store.saveModels(model);
        }
    }

    private static <A extends Activity> A start(Class<A> page, String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
        if (text != null) {
            intent.putExtra("text", text);
        }
        A activity = Robolectric.buildActivity(page, intent).setup().get();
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

    private static void tapRow(Activity page, String text) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        rows(page);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i)).equals(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static EditText searchField(Activity page) {
        return page.findViewById(R.id.searchInput);
    }

    private static Intent started(Activity page, String className) {
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(className, intent.getComponent().getClassName());
        return intent;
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

    @Test
    public void searchPageSearchesTypingAfter500msAnEmptyQueryAtOnceAndOpensTheResults() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TrackMainFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = ((Toolbar) host.findViewById(R.id.toolbar)).getMenu();
        for (int i = 0; i < menu.size(); i++) {
            if (menu.getItem(i).getTitle().toString().equals("Search")) {
                menu.getItem(i).getActionView().performClick();
            }
        }
        YQSearchActivity page = Robolectric.buildActivity(YQSearchActivity.class,
                started(host, YQSearchActivity.class.getName())).setup().get();
        EditText field = searchField(page);
        field.setText("rr");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(Arrays.asList(), rows(page));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(Arrays.asList("RR123456785CN", "rrAdd"), rows(page));
        field.setText("");
        assertEquals(Arrays.asList(), rows(page));

        field.setText("RR1");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("RR1", started(page, YQSearchResultActivity.class.getName()).getStringExtra("text"));
    }

    @Test
    public void resultsPageRefusesNoQueryShowsStoredMatchesKeepsHistoryAndGoesBackToSearch() {
        assertTrue(start(YQSearchResultActivity.class, null).isFinishing());
        YQSearchResultActivity page = start(YQSearchResultActivity.class, "de");
        assertEquals(Arrays.asList("LX456789012DE", "deAdd"), rows(page));
        assertEquals("[\"de\"]", page.getSharedPreferences("search_history", 0).getString("history", null));
        tapRow(page, "LX456789012DE");
        assertEquals("LX456789012DE", started(page, "belmevo.app.ui.track.page.trackresult.TrackResultActivity")
                .getStringExtra("trackNo"));

        searchField(page).performClick();
        Intent back = started(page, YQSearchActivity.class.getName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        ActivityController<YQSearchActivity> search = Robolectric.buildActivity(YQSearchActivity.class).setup();
        search.newIntent(back);
        assertEquals("de", searchField(search.get()).getText().toString());
        assertEquals(Arrays.asList("LX456789012DE", "deAdd"), rows(search.get()));
    }

    @Test
    public void suggestionsShowTheFirstThreeFromTheServiceOutsideCnAndUs() throws InterruptedException {
        Locale.setDefault(Locale.US);
        YQSearchResultActivity inUs = start(YQSearchResultActivity.class, "d");
        Locale.setDefault(Locale.UK);
        YQSearchResultActivity inUk = start(YQSearchResultActivity.class, "d");
        await(() -> rows(inUk).contains("Departed"));
        assertEquals(Arrays.asList("LX456789012DE", "dAdd", "", "Departed", "Delivered", "delivery"), rows(inUk));
        assertEquals(Arrays.asList("LX456789012DE", "dAdd"), rows(inUs));
    }

    @Test
    public void addingFromSearchOpensTheAddPageWithTheNumberAndWhereItCameFrom() {
        YQSearchActivity search = start(YQSearchActivity.class, null);
        searchField(search).setText("NEW123");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        tapRow(search, "NEW123Add");
        Intent fromSuggestions = started(search, "belmevo.app.ui.track.page.trackinput.TrackInputActivity");
        assertEquals("NEW123", fromSuggestions.getStringExtra("trackNo"));
        assertEquals(1, fromSuggestions.getIntExtra("from", 0));

        YQSearchResultActivity results = start(YQSearchResultActivity.class, "NEW123");
        tapRow(results, "NEW123Add");
        assertEquals(2, started(results, "belmevo.app.ui.track.page.trackinput.TrackInputActivity").getIntExtra("from", 0));
    }
}
