/*
 * Keeps ItemSlideModel entries that addAll appends and redraws in full; each cell is a square
 * ImageView loaded through GlideImages. Selection lives in each model's isSelect, so callers read
 * it back from getItems after onSelectionChanged.
 */
package com.video.videodownloader_appdl_lite.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.video.videodownloader_appdl_lite.api.sss.models.db.slide.ItemSlideModel;

import java.util.ArrayList;
import java.util.List;

import media.GlideImages;
import slide.SlideSelectionCallback;

/** The pictures of a slideshow; a tap toggles one (dimmed while not selected). */
public final class PhotoSlideListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<ItemSlideModel> items = new ArrayList<>();
    private final SlideSelectionCallback callback;

    public PhotoSlideListAdapter(SlideSelectionCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns the live list, not a copy, so its isSelect flags match what the user tapped.
     */
    public List<ItemSlideModel> getItems() {
        return items;
    }

    public void addAll(List<ItemSlideModel> models) {
        items.addAll(models);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // A third of the screen width in whole pixels: a 1080-pixel-wide screen gives 360-pixel
        // squares.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 3;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemSlideModel item = items.get(position);
        ImageView image = (ImageView) holder.itemView;
        GlideImages.loadImage(image, item.url);
        // Set on every bind because a recycled view keeps the alpha of its last item.
        image.setAlpha(item.isSelect ? 1f : 0.5f);
        // The listener closes over this position's item; rebinding the view replaces it, so a tap
        // flips the item now shown.
        image.setOnClickListener(v -> {
            item.isSelect = !item.isSelect;
            image.setAlpha(item.isSelect ? 1f : 0.5f);
            callback.onSelectionChanged();
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
