/*
 * Binds a row whose twelve views are looked up once in the constructor and then driven by one
 * setter each. Optional lines go through showText, which hides a line whose text is empty, while
 * the state text and number always stay visible. Boolean setters take boxed values, and null
 * counts as false in every one.
 */
package belmevo.app.ui.track.databinding;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.track.R;

/**
 * A number's row: package state, number (bold while unread), carrier, latest event and tips; a pin
 * mark, the more button, and a check box in edit mode. Empty lines are hidden.
 */
public class ItemTrackMainNormalBinding extends ViewDataBinding {
    private final View topMark;
    private final View packageIcon;
    private final TextView packageStateText;
    private final TextView trackNo;
    private final TextView carrierTitle;
    private final TextView latestEventText;
    private final TextView eventDescription;
    private final TextView inTransitText;
    private final TextView noEventTip;
    private final TextView noUpdateTip;
    private final CheckBox selected;
    private final View more;

    public ItemTrackMainNormalBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        topMark = root.findViewById(R.id.topMark);
        packageIcon = root.findViewById(R.id.packageIcon);
        packageStateText = root.findViewById(R.id.packageStateText);
        trackNo = root.findViewById(R.id.trackNo);
        carrierTitle = root.findViewById(R.id.carrierTitle);
        latestEventText = root.findViewById(R.id.latestEventText);
        eventDescription = root.findViewById(R.id.eventDescription);
        inTransitText = root.findViewById(R.id.inTransitText);
        noEventTip = root.findViewById(R.id.noEventTip);
        noUpdateTip = root.findViewById(R.id.noUpdateTip);
        selected = root.findViewById(R.id.selected);
        more = root.findViewById(R.id.more);
        setRootTag(root);
    }

    /**
     * Sets the text, then hides the view when it is null or empty, so empty lines take no space:
     * "" gives GONE, but " " stays VISIBLE because TextUtils.isEmpty does not trim.
     */
    private static void showText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    public void setOnMoreClick(View.OnClickListener click) {
        more.setOnClickListener(click);
    }

    /**
     * Registered on the root, so the whole row responds; the more button keeps its own listener
     * from setOnMoreClick.
     */
    public void setOnItemClick(View.OnClickListener click) {
        getRoot().setOnClickListener(click);
    }

    public void setPackageStateText(String text) {
        packageStateText.setText(text);
    }

    /**
     * The drawable becomes the view's background, so it stretches to the view's bounds; null
     * clears it.
     */
    public void setPackageIcon(Drawable icon) {
        packageIcon.setBackground(icon);
    }

    /**
     * A null Typeface keeps the current font family and changes only the style: true gives NORMAL,
     * false or null gives BOLD.
     */
    public void setDone(Boolean done) {
        trackNo.setTypeface(null, safeUnbox(done) ? Typeface.NORMAL : Typeface.BOLD);
    }

    public void setTrackNo(String text) {
        trackNo.setText(text);
    }

    public void setCarrierTitle(String text) {
        showText(carrierTitle, text);
    }

    public void setTop(Boolean top) {
        topMark.setVisibility(safeUnbox(top) ? View.VISIBLE : View.GONE);
    }

    /**
     * The two controls swap: true shows the check box and hides more, false or null does the
     * reverse, so exactly one is visible.
     */
    public void setEditing(Boolean editing) {
        selected.setVisibility(safeUnbox(editing) ? View.VISIBLE : View.GONE);
        more.setVisibility(safeUnbox(editing) ? View.GONE : View.VISIBLE);
    }

    /**
     * Only the checked state changes; visibility comes from setEditing, and null unchecks the box.
     */
    public void setSelected(Boolean isSelected) {
        selected.setChecked(safeUnbox(isSelected));
    }

    public void setLatestEventText(String text) {
        showText(latestEventText, text);
    }

    public void setEventDescription(String text) {
        showText(eventDescription, text);
    }

    public void setInTransitText(String text) {
        showText(inTransitText, text);
    }

    public void setNoEventTip(String text) {
        showText(noEventTip, text);
    }

    public void setNoUpdateTip(String text) {
        showText(noUpdateTip, text);
    }
}
