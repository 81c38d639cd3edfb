/*
 * Base fragment for the guide pages that, each time it resumes, scrolls the view with id
 * scrollView to its bottom.
 */
package belmevo.app.ui.splash;

import android.view.View;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import belmevo.app.R;

public class GuideScrollFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();
        ScrollView scrollView = getView().findViewById(R.id.scrollView);
        if (scrollView != null) {
            // Posting defers the scroll until after the pending layout pass, so fullScroll sees
            // the laid-out content height.
            scrollView.post(new Runnable() {
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }
}
