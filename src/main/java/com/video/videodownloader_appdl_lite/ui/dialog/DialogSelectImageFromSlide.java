/*
 * Shows a slideshow's images as a horizontal, selectable strip and turns the chosen ones into
 * picture download items. initUi depends on initArg having already stored the slide model and
 * listener from the constructor arguments. initUi closes the dialog at once when the slide has no
 * images. Selection lives on each ItemSlideModel's isSelect flag, read back from the adapter. The
 * select-all toggle and checkSelected keep the count label, the select-all icon and its text in
 * step with those flags. Saving collects the selected URLs and hands them, through the listener's
 * dialog manager, to the ad-then-download flow.
 */
package com.video.videodownloader_appdl_lite.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.api.sss.models.db.slide.ItemSlideModel;
import com.video.videodownloader_appdl_lite.api.sss.models.db.slide.SlideModel;
import com.video.videodownloader_appdl_lite.ui.adapter.PhotoSlideListAdapter;
import com.video.videodownloader_appdl_lite.ui.base.BaseDialog;

import databinding.DialogSelectImageFromSlideBinding;

import app.dialog.SelectSlideImageListener;
import app.dialog.SelectMediaListener;
import app.dialog.DialogManager;

import java.util.ArrayList;

import logging.AppLog;

import model.VideoItem;

import slide.SlideSelectionCallback;

import util.IdGenerator;

@Keep
public class DialogSelectImageFromSlide extends BaseDialog {
    public PhotoSlideListAdapter adapter;
    private DialogSelectImageFromSlideBinding binding;
    private Context context;
    /**
     * Starts empty, then initUi points it at the slide model's own list; checkSelected and
     * clickSelectAll later refill it from the adapter's items.
     */
    public ArrayList<ItemSlideModel> imageSlideModels = new ArrayList<>();
    /**
     * True when every item is selected; it decides whether the select-all icon and text offer
     * selecting or deselecting.
     */
    private boolean isSelect = false;
    private SelectImageListener listener;
    private SlideModel slideModel;

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public View initBinding() {
        // Every view below must exist in the layout; id tracks the ID being checked so the
        // exception can name the first one missing.
        View view = getLayoutInflater().inflate(R.layout.dialog_select_image_from_slide, null, false);
        int id = R.id.bt_cancel;
        TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, R.id.bt_cancel);
        if (cancelButton != null) {
            id = R.id.bt_save;
            TextView saveButton = (TextView) ViewBindings.findChildViewById(view, R.id.bt_save);
            if (saveButton != null) {
                id = R.id.cb_select_all;
                ImageView selectAllIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.cb_select_all);
                if (selectAllIcon != null) {
                    id = R.id.iv_back;
                    ImageView backIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
                    if (backIcon != null) {
                        id = R.id.iv_close;
                        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_close);
                        if (closeIcon != null) {
                            id = R.id.rv_slide_photo;
                            RecyclerView photoList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_slide_photo);
                            if (photoList != null) {
                                id = R.id.tv_select_all;
                                TextView selectAllText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_select_all);
                                if (selectAllText != null) {
                                    id = R.id.tvSelectCount;
                                    TextView selectCount = (TextView) ViewBindings.findChildViewById(view, R.id.tvSelectCount);
                                    if (selectCount != null) {
                                        id = R.id.tv_title_message;
                                        // This view is only checked for presence and is not kept
                                        // in the binding.
                                        if (ViewBindings.findChildViewById(view, R.id.tv_title_message) != null) {
                                            // The layout's root must be a RelativeLayout for this
                                            // cast to succeed.
                                            RelativeLayout root = (RelativeLayout) view;
                                            this.binding = new DialogSelectImageFromSlideBinding(root, cancelButton, saveButton, selectAllIcon, backIcon, closeIcon, photoList, selectAllText, selectCount);
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public DialogSelectImageFromSlide(Context context, SlideModel slideModel, SelectImageListener listener) {
        super(context, slideModel, listener);
    }

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public void initArg(Context context, Object... args) {
        this.context = context;
        // Order matches the arguments passed to super: args[0] must be a SlideModel and args[1] a
        // SelectImageListener, otherwise the casts throw ClassCastException.
        this.slideModel = (SlideModel) args[0];
        this.listener = (SelectImageListener) args[1];
    }

    /**
     * Recounts the selection from the adapter's items and refreshes the controls. With 3 of 5
     * selected, the select_count format gets 3 and 5, allSelected is false, so the icon shows
     * ic_no_selected and the text reads select_all. An empty list counts as all selected, since 0
     * equals 0.
     */
    public final void checkSelected() {
        this.imageSlideModels.clear();
        this.imageSlideModels.addAll(this.adapter.getItems());
        int selectedCount = 0;
        for (ItemSlideModel item : this.imageSlideModels) {
            if (item.isSelect) {
                selectedCount++;
            }
        }
        this.binding.tvSelectCount.setText(String.format(getContext().getResources().getString(R.string.select_count), selectedCount, this.imageSlideModels.size()));
        boolean allSelected = selectedCount == this.imageSlideModels.size();
        this.isSelect = allSelected;
        this.binding.cbSelectAll.setImageResource(allSelected ? R.drawable.ic_selected : R.drawable.ic_no_selected);
        this.binding.tvSelectAll.setText(this.isSelect ? R.string.deselect_all : R.string.select_all);
    }

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public void initUi(View view) {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ArrayList<ItemSlideModel> images = this.slideModel.imageSlideModels;
        // A null or empty image list dismisses before the adapter or any listener is set up, so
        // adapter stays null in that case.
        if (images == null || images.isEmpty()) {
            dismiss();
            return;
        }
        this.imageSlideModels = this.slideModel.imageSlideModels;
        this.adapter = new PhotoSlideListAdapter(new SlideSelectionCallback(this));
        // A horizontal layout gives a side-scrolling strip of photos.
        this.binding.rvSlidePhoto.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.binding.rvSlidePhoto.setAdapter(this.adapter);
        this.adapter.addAll(this.imageSlideModels);
        // Each control gets a listener built from this dialog and its own code, from 0 to 5.
        this.binding.cbSelectAll.setOnClickListener(new SelectImageSlideClickListener(this, 0));
        this.binding.tvSelectAll.setOnClickListener(new SelectImageSlideClickListener(this, 1));
        this.binding.btSave.setOnClickListener(new SelectImageSlideClickListener(this, 2));
        this.binding.btCancel.setOnClickListener(new SelectImageSlideClickListener(this, 3));
        this.binding.ivClose.setOnClickListener(new SelectImageSlideClickListener(this, 4));
        this.binding.ivBack.setOnClickListener(new SelectImageSlideClickListener(this, 5));
    }

    /**
     * The view argument is unused by every handler here. Both select-all controls share one
     * action, and the cancel, close and back controls only dismiss.
     */
    void handleSelectAllCheck(View view) {
        clickSelectAll();
    }

    void handleSelectAllText(View view) {
        clickSelectAll();
    }

    void handleSave(View view) {
        clickSave();
    }

    void handleCancel(View view) {
        dismiss();
    }

    void handleClose(View view) {
        dismiss();
    }

    void handleBack(View view) {
        dismiss();
    }

    /**
     * Flips isSelect first, then forces every item to match it. With 2 of 5 selected,
     * checkSelected had left isSelect false, so this tap selects all 5; a second tap clears all 5.
     */
    public void clickSelectAll() {
        this.isSelect = !this.isSelect;
        ArrayList<ItemSlideModel> items = new ArrayList<>();
        // A fresh list is used so the slide model's own list, assigned in initUi, is no longer
        // touched here.
        this.imageSlideModels = items;
        items.addAll(this.adapter.getItems());
        if (this.isSelect) {
            for (ItemSlideModel item : this.imageSlideModels) {
                item.isSelect = true;
            }
        } else {
            for (ItemSlideModel item : this.imageSlideModels) {
                item.isSelect = false;
            }
        }
        // Every item's flag may have changed, so the adapter is told to redraw all rows.
        this.adapter.notifyDataSetChanged();
        this.binding.cbSelectAll.setImageResource(this.isSelect ? R.drawable.ic_selected : R.drawable.ic_no_selected);
        this.binding.tvSelectAll.setText(this.isSelect ? R.string.deselect_all : R.string.select_all);
        // Re-derives isSelect and the count label from the updated flags.
        checkSelected();
    }

    /**
     * Reads the selection straight from the adapter, not from imageSlideModels. With nothing
     * selected it shows a toast and keeps the dialog open. Otherwise it dismisses, including when
     * listener is null.
     */
    public void clickSave() {
        ArrayList<String> urls = new ArrayList<>();
        for (ItemSlideModel item : this.adapter.getItems()) {
            if (item.isSelect) {
                urls.add(item.url);
            }
        }
        if (urls.isEmpty()) {
            Toast.makeText(this.context, "You must select at least one file.", Toast.LENGTH_SHORT).show();
            return;
        }
        SelectImageListener listener = this.listener;
        if (listener != null) {
            // The listener is cast to SelectSlideImageListener, so any other SelectImageListener
            // type would throw here.
            SelectMediaListener selectMediaListener = ((SelectSlideImageListener) listener).mediaListener;
            if (!urls.isEmpty()) {
                // Every selected image becomes a picture download item
                ArrayList<VideoItem> items = new ArrayList<>();
                for (String url : urls) {
                    // Each URL becomes its own item with a new id from IdGenerator. mediaType 2
                    // falls in DialogSelectMedia's picture branch, and quality 0 is the lowest
                    // level that dialog distinguishes.
                    VideoItem item = new VideoItem();
                    item.title = "Image slide";
                    item.downloadUrl = url;
                    item.mediaType = 2;
                    item.id = IdGenerator.createId();
                    item.url = url;
                    item.quality = 0;
                    items.add(item);
                }
                AppLog.log("LOAD_SLIDE", "DialogSelectImageFromSlide start " + urls.size());
                // The dialog manager comes from the SelectMediaListener wrapped inside the slide
                // listener.
                DialogManager.showAdThenDownload(selectMediaListener.dialogManager, items);
            }
        }
        dismiss();
    }
}
