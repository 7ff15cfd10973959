/*
 * Shows items through FileViewHolder, one inflated item_file card per row; callers change the
 * public items list themselves and must notify the adapter, as it does not watch the list.
 */
package com.video.videodownloader_appdl_lite.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.adapter.base.OnItemActionListener;

import java.util.ArrayList;
import java.util.List;

import app.ui.filelist.FileViewHolder;
import databinding.ItemFileBinding;
import model.VideoItem;

/** The downloaded files, one item_file row each; a row's actions go to the listener. */
public final class FileListAdapter extends RecyclerView.Adapter<FileViewHolder> {
    public final List<VideoItem> items = new ArrayList<>();
    private final OnItemActionListener listener;

    public FileListAdapter(OnItemActionListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The cast needs item_file's root to be a CardView, or it throws ClassCastException.
        CardView card = (CardView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        FileViewHolder holder = new FileViewHolder(card);
        // Binding and listener are set before the holder is returned, so bind can use both.
        holder.binding = new ItemFileBinding(card);
        holder.mClickListener = listener;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        // Position must be below items.size(), which holds while the list and the adapter's
        // notifications stay in step.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
