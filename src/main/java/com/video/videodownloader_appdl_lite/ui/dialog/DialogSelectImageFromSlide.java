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

import com.bumptech.glide.e_2;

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

import util.StringBuilderUtil;

/**
 * Dialog that lets the user pick images from a slide and hands the chosen URLs on as picture
 * downloads.
 */
@Keep
public class DialogSelectImageFromSlide extends BaseDialog {
    public PhotoSlideListAdapter adapter;
    private DialogSelectImageFromSlideBinding binding;
    private Context context;
    public ArrayList<ItemSlideModel> imageSlideModels = new ArrayList();
    private boolean isSelect = false;
    private SelectImageListener listener;
    private SlideModel slideModel;

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public View initBinding() {
        // Every view below must exist in the layout; i tracks the ID being checked so the
        // exception can name the first one missing.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_select_image_from_slide, null, false);
        int i = R.id.bt_cancel;
        TextView textView = (TextView) e_2.l(inflate, R.id.bt_cancel);
        if (textView != null) {
            i = R.id.bt_save;
            TextView textView2 = (TextView) e_2.l(inflate, R.id.bt_save);
            if (textView2 != null) {
                i = R.id.cb_select_all;
                ImageView imageView = (ImageView) e_2.l(inflate, R.id.cb_select_all);
                if (imageView != null) {
                    i = R.id.iv_back;
                    ImageView imageView2 = (ImageView) e_2.l(inflate, R.id.iv_back);
                    if (imageView2 != null) {
                        i = R.id.iv_close;
                        ImageView imageView3 = (ImageView) e_2.l(inflate, R.id.iv_close);
                        if (imageView3 != null) {
                            i = R.id.rv_slide_photo;
                            RecyclerView recyclerView = (RecyclerView) e_2.l(inflate, R.id.rv_slide_photo);
                            if (recyclerView != null) {
                                i = R.id.tv_select_all;
                                TextView textView3 = (TextView) e_2.l(inflate, R.id.tv_select_all);
                                if (textView3 != null) {
                                    i = R.id.tvSelectCount;
                                    TextView textView4 = (TextView) e_2.l(inflate, R.id.tvSelectCount);
                                    if (textView4 != null) {
                                        i = R.id.tv_title_message;
                                        if (((TextView) e_2.l(inflate, R.id.tv_title_message)) != null) {
                                            RelativeLayout relativeLayout = (RelativeLayout) inflate;
                                            this.binding = new DialogSelectImageFromSlideBinding(relativeLayout, textView, textView2, imageView, imageView2, imageView3, recyclerView, textView3, textView4);
                                            return relativeLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views was not found; tv_title_message is checked
        // but not kept in the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Arguments are passed to the base class in the order initArg reads them: slide model first,
     * listener second.
     */
    public DialogSelectImageFromSlide(Context context2, SlideModel slideModel2, SelectImageListener selectImageListener) {
        super(context2, slideModel2, selectImageListener);
    }

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public void initArg(Context context2, Object... objArr) {
        this.context = context2;
        this.slideModel = (SlideModel) objArr[0];
        this.listener = (SelectImageListener) objArr[1];
    }

    /**
     * Recomputes the "n of m" counter and the select-all state from the adapter's current items,
     * so it stays right after single-item toggles.
     */
    public final void checkSelected() {
        this.imageSlideModels.clear();
        this.imageSlideModels.addAll(this.adapter.getItems());
        int i = 0;
        for (ItemSlideModel itemSlideModel : this.imageSlideModels) {
            if (itemSlideModel.isSelect) {
                i++;
            }
        }
        this.binding.tvSelectCount.setText(String.format(getContext().getResources().getString(R.string.select_count), Integer.valueOf(i), Integer.valueOf(this.imageSlideModels.size())));
        // With every item selected the toggle shows "deselect all"; an empty list also counts as
        // all selected, but initUi dismisses before that can happen.
        boolean z = i == this.imageSlideModels.size();
        this.isSelect = z;
        this.binding.cbSelectAll.setImageResource(z ? R.drawable.ic_selected : R.drawable.ic_no_selected);
        this.binding.tvSelectAll.setText(this.isSelect ? R.string.deselect_all : R.string.select_all);
    }

    @Override // com.video.videodownloader_appdl_lite.ui.base.BaseDialog
    public void initUi(View view) {
        // Framework resource ID used to make the window background see-through.
        getWindow().setBackgroundDrawableResource(17170445);
        ArrayList<ItemSlideModel> arrayList = this.slideModel.imageSlideModels;
        // A slide with no images has nothing to choose, so the dialog closes at once.
        if (arrayList == null || arrayList.isEmpty()) {
            dismiss();
            return;
        }
        // The slide's own list is used here, so selection flags set later change the SlideModel's
        // items too.
        this.imageSlideModels = this.slideModel.imageSlideModels;
        this.adapter = new PhotoSlideListAdapter(new SlideSelectionCallback(this));
        // Orientation 0 is horizontal, giving a side-scrolling strip of photos.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        this.binding.rvSlidePhoto.setLayoutManager(linearLayoutManager);
        this.binding.rvSlidePhoto.setAdapter(this.adapter);
        this.adapter.addAll(this.imageSlideModels);
        // The index tells the shared listener which handler to run: 0 and 1 select all, 2 saves, 3
        // to 5 dismiss.
        this.binding.cbSelectAll.setOnClickListener(new SelectImageSlideClickListener(this, 0));
        this.binding.tvSelectAll.setOnClickListener(new SelectImageSlideClickListener(this, 1));
        this.binding.btSave.setOnClickListener(new SelectImageSlideClickListener(this, 2));
        this.binding.btCancel.setOnClickListener(new SelectImageSlideClickListener(this, 3));
        this.binding.ivClose.setOnClickListener(new SelectImageSlideClickListener(this, 4));
        this.binding.ivBack.setOnClickListener(new SelectImageSlideClickListener(this, 5));
    }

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
     * Flips the select-all state and applies it to every item, then lets checkSelected settle the
     * counter and icons from the result.
     */
    public void clickSelectAll() {
        this.isSelect = !this.isSelect;
        ArrayList<ItemSlideModel> arrayList = new ArrayList<>();
        this.imageSlideModels = arrayList;
        arrayList.addAll(this.adapter.getItems());
        if (this.isSelect) {
            for (ItemSlideModel itemSlideModel : this.imageSlideModels) {
                itemSlideModel.isSelect = true;
            }
        } else {
            for (ItemSlideModel itemSlideModel2 : this.imageSlideModels) {
                itemSlideModel2.isSelect = false;
            }
        }
        this.adapter.notifyDataSetChanged();
        this.binding.cbSelectAll.setImageResource(this.isSelect ? R.drawable.ic_selected : R.drawable.ic_no_selected);
        this.binding.tvSelectAll.setText(this.isSelect ? R.string.deselect_all : R.string.select_all);
        checkSelected();
    }

    /**
     * Collects the URLs of selected items; with none selected the dialog stays open and shows a
     * toast.
     */
    public void clickSave() {
        ArrayList arrayList = new ArrayList();
        for (ItemSlideModel itemSlideModel : this.adapter.getItems()) {
            if (itemSlideModel.isSelect) {
                arrayList.add(itemSlideModel.url);
            }
        }
        if (arrayList.isEmpty()) {
            Toast.makeText(this.context, "You must select at least one file.", 0).show();
            return;
        }
        SelectImageListener selectImageListener = this.listener;
        if (selectImageListener != null) {
            // The listener is cast to SelectSlideImageListener, so any other SelectImageListener type would
            // throw here.
            SelectMediaListener selectMediaListener = ((SelectSlideImageListener) selectImageListener).mediaListener;
            if (!arrayList.isEmpty()) {
                // Every selected image becomes a picture download item
                ArrayList arrayList2 = new ArrayList();
                for (String str : (ArrayList<String>) arrayList) {
                    VideoItem videoItem = new VideoItem();
                    videoItem.title = "Image slide";
                    videoItem.downloadUrl = str;
                    // Type 2 is the value DialogSelectMedia treats as a picture; quality 0 matches
                    // its default.
                    videoItem.mediaType = 2;
                    // Each item gets a fresh ID so several images from one slide do not collide.
                    videoItem.id = StringBuilderUtil.createId();
                    videoItem.url = str;
                    videoItem.quality = 0;
                    arrayList2.add(videoItem);
                }
                AppLog.log("LOAD_SLIDE", "DialogSelectImageFromSlide start " + arrayList.size());
                DialogManager.showAdThenDownload(selectMediaListener.dialogManager, arrayList2);
            }
        }
        // Dismissed whether or not a listener was set, once at least one image was chosen.
        dismiss();
    }
}
