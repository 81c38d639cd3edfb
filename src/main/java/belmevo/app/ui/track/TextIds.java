/*
 * Holds four literal int constants, TextIdA to TextIdD, plus two fields copying R string ids, and
 * is never instantiated.
 */
package belmevo.app.ui.track;

public final class TextIds {
    public static final int TextIdA = 2131886108;
    public static final int TextIdB = 2131886110;
    public static final int TextIdC = 2131886445;
    public static final int TextIdD = 2131886466;
    public static final int stateInfoUrl = R.string.track_state_info_url;
    public static final int packageStateUrl = R.string.track_package_state_url;

    private TextIds() {
    }
}
