/*
 * Runs one of two steps on the test suite activity, picked by the action code. Action 0 moves the
 * wrapper's view c into the activity's container, but only when c has no parent yet. It removes
 * view b first, adds c, then calls a(). Any other code finishes the activity. Each read of
 * mWebViewWrapper or mContainer is checked, and an unset one throws
 * UninitializedPropertyAccessException.
 */
package ui.testsuite;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.testSuite.e.b_2;

public final class TestSuiteRefreshTask implements Runnable {

    public final int action;

    public final TestSuiteActivity activity;

    public TestSuiteRefreshTask (TestSuiteActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run () {
        TestSuiteActivity activity = this.activity;

        // Only code 0 is special; every other value, including negative ones, falls through to
        // finishing the activity.
        switch (this.action) {
            case 0: {
                Intrinsics.checkNotNull(activity, "this$0");
                b_2 wrapper = activity.mWebViewWrapper;
                // The helper throws, so the throw after it is never reached and wrapper is
                // non-null below.
                if (wrapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                    throw null;
                }
                // Move the web view into the container only if it is not attached yet
                if (wrapper.c.getParent() == null) {
                    ViewGroup container = activity.mContainer;
                    if (container == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                        throw null;
                    }
                    // Each property is read again at its point of use, so every read gets its own
                    // unset check.
                    b_2 currentWrapper = activity.mWebViewWrapper;
                    if (currentWrapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                        throw null;
                    }
                    // b is removed before c is added, so the container never holds both at once.
                    container.removeView(currentWrapper.b);
                    ViewGroup targetContainer = activity.mContainer;
                    if (targetContainer == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContainer");
                        throw null;
                    }
                    b_2 addedWrapper = activity.mWebViewWrapper;
                    if (addedWrapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                        throw null;
                    }
                    // MATCH_PARENT for both width and height makes c fill the container.
                    targetContainer.addView(addedWrapper.c, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    b_2 shownWrapper = activity.mWebViewWrapper;
                    if (shownWrapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mWebViewWrapper");
                        throw null;
                    }
                    // a() is called only after c is attached.
                    shownWrapper.a();
                }
                // When c already has a parent, nothing happens, so running this task again never
                // adds the same view twice.
                return;
            }
            default: {
                // A null activity reference throws NullPointerException here instead of failing at
                // finish().
                Intrinsics.checkNotNull(activity, "this$0");
                activity.finish();
                return;
            }
        }
    }
}
