package com.bumptech.glide.manager;

/** The app's fragment-tree node (R8 put it in Glide's package). */
public class u_2 {
}
