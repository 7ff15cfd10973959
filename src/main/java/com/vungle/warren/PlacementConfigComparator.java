package com.vungle.warren;

import java.util.Comparator;

import com.vungle.warren.model.AdAsset;

/**
 * Orders ad assets by their order field; the id checks only run when a holder was supplied.
 */
public final class PlacementConfigComparator implements Comparator {
    public final UnusedHolder placementConfig;

    public PlacementConfigComparator(UnusedHolder placementConfig) {
        this.placementConfig = placementConfig;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        AdAsset obj3 = (AdAsset) obj;
        AdAsset obj22 = (AdAsset) obj2;
        if (this.placementConfig != null) {
            // The asset whose id is the holder's id goes first.
            if (obj3.id.equals(this.placementConfig.id)) {
                return -1;
            }
            if (obj22.id.equals(this.placementConfig.id)) {
                return 1;
            }
        }
        // Boxed compareTo avoids the overflow that subtracting two ints could cause.
        return Integer.valueOf(obj3.order).compareTo(Integer.valueOf(obj22.order));
    }
}
