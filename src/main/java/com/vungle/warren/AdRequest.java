/*
 * Identifies an ad load request, either by placement id plus ad markup or by placement id, type
 * and ad count. Equality and hashing use only the placement id, the markup and the type, so
 * requests that differ only in ad count, the explicit flag or the request counter count as the
 * same key.
 */
package com.vungle.warren;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicLong;

import markup.AdMarkup;

public final class AdRequest implements Serializable {
    public final AtomicLong requestCount = new AtomicLong(0);
    public final AdMarkup adMarkup;
    public final long adCount;
    public final boolean explicit;
    public final String placementId;
    public final int type;

    /**
     * The markup form always uses type 0 and an ad count of 1.
     */
    public AdRequest(String placementId, AdMarkup adMarkup, boolean explicit) {
        this.placementId = placementId;
        this.adMarkup = adMarkup;
        this.type = 0;
        this.adCount = 1;
        this.explicit = explicit;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equal = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || AdRequest.class != obj.getClass()) {
            return false;
        }
        AdRequest adRequest = (AdRequest) obj;
        // placementId must be non-null here and in hashCode, since it is dereferenced without a
        // check.
        if (this.type != adRequest.type || !this.placementId.equals(adRequest.placementId)) {
            return false;
        }
        AdMarkup markup = this.adMarkup;
        AdMarkup otherMarkup = adRequest.adMarkup;
        // Two null markups compare equal, and a null markup never equals a non-null one.
        if (markup != null) {
            equal = markup.equals(otherMarkup);
        } else if (otherMarkup != null) {
            equal = false;
        }
        return equal;
    }

    public final String getMarkup() {
        AdMarkup markup = this.adMarkup;
        if (markup == null) {
            return null;
        }
        return markup.getMarkup();
    }

    @Override
    public final int hashCode() {
        // Folds the same three fields that equals compares. For example, with placement hash h,
        // null markup and type 2, the result is (h*31 + 0)*31 + 2, which is h*961 + 2.
        int hashCode = this.placementId.hashCode() * 31;
        AdMarkup markup = this.adMarkup;
        return ((hashCode + (markup != null ? markup.hashCode() : 0)) * 31) + this.type;
    }

    @Override
    public final String toString() {
        return "AdRequest{placementId='" + this.placementId + "', adMarkup=" + this.adMarkup + ", type=" + this.type + ", adCount=" + this.adCount + ", isExplicit=" + this.explicit + '}';
    }

    /**
     * The typed form carries no markup, so getMarkup returns null for these requests.
     */
    public AdRequest(String placementId, int type, long adCount, boolean explicit) {
        this.placementId = placementId;
        this.adMarkup = null;
        this.type = type;
        this.adCount = adCount;
        this.explicit = explicit;
    }
}
