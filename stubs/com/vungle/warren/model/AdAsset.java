/* Stand-in for the Vungle SDK's ad asset model, which can't be had here. */
package com.vungle.warren.model;

public class AdAsset {
    public final String id;
    public final int order;

    public AdAsset(String id, int order) {
        this.id = id;
        this.order = order;
    }
}
