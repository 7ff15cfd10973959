package com.vungle.warren;

import java.util.Comparator;

import com.vungle.warren.model.AdAsset;

/**
 * Orders ad assets by their order field; the id checks only run when a first asset was supplied.
 */
public final class AdAssetComparator implements Comparator {
    /**
     * Null means assets are ordered by their order field alone.
     */
    public final FirstAsset firstAsset;

    public AdAssetComparator(FirstAsset firstAsset) {
        this.firstAsset = firstAsset;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Both arguments must be AdAsset, or the casts throw ClassCastException.
        AdAsset asset = (AdAsset) obj;
        AdAsset otherAsset = (AdAsset) obj2;
        if (this.firstAsset != null) {
            // The asset whose id is the first asset's id goes first.
            if (asset.id.equals(this.firstAsset.id)) {
                return -1;
            }
            // Checked second, so when both share the id the first argument still gets -1.
            if (otherAsset.id.equals(this.firstAsset.id)) {
                return 1;
            }
        }
        // Boxed compareTo avoids the overflow that subtracting two ints could cause.
        return Integer.valueOf(asset.order).compareTo(Integer.valueOf(otherAsset.order));
    }
}
