/* Stand-in for the measurement SDK's internal interface zzkk, which can't be had here: the members AnalyticsWrapper implements. */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface zzkk {
    int zza(String str);
    void zzb(zziu listener);
    void zzc(String str);
    String zzf();
    String zzg();
    String zzh();
    String zzi();
    long zza();
    void zzb(String str);
    Object zza(int i);
    void zzb(String first, String second, Bundle bundle);
    List zza(String first, String second);
    Map zza(String first, String second, boolean flag);
    void zza(Bundle bundle);
    void zza(zziu listener);
    void zza(zziv interceptor);
    void zza(String first, String second, Bundle bundle);
    void zza(String first, String second, Bundle bundle, long timestamp);
}
