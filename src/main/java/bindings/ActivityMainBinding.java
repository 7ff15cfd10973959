/*
 * Holds the main screen's root and eleven child views, passed in by position, so the activity and
 * its callbacks can reach toolbar, menu and container views without looking them up again.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of activity_main. */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final FrameLayout flContainer;
    public final ImageView ivHome;
    public final ImageView ivLeftMenu;
    public final RelativeLayout navHeaderMain;
    public final RelativeLayout rlToolbar;
    public final TextView tvDownloadInstructions;
    public final TextView tvPrivacyPolicy;
    public final TextView tvPrivacyPolicyAd;
    public final TextView tvRateAppOnGooglePlay;
    public final TextView tvSendsUsAFeedback;
    public final TextView tvShareApp;

    /**
     * The arguments are positional and several share a type, so swapping two TextViews still
     * compiles but binds the wrong views; the order must match the caller's.
     */
    public ActivityMainBinding(ConstraintLayout root, FrameLayout flContainer, ImageView ivHome, ImageView ivLeftMenu,
                              RelativeLayout navHeaderMain, RelativeLayout rlToolbar, TextView tvDownloadInstructions,
                              TextView tvPrivacyPolicy, TextView tvPrivacyPolicyAd, TextView tvRateAppOnGooglePlay,
                              TextView tvSendsUsAFeedback, TextView tvShareApp) {
        // No argument is null-checked; a null view is stored as it is and fails only when it is
        // used.
        this.root = root;
        this.flContainer = flContainer;
        this.ivHome = ivHome;
        this.ivLeftMenu = ivLeftMenu;
        this.navHeaderMain = navHeaderMain;
        this.rlToolbar = rlToolbar;
        this.tvDownloadInstructions = tvDownloadInstructions;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvPrivacyPolicyAd = tvPrivacyPolicyAd;
        this.tvRateAppOnGooglePlay = tvRateAppOnGooglePlay;
        this.tvSendsUsAFeedback = tvSendsUsAFeedback;
        this.tvShareApp = tvShareApp;
    }
}
