/*
 * Lists the download choices for one media source as rows in a vertical container. There is one
 * row per VideoItem, a Slideshow row when a slide model is present, and a save row added last.
 * Item rows are tagged with url_mediaType_quality, so a click can find and refresh the matching
 * selection icon. handleItemClick keeps selectedModels in step with each item's selected flag as
 * it is toggled. Confirming hands that selection to the dialog manager's ad-then-download flow.
 * The Slideshow row replaces this dialog with DialogSelectImageFromSlide.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.appcompat.app.AppCompatDialog;

import androidx.viewbinding.ViewBindings;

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

import shared.SelectMediaRowClickListener;

@Keep
public class DialogSelectMedia extends BaseDialog {
    private DialogSelectMediaBinding binding;
    private Context context;
    /**
     * Drawable IDs for the row selection icon; initUi assigns both before createListItems reads
     * them.
     */
    int icActive;
    int icDisActive;
    private MediaListener listener;
    private ArrayList<VideoItem> models;
    private final String TAG = "DIALOG_SELECT_FILE";
    /**
     * Items toggled on in this dialog, in click order; initUi creates it empty.
     */
    private ArrayList<VideoItem> selectedModels;
    private SlideModel slideModel;

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public View initBinding() {
        View view = getLayoutInflater().inflate(R.layout.dialog_select_media, null, false);
        int id = R.id.ivClose;
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        if (closeIcon != null) {
            id = R.id.ll_container_select_media;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_container_select_media);
            if (container != null) {
                id = R.id.tv_title_message;
                if (ViewBindings.findChildViewById(view, R.id.tv_title_message) != null) {
                    RelativeLayout root = (RelativeLayout) view;
                    this.binding = new DialogSelectMediaBinding(root, closeIcon, container);
                    return root;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public DialogSelectMedia(Context context, ArrayList<VideoItem> models, SlideModel slideModel, MediaListener listener) {
        super(context, models, listener, slideModel);
    }

    /**
     * Finds the save row by its tag and hides it when nothing is selected, shows it otherwise.
     */
    private void updateSaveButton() {
        AppLog.log(TAG, "addBtSave: ");
        boolean isEmpty = this.selectedModels.isEmpty();
        int childCount = this.binding.llContainerSelectMedia.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = this.binding.llContainerSelectMedia.getChildAt(i);
            String tag = (String) child.getTag();
            if (tag != null && tag.equalsIgnoreCase("item_select_models_bt")) {
                child.findViewById(R.id.bt_save).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the container from scratch, so a second call drops the old rows and their
     * listeners. It is synchronized on this dialog. Any exception is only printed, which can leave
     * the container partly built.
     */
    private synchronized void createListItems() {
        try {
            this.binding.llContainerSelectMedia.removeAllViews();
            if (this.models != null) {
                AppLog.log(TAG, "models not null : ");
                Iterator<VideoItem> it = this.models.iterator();
                while (it.hasNext()) {
                    VideoItem item = it.next();
                    AppLog.log(TAG, "model typeFile: " + item.mediaType);
                    // This default is kept only for video items whose quality is neither 1 nor 2.
                    String title = "Video SD";
                    View row = getLayoutInflater().inflate(R.layout.item_select_model, null);
                    // handleItemClick rebuilds this tag the same way. Two items with equal url,
                    // type and quality share a tag, so a click on either refreshes both rows'
                    // icons.
                    row.setTag(item.url + "_" + item.mediaType + "_" + item.quality);
                    TextView titleView = row.findViewById(R.id.tv_title);
                    ImageView typeIcon = row.findViewById(R.id.iv_ic_select_video);
                    ImageView adIcon = row.findViewById(R.id.ivIcDownloadAd);
                    // mediaType 0 is video, 1 is audio, and any other value takes the picture
                    // branch. For example, mediaType 0 with quality 1 gives "Video HD" with the ad
                    // icon shown, while quality 0 keeps "Video SD" and hides it.
                    int mediaType = item.mediaType;
                    if (mediaType == 0) {
                        typeIcon.setImageResource(R.drawable.ic_download_video_file);
                        if (item.quality == 2) {
                            adIcon.setVisibility(View.VISIBLE);
                            title = "Video FHD";
                        } else if (item.quality == 1) {
                            adIcon.setVisibility(View.VISIBLE);
                            title = "Video HD";
                        } else {
                            adIcon.setVisibility(View.GONE);
                        }
                    } else if (mediaType == 1) {
                        typeIcon.setImageResource(R.drawable.ic_download_audio_file);
                        title = "Audio mp3";
                    } else {
                        typeIcon.setImageResource(R.drawable.ic_download_picture_file);
                        title = "Picture png";
                    }
                    titleView.setText(title);
                    // The row listener receives code 2, this dialog and the item.
                    row.findViewById(R.id.ll_main_select_video).setOnClickListener(new SelectMediaRowClickListener(2, this, item));
                    ((ImageView) row.findViewById(R.id.ivSelected)).setImageResource(item.selected ? this.icActive : this.icDisActive);
                    this.binding.llContainerSelectMedia.addView(row);
                }
            }
            // The Slideshow row sits between the item rows and the save row.
            if (this.slideModel != null) {
                this.binding.llContainerSelectMedia.addView(getSlidesView());
                AppLog.log(TAG, "addView: ");
            }
            // The save row is added last and tagged so updateSaveButton can locate it.
            View saveRow = getLayoutInflater().inflate(R.layout.item_select_models_bt, null);
            saveRow.setTag("item_select_models_bt");
            saveRow.findViewById(R.id.bt_save).setOnClickListener(new SelectMediaClickListener(this, 0));
            this.binding.llContainerSelectMedia.addView(saveRow);
            // Runs after the rows exist, so the save button starts hidden while selectedModels is
            // empty.
            updateSaveButton();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the item row layout but sets only its title and click listener. Its type and
     * selection icons keep the layout defaults, and it gets no tag, so tag lookups skip it.
     */
    private View getSlidesView() {
        AppLog.log(TAG, "getSlidesView: ");
        View row = getLayoutInflater().inflate(R.layout.item_select_model, null);
        ((TextView) row.findViewById(R.id.tv_title)).setText("Slideshow");
        row.findViewById(R.id.ll_main_select_video).setOnClickListener(new SelectMediaClickListener(this, 2));
        return row;
    }

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public void initArg(Context context, Object... args) {
        AppLog.log(TAG, "initArg : ");
        this.context = context;
        // Arguments are optional by position, and missing ones leave fields null. A third argument
        // that is not a SlideModel is ignored, but wrong types in the first two throw
        // ClassCastException.
        if (args != null && args.length > 0) {
            this.models = (ArrayList) args[0];
            if (args.length > 1) {
                this.listener = (MediaListener) args[1];
            }
            if (args.length > 2) {
                Object slideArg = args[2];
                if (slideArg != null && (slideArg instanceof SlideModel)) {
                    this.slideModel = (SlideModel) slideArg;
                }
            }
        }
    }

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public void initUi(View view) {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.binding.ivClose.setOnClickListener(new SelectMediaClickListener(this, 1));
        this.icDisActive = R.drawable.ic_in_active_select_file;
        this.icActive = R.drawable.ic_active_select_file;
        AppLog.log(TAG, "initUi : ");
        // selectedModels must exist before createListItems, because updateSaveButton reads its
        // size.
        this.selectedModels = new ArrayList<>();
        createListItems();
    }

    void handleDismiss(View view) {
        dismiss();
    }

    /**
     * Closes the manager's current dialog if it is a select-media dialog still on screen, then
     * starts downloads for the selection.
     */
    void handleConfirm(View view) {
        MediaListener mediaListener = this.listener;
        // Without a listener nothing happens and this dialog stays open.
        if (mediaListener != null) {
            ArrayList<VideoItem> selected = this.selectedModels;
            // The listener is cast to SelectMediaListener, so other MediaListener types would throw
            // here.
            DialogManager dialogManager = ((SelectMediaListener) mediaListener).dialogManager;
            Dialog dialog = dialogManager.selectMediaDialog;
            if (dialog != null && dialog.isShowing()) {
                AppCompatDialog currentDialog = dialogManager.selectMediaDialog;
                // Close this selection dialog before starting the downloads
                if (currentDialog instanceof DialogSelectMedia) {
                    // Dismissal is skipped while the activity is not active, but the manager's
                    // reference is cleared either way.
                    if (dialogManager.activity.active) {
                        currentDialog.dismiss();
                    }
                    if (dialogManager.selectMediaDialog != null) {
                        dialogManager.selectMediaDialog = null;
                    }
                }
            }
            // Downloads start even when the manager's dialog was already null or hidden.
            DialogManager.showAdThenDownload(dialogManager, selected);
        }
    }

    /**
     * Toggles the item and keeps selectedModels in step. remove uses equals, so it drops the first
     * equal entry. Afterwards it refreshes the matching row icons and the save button's
     * visibility.
     */
    public void handleItemClick(VideoItem item, View view) {
        boolean selected = !item.selected;
        item.selected = selected;
        if (selected) {
            this.selectedModels.add(item);
        } else {
            this.selectedModels.remove(item);
        }
        int childCount = this.binding.llContainerSelectMedia.getChildCount();
        AppLog.log(TAG, "childCount : " + childCount);
        for (int i = 0; i < childCount; i++) {
            View child = this.binding.llContainerSelectMedia.getChildAt(i);
            String tag = (String) child.getTag();
            if (tag != null && tag.equalsIgnoreCase(item.url + "_" + item.mediaType + "_" + item.quality)) {
                ((ImageView) child.findViewById(R.id.ivSelected)).setImageResource(item.selected ? this.icActive : this.icDisActive);
            }
        }
        updateSaveButton();
    }

    /**
     * Builds the image picker on the manager's activity and records it as imageSelectDialog before
     * checking that activity. A null activity clears the record again, and an inactive one leaves
     * it recorded but not shown. This dialog dismisses in every case, including when listener is
     * null.
     */
    void handleSlidesClick(View view) {
        MediaListener mediaListener = this.listener;
        if (mediaListener != null) {
            SelectMediaListener selectMediaListener = (SelectMediaListener) mediaListener;
            DialogSelectImageFromSlide imagePicker = new DialogSelectImageFromSlide(selectMediaListener.dialogManager.activity, this.slideModel, new SelectSlideImageListener(selectMediaListener));
            DialogManager dialogManager = selectMediaListener.dialogManager;
            dialogManager.imageSelectDialog = imagePicker;
            BaseActivity activity = dialogManager.activity;
            if (activity == null) {
                dialogManager.imageSelectDialog = null;
            } else if (activity.active) {
                imagePicker.show();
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
