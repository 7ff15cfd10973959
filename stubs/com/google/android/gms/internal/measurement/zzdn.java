/*
 * Stand-in for the measurement SDK's internal client zzdn, which can't be had here: only the members
 * that AnalyticsWrapper calls, left abstract; their work is the measurement service's, whose client
 * the caller hands in.
 */
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zziv;

import java.util.List;
import java.util.Map;

public abstract class zzdn {
    public abstract int zza(String str);
    public abstract void zzb(zziu listener);
    public abstract void zzc(String str);
    public abstract String zzf();
    public abstract String zzg();
    public abstract String zzh();
    public abstract String zzi();
    public abstract long zza();
    public abstract void zzb(String str);
    public abstract Object zza(int i);
    public abstract void zzb(String first, String second, Bundle bundle);
    public abstract List zza(String first, String second);
    public abstract Map zza(String first, String second, boolean flag);
    public abstract void zza(Bundle bundle);
    public abstract void zza(zziu listener);
    public abstract void zza(zziv interceptor);
    public abstract void zza(String first, String second, Bundle bundle);
    public abstract void zza(String first, String second, Bundle bundle, long timestamp);
}
