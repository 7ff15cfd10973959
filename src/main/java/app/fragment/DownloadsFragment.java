/*
 * Lists stored downloads of the type picked by filterType in a RecyclerView backed by
 * FileListAdapter. initBinding inflates the layout and attaches the list, and initView wires the
 * back button and the tabs, then loads the data. refresh replaces the adapter's items with the
 * matching database query and dims the tabs that aren't chosen. onResume records this fragment as
 * MainActivity's current one.
 */
package app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.db.DbHelper;
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;
import com.video.videodownloader_appdl_lite.ui.adapter.FileListAdapter;
import com.video.videodownloader_appdl_lite.ui.base.BaseFragment;
import com.video.videodownloader_appdl_lite.ui.dialog.ActionDialog;

import app.ui.misc.MiscHelper;

/**
 * The downloaded files of one kind (filterType 0 video, 1 audio, 2 image), one row each; the back
 * button and the three tabs go through DownloadsClickListener, a row's actions to MiscHelper.
 */
public final class DownloadsFragment extends BaseFragment {
    public static DownloadsFragment instance;
    public int filterType;
    public ActionDialog actionDialog;
    private View root;
    /**
     * The adapter is created with the field, before any view exists, so refresh can fill it even
     * while root is null.
     */
    public final FileListAdapter adapter = new FileListAdapter(new MiscHelper(this, 1));
    /**
     * A tab's index matches filterType; tab i gets listener code i + 1 because code 0 is the back
     * button.
     */
    private static final int[] TABS = {R.id.tv_tab_video, R.id.tv_tab_audio, R.id.tv_tab_image};

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        root = inflater.inflate(R.layout.fragment_downloads, container, false);
        RecyclerView list = root.findViewById(R.id.rv_files);
        // Without a layout manager the RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(adapter);
        return root;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public void initView() {
        root.findViewById(R.id.iv_back).setOnClickListener(new DownloadsClickListener(this, 0));
        for (int i = 0; i < TABS.length; i++) {
            root.findViewById(TABS[i]).setOnClickListener(new DownloadsClickListener(this, i + 1));
        }
        // The first load happens here, once the views exist, so the tab alpha is applied too.
        refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((MainActivity) requireActivity()).currentFragment = this;
    }

    public void filter() {
        refresh();
    }

    /** Reloads the stored files of the current kind; the chosen tab shows at full strength. */
    public void refresh() {
        // The list is cleared first, so a second refresh replaces the rows instead of appending
        // duplicates.
        adapter.items.clear();
        // A filterType of 0 gives videos, 1 gives audio, and any other value gives images.
        adapter.items.addAll(filterType == 0 ? DbHelper.getAllVideoFileInGalleryModels()
                : filterType == 1 ? DbHelper.getAllAudioFileInGalleryModels() : DbHelper.getAllImageFileInGalleryModels());
        // root is null before initBinding, and then only the data changes. For example, filterType
        // 1 sets the audio tab to alpha 1 and the video and image tabs to 0.5.
        if (root != null) {
            for (int i = 0; i < TABS.length; i++) {
                root.findViewById(TABS[i]).setAlpha(i == filterType ? 1f : 0.5f);
            }
        }
        updateViews();
    }

    public void updateViews() {
        // The whole adapter is rebound because the entire list was replaced.
        adapter.notifyDataSetChanged();
    }
}
