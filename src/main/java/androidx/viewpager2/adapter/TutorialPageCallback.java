package androidx.viewpager2.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.video.videodownloader_appdl_lite.ui.activity.ExploringActivity;

/**
 * The tutorial's page callback (R8 put it in ViewPager2's package): pageCount pages; the last one
 * shows the start icon on Next, the first hides Back.
 */
public final class TutorialPageCallback extends ViewPager2.OnPageChangeCallback {
    public final ExploringActivity activity;
    public final int pageCount;

    public TutorialPageCallback(ExploringActivity activity, int pageCount) {
        this.activity = activity;
        this.pageCount = pageCount;
    }

    /**
     * position is 0-based, so with pageCount 3 the last page is 2. On page 0 Back is INVISIBLE,
     * not GONE, so it keeps its space.
     */
    @Override
    public void onPageSelected(int position) {
        ((ImageView) activity.binding.tvNext).setImageResource(position == pageCount - 1 ? activity.startIconRes : activity.nextIconRes);
        ((View) activity.binding.ivBack).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
    }
}
