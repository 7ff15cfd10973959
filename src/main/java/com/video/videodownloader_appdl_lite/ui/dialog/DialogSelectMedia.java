package com.video.videodownloader_appdl_lite.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.e_2;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.api.sss.models.db.slide.SlideModel;
import com.video.videodownloader_appdl_lite.ui.base.BaseActivity;
import com.video.videodownloader_appdl_lite.ui.base.BaseDialog;

import databinding.DialogSelectMediaBinding;

import app.dialog.SelectSlideImageListener;
import app.dialog.SelectMediaListener;
import app.dialog.DialogManager;

import java.util.ArrayList;
import java.util.Iterator;

import logging.AppLog;

import model.VideoItem;

import shared.SharedClickListener;

/**
 * Lists the media versions of a link as toggleable rows, plus an optional slideshow row and a save
 * button shown only while something is selected.
 */
@Keep
public class DialogSelectMedia extends BaseDialog {
    private DialogSelectMediaBinding binding;
    private Context context;
    /**
     * Drawable IDs for the selected and unselected row marks, set in initUi before rows are built.
     */
    int icActive;
    int icDisActive;
    private MediaListener listener;
    private ArrayList<VideoItem> models;
    private final String TAG = "DIALOG_SELECT_FILE";
    private ArrayList<VideoItem> selectedModels;
    private SlideModel slideModel;

    /**
     * Only the close icon and container are kept; tv_title_message must exist but is otherwise
     * unused.
     */
    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public View initBinding() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_select_media, null, false);
        int i = R.id.ivClose;
        ImageView imageView = (ImageView) e_2.l(inflate, R.id.ivClose);
        if (imageView != null) {
            i = R.id.ll_container_select_media;
            LinearLayout linearLayout = (LinearLayout) e_2.l(inflate, R.id.ll_container_select_media);
            if (linearLayout != null) {
                i = R.id.tv_title_message;
                if (((TextView) e_2.l(inflate, R.id.tv_title_message)) != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    this.binding = new DialogSelectMediaBinding(relativeLayout, imageView, linearLayout);
                    return relativeLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Arguments go to the base class as models, listener, slide model, matching the indices read
     * in initArg.
     */
    public DialogSelectMedia(Context context2, ArrayList<VideoItem> arrayList, SlideModel slideModel2, MediaListener mediaListener) {
        super(context2, arrayList, mediaListener, slideModel2);
    }

    /**
     * Finds the save row by its tag and hides it (8 = GONE) when nothing is selected, shows it (0
     * = VISIBLE) otherwise.
     */
    private void addBtSave() {
        AppLog.log(TAG, "addBtSave: ");
        boolean isEmpty = this.selectedModels.isEmpty();
        int childCount = this.binding.llContainerSelectMedia.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.binding.llContainerSelectMedia.getChildAt(i);
            String str = (String) childAt.getTag();
            if (str != null && str.equalsIgnoreCase("item_select_models_bt")) {
                ((LinearLayout) childAt.findViewById(R.id.bt_save)).setVisibility(isEmpty ? 8 : 0);
            }
        }
    }

    /**
     * Rebuilds all rows from scratch; any failure is printed and leaves a partly built list
     * instead of crashing.
     */
    private synchronized void createListItems() {
        try {
            this.binding.llContainerSelectMedia.removeAllViews();
            if (this.models != null) {
                AppLog.log(TAG, "models not null : ");
                Iterator<VideoItem> it = this.models.iterator();
                while (it.hasNext()) {
                    VideoItem next = it.next();
                    AppLog.log(TAG, "model typeFile: " + next.mediaType);
                    String str = "Video SD";
                    View inflate = getLayoutInflater().inflate(R.layout.item_select_model, (ViewGroup) null);
                    // The tag url_type_quality is how handleItemClick finds this row again, so two
                    // items sharing all three values would update each other's mark.
                    inflate.setTag(next.url + "_" + next.mediaType + "_" + next.quality);
                    TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_ic_select_video);
                    ImageView imageView2 = (ImageView) inflate.findViewById(R.id.ivIcDownloadAd);
                    // Type 0 is video, 1 audio, anything else picture; for video, quality 2 is
                    // FHD, 1 HD, other values SD with the extra icon hidden.
                    int i = next.mediaType;
                    if (i == 0) {
                        imageView.setImageResource(R.drawable.ic_download_video_file);
                        if (next.quality == 2) {
                            imageView2.setVisibility(0);
                            str = "Video FHD";
                        } else if (next.quality == 1) {
                            imageView2.setVisibility(0);
                            str = "Video HD";
                        } else {
                            imageView2.setVisibility(8);
                        }
                    } else if (i == 1) {
                        imageView.setImageResource(R.drawable.ic_download_audio_file);
                        str = "Audio mp3";
                    } else {
                        imageView.setImageResource(R.drawable.ic_download_picture_file);
                        str = "Picture png";
                    }
                    textView.setText(str);
                    inflate.findViewById(R.id.ll_main_select_video).setOnClickListener(new SharedClickListener(2, this, next));
                    ((ImageView) inflate.findViewById(R.id.ivSelected)).setImageResource(next.selected ? this.icActive : this.icDisActive);
                    this.binding.llContainerSelectMedia.addView(inflate);
                }
            }
            if (this.slideModel != null) {
                this.binding.llContainerSelectMedia.addView(getSlidesView());
                AppLog.log(TAG, "addView: ");
            }
            // The save row is added last and tagged so addBtSave can locate it.
            View inflate2 = getLayoutInflater().inflate(R.layout.item_select_models_bt, (ViewGroup) null);
            inflate2.setTag("item_select_models_bt");
            inflate2.findViewById(R.id.bt_save).setOnClickListener(new SelectMediaClickListener(this, 0));
            this.binding.llContainerSelectMedia.addView(inflate2);
            // Sets the save button's first visibility; selectedModels is empty here, so it starts
            // hidden.
            addBtSave();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View getSlidesView() {
        AppLog.log(TAG, "getSlidesView: ");
        View inflate = getLayoutInflater().inflate(R.layout.item_select_model, (ViewGroup) null);
        ((TextView) inflate.findViewById(R.id.tv_title)).setText("Slideshow");
        inflate.findViewById(R.id.ll_main_select_video).setOnClickListener(new SelectMediaClickListener(this, 2));
        return inflate;
    }

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public void initArg(Context context2, Object... objArr) {
        AppLog.log(TAG, "initArg : ");
        this.context = context2;
        // Every argument is optional; a missing slide model, or one of another type, just omits
        // the slideshow row.
        if (objArr != null && objArr.length > 0) {
            this.models = (ArrayList) objArr[0];
            if (objArr.length > 1) {
                this.listener = (MediaListener) objArr[1];
            }
            if (objArr.length > 2) {
                Object obj = objArr[2];
                if (obj != null && (obj instanceof SlideModel)) {
                    this.slideModel = (SlideModel) obj;
                }
            }
        }
    }

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public void initUi(View view) {
        // Framework resource ID used to make the window background see-through.
        getWindow().setBackgroundDrawableResource(17170445);
        this.binding.ivClose.setOnClickListener(new SelectMediaClickListener(this, 1));
        this.icDisActive = R.drawable.ic_in_active_select_file;
        this.icActive = R.drawable.ic_active_select_file;
        AppLog.log(TAG, "initUi : ");
        // Selection starts empty even if items arrive with selected already true; their marks may
        // then show selected without being in the list.
        this.selectedModels = new ArrayList<>();
        createListItems();
    }

    void handleDismiss(View view) {
        dismiss();
    }

    /**
     * Closes this dialog through the manager only if it is the manager's current dialog, then
     * starts downloads for the selection.
     */
    void handleConfirm(View view) {
        MediaListener mediaListener = this.listener;
        if (mediaListener != null) {
            ArrayList<VideoItem> arrayList = this.selectedModels;
            // The listener is cast to SelectMediaListener, so other MediaListener types would throw
            // here.
            DialogManager dialogManager = ((SelectMediaListener) mediaListener).dialogManager;
            Dialog dialog = dialogManager.selectMediaDialog;
            if (dialog != null && dialog.isShowing()) {
                AppCompatDialog currentDialog = dialogManager.selectMediaDialog;
                // Close this selection dialog before starting the downloads
                if (currentDialog instanceof DialogSelectMedia) {
                    // Dismissing is skipped when the activity is inactive, but the manager's
                    // reference is still cleared.
                    if (dialogManager.activity.active) {
                        currentDialog.dismiss();
                    }
                    if (dialogManager.selectMediaDialog != null) {
                        dialogManager.selectMediaDialog = null;
                    }
                }
            }
            DialogManager.showAdThenDownload(dialogManager, arrayList);
        }
    }

    /**
     * Toggles one item, keeps selectedModels in step, and updates only the row whose tag matches
     * the item.
     */
    public void handleItemClick(VideoItem videoItem, View view) {
        boolean z = !videoItem.selected;
        videoItem.selected = z;
        if (z) {
            this.selectedModels.add(videoItem);
        } else {
            this.selectedModels.remove(videoItem);
        }
        int childCount = this.binding.llContainerSelectMedia.getChildCount();
        AppLog.log(TAG, "childCount : " + childCount);
        for (int i = 0; i < childCount; i++) {
            View childAt = this.binding.llContainerSelectMedia.getChildAt(i);
            String str = (String) childAt.getTag();
            if (str != null && str.equalsIgnoreCase(videoItem.url + "_" + videoItem.mediaType + "_" + videoItem.quality)) {
                ((ImageView) childAt.findViewById(R.id.ivSelected)).setImageResource(videoItem.selected ? this.icActive : this.icDisActive);
            }
        }
        addBtSave();
    }

    /**
     * Opens the slide image picker through the manager; it is shown only while the activity is
     * active, and this dialog closes either way.
     */
    void handleSlidesClick(View view) {
        getContext();
        MediaListener mediaListener = this.listener;
        if (mediaListener != null) {
            SlideModel slideModel2 = this.slideModel;
            SelectMediaListener selectMediaListener = (SelectMediaListener) mediaListener;
            DialogSelectImageFromSlide dialogSelectImageFromSlide = new DialogSelectImageFromSlide(selectMediaListener.dialogManager.activity, slideModel2, new SelectSlideImageListener(selectMediaListener));
            DialogManager dialogManager = selectMediaListener.dialogManager;
            dialogManager.imageSelectDialog = dialogSelectImageFromSlide;
            BaseActivity baseActivity = dialogManager.activity;
            if (baseActivity == null) {
                dialogManager.imageSelectDialog = null;
            } else if (baseActivity.active) {
                dialogSelectImageFromSlide.show();
            }
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        AppLog.log(TAG, "dismiss : ");
        super.dismiss();
    }
}
