/*
 * Keeps the edit-mode container and the batch-action bar in the opposite visibility state to the
 * bottom tab bar. The coordinator asks this behavior whether the tab bar depends on a sibling, and
 * each time it asks, the behavior finds both edit views once from the root view. It then posts a
 * toggle that hides them while the bar is visible and shows them while the bar is hidden.
 */
package belmevo.app.ui.track.page.trackmain.binding.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import belmevo.app.ui.track.R;
import belmevo.app.uikit.widget.coordinator.SimpleBottomNavigationBehavior;

/**
 * 在编辑状态，切换编辑栏和编辑批量操作view的显示
 */

public class EditBottomNavigationBehavior extends SimpleBottomNavigationBehavior {
    /**
     * 编辑模式的根布局
     */
    private View editContainer;
    /**
     * 批量操作的布局
     */
    private View editActionView;

    public EditBottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void toggleEditViews(View child) {
        if (child.getVisibility() == View.VISIBLE) {
            //如果展示tab,则隐藏编辑状态下布局
            editContainer.setVisibility(View.GONE);
            editActionView.setVisibility(View.GONE);
        } else {
            //tab隐藏时显示编辑状态下布局
            editContainer.setVisibility(View.VISIBLE);
            editActionView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        //处理bottom tab显示和隐藏
        if (child.getId() == R.id.uikit_bottomNavigationBar) {
            // Both lookups run from the root view, not from the coordinator, and are cached in the
            // fields, so later calls skip the search.
            if (editContainer == null) {
                editContainer = parent.getRootView().findViewById(belmevo.app.uikit.R.id.uikit_editContainer);
            }
            if (editActionView == null) {
                editActionView = parent.getRootView().findViewById(R.id.trackMain_editActionBar);
            }
            // The toggle is posted rather than run inline, so it reads the bar's visibility later
            // on the main thread instead of during this dependency check.
            editContainer.post(() -> {
                toggleEditViews(child);
            });
        }
        // The real dependency answer still comes from the superclass; the code above adds only the
        // visibility side effect.
        return super.layoutDependsOn(parent, child, dependency);
    }
}
