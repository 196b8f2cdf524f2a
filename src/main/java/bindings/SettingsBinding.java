/*
 * An immutable holder: the constructor passes in each view once, and the views are read through
 * public final fields. Nothing here looks views up or checks them for null.
 */
package bindings;

import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.elnenia.widget.SwitchButton;

/**
 * The rows of the settings layout that SettingsFragment wires.
 */
public final class SettingsBinding {
    /**
     * The scroll view at the top of the layout, the view to show as the page.
     */
    public final NestedScrollView root;
    public final RelativeLayout copyrightLayout, crashUploadLayout, feedbackLayout, fontSizeLayout,
            privacyLayout, updateLayout, shareLayout, miniProgramLayout;
    /**
     * The only view that is not a row: a switch rather than a clickable RelativeLayout.
     */
    public final SwitchButton personalizedSwitch;
    public final RelativeLayout termsLayout;

    /**
     * Arguments are stored as given with no null check, so a missing view shows up only when it is
     * used.
     */
    public SettingsBinding(NestedScrollView root, RelativeLayout copyrightLayout,
            RelativeLayout crashUploadLayout, RelativeLayout feedbackLayout,
            RelativeLayout fontSizeLayout, RelativeLayout privacyLayout, RelativeLayout updateLayout,
            RelativeLayout shareLayout, RelativeLayout miniProgramLayout,
            SwitchButton personalizedSwitch, RelativeLayout termsLayout) {
        this.root = root;
        this.copyrightLayout = copyrightLayout;
        this.crashUploadLayout = crashUploadLayout;
        this.feedbackLayout = feedbackLayout;
        this.fontSizeLayout = fontSizeLayout;
        this.privacyLayout = privacyLayout;
        this.updateLayout = updateLayout;
        this.shareLayout = shareLayout;
        this.miniProgramLayout = miniProgramLayout;
        this.personalizedSwitch = personalizedSwitch;
        this.termsLayout = termsLayout;
    }
}
