/* Stand-in for the measurement SDK's internal listener type zziu, which can't be had here. */
package com.google.android.gms.measurement.internal;

public interface zziu {
}
