/*
 * Chooses at launch between the main screen and the first-run consent flow. When the stored
 * privacy-agreement version is at least the app's version code, it opens the main screen at once.
 * Otherwise it shows the consent dialog, waits for its fragment result, then shows three guide
 * pages with a button that steps through them. openMain queues the configuration request, starts
 * YQMainActivity and finishes the splash.
 */
package belmevo.app.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.fundamental.contextutil.AppContextHolder;
import belmevo.app.resource.keys.DialogStrings;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.privacy.PrivacyAgreementDialogFragment;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.uikit.activityandfragment.YQActivity;

/**
 * The launcher. Until the user agreed to the privacy policy of this version it shows the consent
 * dialog, then the guide pages; after that, and on every later start, the main screen, asking the
 * config server for the app's configuration as it opens it.
 */
public class SplashActivity extends YQActivity {
    private ViewPager pager;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For example, a stored 120 with version code 121 shows the dialog, while a stored 121 or
        // more goes straight to the main screen.
        if (YQApplication.getComponent().uiBaseSharedPreferences().getPrivacyAgreementShowVersion()
                >= AppContextHolder.getVersionCode()) {
            openMain();
            return;
        }
        setContentView(R.layout.page_splash);
        pager = findViewById(R.id.view_pager);
        next = findViewById(R.id.btn_next);
        next.setText(DialogStrings.positiveButton.getText());
        next.setOnClickListener(v -> {
            // With three pages (0 to 2), taps move from 0 to 1 to 2, and a tap on page 2 opens the
            // main screen.
            if (pager.getCurrentItem() < 2) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else {
                openMain();
            }
        });
        // The listener lives with this activity's lifecycle, so it is registered on every
        // creation. showGuide can only run after pager and next are set above.
        getSupportFragmentManager().setFragmentResultListener(PrivacyAgreementDialogFragment.REQUEST_KEY, this,
                (key, result) -> showGuide());
        // After a recreation the fragment manager restores the dialog itself, so showing it again
        // would stack a second one.
        if (savedInstanceState == null) {
            new PrivacyAgreementDialogFragment().show(getSupportFragmentManager(), null);
        }
    }

    private void showGuide() {
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new GuideFirstFragment()
                        : position == 1 ? new GuideSecondFragment() : new GuideThirdFragment();
            }
        });
        next.setVisibility(View.VISIBLE);
    }

    private void openMain() {
        TrackComponent.getInstance().getRequestQueue().add(YQApplication.getComponent().versionControl().configRequest());
        startActivity(new Intent(this, YQMainActivity.class));
        // Finishing removes the splash, so going back from the main screen does not return here.
        finish();
    }
}
