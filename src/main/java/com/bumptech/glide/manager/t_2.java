package com.bumptech.glide.manager;

/** The app's consent request settings builder (R8 put it in Glide's package); selector 2: the defaults. */
public final class t_2 {
    public final int selector;

    public t_2(int selector) {
        this.selector = selector;
    }
}
