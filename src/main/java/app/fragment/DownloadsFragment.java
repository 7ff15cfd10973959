package app.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.db.DbHelper;
import com.video.videodownloader_appdl_lite.ui.activity.MainActivity;
import com.video.videodownloader_appdl_lite.ui.adapter.base.OnItemActionListener;
import com.video.videodownloader_appdl_lite.ui.base.BaseFragment;
import com.video.videodownloader_appdl_lite.ui.dialog.ActionDialog;

import java.util.ArrayList;
import java.util.List;

import app.ui.filelist.FileViewHolder;
import app.ui.misc.MiscHelper;
import databinding.MainBinding;
import model.VideoItem;

/** The downloaded files of one kind (filterType 0 video, 1 audio, 2 image), one row each. */
public final class DownloadsFragment extends BaseFragment implements OnItemActionListener {
    public static DownloadsFragment instance;
    public int filterType;
    public ActionDialog actionDialog;
    public RecyclerView list;
    public final MiscHelper actions = new MiscHelper(this, 1);
    private final List<VideoItem> items = new ArrayList<>();

    @Override
    public View initBinding(LayoutInflater inflater, ViewGroup container) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new RecyclerView.Adapter<FileViewHolder>() {
            @NonNull
            @Override
            public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                CardView card = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
                FileViewHolder holder = new FileViewHolder(card);
                holder.binding = new MainBinding(card);
                holder.mClickListener = DownloadsFragment.this;
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
                holder.bind(items.get(position));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
        return list;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public void initView() {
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

    /** Reloads the stored files of the current kind. */
    public void refresh() {
        items.clear();
        items.addAll(filterType == 0 ? DbHelper.getAllVideoFileInGalleryModels()
                : filterType == 1 ? DbHelper.getAllAudioFileInGalleryModels() : DbHelper.getAllImageFileInGalleryModels());
        updateViews();
    }

    public void updateViews() {
        if (list != null && list.getAdapter() != null) {
            list.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onPlay(VideoItem item) {
        actions.openMediaActivity(item);
    }

    @Override
    public void onDelete(VideoItem item) {
        actions.showDialog(item);
    }

    @Override
    public void onShare(VideoItem item) {
        actions.openFileInFolder(item);
    }
}
