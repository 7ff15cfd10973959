package com.vungle.warren;

/**
 * Holds the id of the asset that PlacementConfigComparator puts first.
 */
public final class UnusedHolder {
    public final String id;

    public UnusedHolder(String id) {
        this.id = id;
    }
}
