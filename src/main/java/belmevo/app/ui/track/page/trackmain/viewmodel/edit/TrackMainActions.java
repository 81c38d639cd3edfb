package belmevo.app.ui.track.page.trackmain.viewmodel.edit;

import android.content.Intent;

import androidx.databinding.ObservableField;

import java.util.Set;

import belmevo.app.uikit.framework.toolbox.MVVMViewModel;

/**
 * The track list's edit mode: the selected numbers, the batch actions on them (copy, delete,
 * activate, archive) and the results of their confirmations.
 */
public interface TrackMainActions {

    /**
     * Copies the selected numbers to the clipboard and ends the selection.
     */
    void copySelected(MVVMViewModel viewModel);

    /**
     * Empties the selected track numbers without leaving edit mode.
     */
    void deselectAll();

    /**
     * Selects the number, or deselects it when it is selected.
     */
    void toggleSelected(String trackNo);

    /**
     * Deletes the selected numbers.
     *
     * @param confirmed false asks for a confirmation first when more than one number is selected
     */
    void deleteSelected(MVVMViewModel viewModel, boolean confirmed);

    /**
     * 选中的运单
     */
    ObservableField<Set<String>> getSelectedNumbers();

    /**
     * Takes the selected numbers out of the archive.
     *
     * @param confirmed false asks for a confirmation first when more than one number is selected
     */
    void activateSelected(MVVMViewModel viewModel, boolean confirmed);

    /**
     * Drops the selection, which ends edit mode.
     */
    void clearSelection();

    /**
     * Archives the selected numbers.
     *
     * @param confirmed false asks for a confirmation first when more than one number is selected
     */
    void archiveSelected(MVVMViewModel viewModel, boolean confirmed);

    /**
     * Hands an activity result to the edit-state logic. The implementation decides which
     * requestCode values it handles.
     */
    void onActivityResult(MVVMViewModel viewModel, int requestCode, int resultCode, Intent data);
}
