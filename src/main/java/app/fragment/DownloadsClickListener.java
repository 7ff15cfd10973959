/*
 * Handles clicks on the downloads screen by switching on an action code fixed when the listener is
 * built. Code 0 leaves the screen; any other code writes a filter type into the DownloadsFragment
 * and then asks it to filter again.
 */
package app.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;

public final class DownloadsClickListener implements View.OnClickListener {
    /**
     * Mapping of codes to filter types: 1 sets filterType 0, 2 sets 1, and any other nonzero
     * value, negatives included, sets 2.
     */
    public final int action;
    public final DownloadsFragment fragment;

    public DownloadsClickListener(DownloadsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // Action 0 goes back, the other actions set the list filter
    @Override
    public final void onClick(View view) {
        int action = this.action;
        DownloadsFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // The fragment must be attached to a MainActivity here. A different host fails the
                // cast, and a missing host fails on the next line.
                MainActivity mainActivity = (MainActivity) fragment.getActivity();
                Fragment shownFragment = mainActivity.currentFragment;
                // HomeFragment marks itself as currentFragment in onResume, so going back from a
                // screen reached from home finishes the activity.
                if (shownFragment == null || !(shownFragment instanceof HomeFragment)) {
                    mainActivity.selectFragment();
                    return;
                } else {
                    mainActivity.finish();
                    return;
                }
            }
            case 1: {
                fragment.filterType = 0;
                fragment.filter();
                return;
            }
            case 2: {
                fragment.filterType = 1;
                fragment.filter();
                return;
            }
            default: {
                fragment.filterType = 2;
                fragment.filter();
                return;
            }
        }
    }
}
