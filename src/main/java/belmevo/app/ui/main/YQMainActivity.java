/*
 * Hosts the main tabbed screen: it builds the view model, binds the page layout and attaches a
 * navigation handler to the view model's navigation event. Deep links that reach an instance
 * already running switch the selected tab.
 */
package belmevo.app.ui.main;

import android.content.Intent;
import android.view.View;

import belmevo.app.main.MainPageBinding;
import belmevo.app.ui.main.binding.MainNavigationHandler;
import belmevo.app.ui.main.binding.YQMainBinding;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

/**
 * 主界面
 *
 */

public class YQMainActivity extends MVVMActivity<YQMainViewModel> {

    private YQMainViewModel viewModel;

    @Override
    public void finish() {
        super.finish();
        // Also closes the activities beneath it that share this task affinity, so leaving the main
        // screen clears that stack.
        finishAffinity();
    }

    @Override
    protected View createContentView(final YQMainViewModel viewModel) {
        // Kept so onNewIntent can reach the view model; it stays null until the content view is
        // built.
        this.viewModel = viewModel;
        MainPageBinding binding = MainPageBinding.inflate(getLayoutInflater());
        new YQMainBinding(this).bind(viewModel, binding);
        new MainNavigationHandler(this, viewModel.navigationEvent);
        return binding.getRoot();
    }

    @Override
    protected YQMainViewModel createViewModel() {
        return new YQMainViewModel();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String url = intent.getDataString();
        if (url != null && viewModel != null) {
            // Deal links select tab 1 and user-center links select tab 2; any other link leaves
            // the tab unchanged.
            if (url.startsWith("belmevo://deal") || url.startsWith("belmevo://deals.parcelwatch.example/")) {
                viewModel.selectedTab.set(1);
            } else if (url.startsWith("belmevo://usercenter") || url.startsWith("belmevo://user.parcelwatch.example/")) {
                viewModel.selectedTab.set(2);
            }
        }
    }
}
