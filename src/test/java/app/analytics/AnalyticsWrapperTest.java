/*
 * Checks that AnalyticsWrapper forwards every method of zzkk to a zzdn delegate. A recording
 * delegate logs each call's name and arguments. Each method is then invoked once through the
 * wrapper and once directly on the delegate, and the two log entries and the two results must
 * match.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdn;
import com.google.android.gms.measurement.internal.zziu;
import com.google.android.gms.measurement.internal.zziv;
import com.google.android.gms.measurement.internal.zzkk;

import org.junit.Test;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class AnalyticsWrapperTest {

    private final List<String> calls = new ArrayList<>();

    /**
     * Logs the caller's name followed by its arguments: frame 0 is rec itself and frame 1 is the
     * delegate method that called it, giving entries such as zza[s0, s1].
     */
    private <T> T rec(T result, Object... args) {
        calls.add(new Throwable().getStackTrace()[1].getMethodName() + Arrays.asList(args));
        return result;
    }

    private final zzdn delegate = new zzdn() {
        public int zza(String s) { return rec(s.length(), s); }
        public void zzb(zziu l) { rec(null, l); }
        public void zzc(String s) { rec(null, s); }
        public String zzf() { return rec("f"); }
        public String zzg() { return rec("g"); }
        public String zzh() { return rec("h"); }
        public String zzi() { return rec("i"); }
        public long zza() { return rec(42L); }
        public void zzb(String s) { rec(null, s); }
        public Object zza(int i) { return rec(i * 2, i); }
        public void zzb(String a, String b, Bundle c) { rec(null, a, b, c); }
        public List zza(String a, String b) { return rec(Arrays.asList(b, a), a, b); }
        public Map zza(String a, String b, boolean c) { return rec(Collections.singletonMap(a, c), a, b, c); }
        public void zza(Bundle c) { rec(null, c); }
        public void zza(zziu l) { rec(null, l); }
        public void zza(zziv v) { rec(null, v); }
        public void zza(String a, String b, Bundle c) { rec(null, a, b, c); }
        public void zza(String a, String b, Bundle c, long t) { rec(null, a, b, c, t); }
    };

    @Test
    public void everyCallReachesTheDelegateWithItsArgumentsAndResult() throws Exception {
        // Primitive and listener parameters get fixed samples; a Bundle is absent from the map, so
        // it is passed as null.
        Map<Class<?>, Object> samples = Map.of(int.class, 3, long.class, 5L, boolean.class, true,
                zziu.class, new zziu() { }, zziv.class, new zziv() { });
        AnalyticsWrapper wrapper = new AnalyticsWrapper(delegate);
        int checked = 0;
        for (Method method : zzkk.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Each string carries its position, so zza(String, String) receives s0 and s1, and
                // forwarding them swapped would log differently.
                args[i] = types[i] == String.class ? "s" + i : samples.get(types[i]);
            }
            calls.clear();
            Object viaWrapper = method.invoke(wrapper, args);
            Object direct = zzdn.class.getMethod(method.getName(), types).invoke(delegate, args);
            // The wrapper's call is logged first and the direct one second; if the wrapper never
            // reached the delegate, only one entry exists and get(1) fails.
            assertEquals(method.toString(), calls.get(1), calls.get(0));
            assertEquals(direct, viaWrapper);
            checked++;
        }
        // Pins the loop at 18 methods, the same count the delegate overrides.
        assertEquals(18, checked);
    }
}
