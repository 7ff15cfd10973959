/*
 * Adapts a zzdn object to the zzkk interface by forwarding each call to it unchanged. Every
 * override passes its arguments straight to the delegate method of the same name and parameter
 * list, and returns that method's result as is. The wrapper keeps no state and adds no checks or
 * work of its own.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdn;
import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zziv;
import com.google.android.gms.measurement.internal.zzkk;

import java.util.List;
import java.util.Map;

public final class AnalyticsWrapper implements zzkk {

    /**
     * Set once by the constructor and never replaced. No null check is made, so a null delegate
     * fails only at the first forwarded call.
     */
    public final zzdn delegate;

    public AnalyticsWrapper(zzdn delegate) {
        this.delegate = delegate;
    }

    /**
     * Same-named overloads are not interchangeable: zza(String) returns an int, while zzb(String)
     * and zzc(String) return nothing. Each override must keep calling its own counterpart on the
     * delegate.
     */
    @Override // com.google.android.gms.measurement.internal.zzkk
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zzb(zziu listener) {
        this.delegate.zzb(listener);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zzc(String str) {
        this.delegate.zzc(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final String zzf() {
        return this.delegate.zzf();
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final String zzg() {
        return this.delegate.zzg();
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final String zzh() {
        return this.delegate.zzh();
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final String zzi() {
        return this.delegate.zzi();
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final long zza() {
        return this.delegate.zza();
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zzb(String str) {
        this.delegate.zzb(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final Object zza(int i) {
        return this.delegate.zza(i);
    }

    /**
     * zzb and zza taking two strings and a Bundle forward to different delegate methods; swapping
     * them would send the call to the other method.
     */
    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zzb(String first, String second, Bundle bundle) {
        this.delegate.zzb(first, second, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final List zza(String first, String second) {
        return this.delegate.zza(first, second);
    }

    /**
     * The raw Map here, like the List above, is the delegate's own object, returned without
     * copying.
     */
    @Override // com.google.android.gms.measurement.internal.zzkk
    public final Map zza(String first, String second, boolean flag) {
        return this.delegate.zza(first, second, flag);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }

    /**
     * The zziu overloads zza and zzb map one to one onto the delegate, and each listener object is
     * handed over as given.
     */
    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zza(zziu listener) {
        this.delegate.zza(listener);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zza(zziv interceptor) {
        this.delegate.zza(interceptor);
    }

    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zza(String first, String second, Bundle bundle) {
        this.delegate.zza(first, second, bundle);
    }

    /**
     * The four-argument form passes the caller's long through untouched, while the three-argument
     * zza above sends none.
     */
    @Override // com.google.android.gms.measurement.internal.zzkk
    public final void zza(String first, String second, Bundle bundle, long timestamp) {
        this.delegate.zza(first, second, bundle, timestamp);
    }
}
