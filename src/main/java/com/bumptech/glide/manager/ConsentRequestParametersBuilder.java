package com.bumptech.glide.manager;

/** The app's consent request settings builder (R8 put it in Glide's package); selector 2: the defaults. */
public final class ConsentRequestParametersBuilder {
    /**
     * Picks which settings to build; 2 means the defaults.
     */
    public final int selector;

    public ConsentRequestParametersBuilder(int selector) {
        this.selector = selector;
    }
}
