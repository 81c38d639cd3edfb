package belmevo.app.uikit.activityandfragment.search;

import static belmevo.app.LocalServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import belmevo.app.LocalServerRule;
import belmevo.app.R;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;

/**
 * The search pages as the app starts them, with their modules, against the local stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public LocalServerRule server = new LocalServerRule();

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

    private static String text(android.view.View view) {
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
    public void suggestionsShowTheFirstThreeFromTheServiceOutsideCnAndUs() throws InterruptedException {
        Locale.setDefault(Locale.US);
        YQSearchResultActivity inUs = start(YQSearchResultActivity.class, "d");
        Locale.setDefault(Locale.UK);
        YQSearchResultActivity inUk = start(YQSearchResultActivity.class, "d");
        await(() -> rows(inUk).contains("Departed"));
        assertEquals(Arrays.asList("", "Departed", "Delivered", "delivery"), rows(inUk));
        assertEquals(Arrays.asList(), rows(inUs));
    }
}
