/*
 * Runs one of two fragment actions, picked by the action code: 0 turns the submit control on, and
 * any other value scrolls the fragment's scroll view to its bottom.
 */
package app.fragment;

import android.view.View;

public final class HomeTask implements Runnable {

    public final int action;

    public final HomeFragment owner;

    public HomeTask(HomeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        HomeFragment owner = this.owner;
        switch (action) {
            case 0:
                owner.setSubmitEnabled(true);
                return;
            default:
                owner.binding.scrollView.fullScroll(View.FOCUS_DOWN);
                return;
        }
    }
}
