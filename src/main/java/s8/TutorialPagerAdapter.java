/*
 * Feeds a pager three fixed text pages: each page is a full-size, centred TextView built in code,
 * and binding only swaps in the string for its position, so PAGES alone sets both the page count
 * and the page text.
 */
package s8;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.activity.ExploringActivity;

/** The tutorial's three pages: copy a link, paste it in the app, download. */
public final class TutorialPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int[] PAGES = {R.string.tutorial_page_1, R.string.tutorial_page_2, R.string.tutorial_page_3};
    private final ExploringActivity activity;

    public TutorialPagerAdapter(ExploringActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView page = new TextView(activity);
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.setGravity(Gravity.CENTER);
        page.setTextSize(20f);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as the
        // holder; binding reaches the page again through itemView.
        return new RecyclerView.ViewHolder(page) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(PAGES[position]);
    }

    @Override
    public int getItemCount() {
        return PAGES.length;
    }
}
