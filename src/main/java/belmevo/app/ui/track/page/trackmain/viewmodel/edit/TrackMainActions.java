package belmevo.app.ui.track.page.trackmain.viewmodel.edit;

import android.content.Intent;

import androidx.databinding.ObservableField;

import java.util.Set;

import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * 持有编辑态所有需要反馈的状态:viewmodel绑定，编辑态切换，选择中快递，已全选快递,item选中变化，排序变化,activity result
 */
public interface TrackMainActions {

    /**
     * 绑定viewModel
     */
    void bindViewModel(MVVMViewModel viewModel);

    /**
     * 刷新全部运单
     */
    void refresh();

    /**
     * 搜索
     */
    void onSearch(String text);

    /**
     * 编辑状态变化
     *
     * @param data true:进入编辑，false:结束编辑
     */
    void onEditModeChanged(MVVMViewModel viewModel, boolean data);

    /**
     * 选中的运单
     */
    ObservableField<Set<String>> getSelectedNumbers();

    /**
     * item选择状态变化
     */
    void onItemSelected(MVVMViewModel viewModel, boolean selected);

    /**
     * Empties the selected track numbers without leaving edit mode.
     */
    void clearSelection();

    /**
     * check carries the new state of the sort toggle.
     */
    void onSortChanged(MVVMViewModel viewModel, boolean check);

    /**
     * Hands an activity result to the edit-state logic. The implementation decides which
     * requestCode values it handles.
     */
    void onActivityResult(MVVMViewModel viewModel, int requestCode, int resultCode, Intent data);
}
