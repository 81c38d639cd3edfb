/*
 * Builds the text of a row still being fetched from the display helper's number and carrier title,
 * joined on two lines.
 */
package belmevo.app.ui.track.model.display;

import android.text.TextUtils;

import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.display.TrackDisplayHelper;

/** What the row of a number being fetched shows: the number, and its carrier once known. */
public final class TrackingDisplay {
    private TrackingDisplay() {
    }

    public static String buildTrackingInfo(TrackingDALModel model) {
        String carrier = TrackDisplayHelper.getCarrierTitle(model);
        String trackNo = TrackDisplayHelper.getDisplayTrackNo(model);
        // With a null or empty carrier title only the number shows, with no trailing newline.
        return TextUtils.isEmpty(carrier) ? trackNo : trackNo + "\n" + carrier;
    }
}
