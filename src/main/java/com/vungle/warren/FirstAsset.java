package com.vungle.warren;

/**
 * Holds the id of the asset that AdAssetComparator puts first.
 */
public final class FirstAsset {
    /**
     * Compared with each asset's id by equals, so a null id here never matches.
     */
    public final String id;

    public FirstAsset(String id) {
        this.id = id;
    }
}
