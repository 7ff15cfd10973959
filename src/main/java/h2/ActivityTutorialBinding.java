/*
 * Holds the tutorial screen's views. Only root and container are typed as View. The indicator,
 * buttons, labels and view pager are kept as Object, so callers must cast them to their real
 * types.
 */
package h2;

import android.view.View;

/** View binding of activity_tutorial. */
public final class ActivityTutorialBinding {
    public final View root;
    public final Object dotsIndicator;
    public final Object ivBack;
    public final Object ivIconBg;
    public final View container;
    public final Object rlButtonStatusbar;
    public final Object tvNext;
    public final Object tvSkip;
    public final Object viewPager;

    /**
     * Arguments are stored by position. With seven Object parameters, the compiler cannot catch
     * two of them being swapped.
     */
    public ActivityTutorialBinding(View root, Object dotsIndicator, Object ivBack, Object ivIconBg, View container,
                                   Object rlButtonStatusbar, Object tvNext, Object tvSkip, Object viewPager) {
        this.root = root;
        this.dotsIndicator = dotsIndicator;
        this.ivBack = ivBack;
        this.ivIconBg = ivIconBg;
        this.container = container;
        this.rlButtonStatusbar = rlButtonStatusbar;
        this.tvNext = tvNext;
        this.tvSkip = tvSkip;
        this.viewPager = viewPager;
    }
}
