package com.bumptech.glide.manager;

/** The app's fragment-tree node marker (R8 put it in Glide's package). */
public interface n_2 {
}
