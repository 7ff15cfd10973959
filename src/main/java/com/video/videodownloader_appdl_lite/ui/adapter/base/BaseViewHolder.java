package com.video.videodownloader_appdl_lite.ui.adapter.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that shows one item and reports its actions to mClickListener. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public OnItemActionListener mClickListener;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Takes Object; a subclass must cast it to the type it shows.
     */
    public abstract void bind(Object item);
}
