/* Stand-in for the measurement SDK's internal interceptor type zziv, which can't be had here. */
package com.google.android.gms.measurement.internal;

public interface zziv {
}
