/*
 * Inflates fragment_home and looks up its nine child views once, so callers read fields instead of
 * repeating findViewById.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.video.videodownloader_appdl_lite.R;

/** View binding of fragment_home. */
public final class FragmentHomeBinding {
    public final View root;
    public final ImageView ivPaste;
    public final EditText etPasteALink;
    public final View ivClosePreviewImageVideo;
    public final View btDownload;
    public final View tvvLinkExample;
    public final View rlRowShortPreview;
    public final TextView tvDescriptionPost;
    public final TextView tvTitleFile;
    public final NestedScrollView scrollView;

    /**
     * The constructor is private, so instances come only from inflate. A lookup gives null when
     * the layout lacks that id. The generic findViewById takes each field's type, and a mismatch
     * throws ClassCastException.
     */
    private FragmentHomeBinding(View root) {
        this.root = root;
        ivPaste = root.findViewById(R.id.iv_paste);
        etPasteALink = root.findViewById(R.id.et_paste_a_link);
        ivClosePreviewImageVideo = root.findViewById(R.id.iv_close_preview_image_video);
        btDownload = root.findViewById(R.id.bt_download);
        tvvLinkExample = root.findViewById(R.id.tvv_link_example);
        rlRowShortPreview = root.findViewById(R.id.rl_row_short_preview);
        tvDescriptionPost = root.findViewById(R.id.tv_description_post);
        tvTitleFile = root.findViewById(R.id.tv_title_file);
        scrollView = root.findViewById(R.id.scroll_view);
    }

    /**
     * When attachToParent is true, LayoutInflater returns the parent, not the layout's root, so
     * the lookups run on the parent. When it is false, a non-null parent only supplies layout
     * params.
     */
    public static FragmentHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentHomeBinding(inflater.inflate(R.layout.fragment_home, parent, attachToParent));
    }

    public View getRoot() {
        return root;
    }
}
