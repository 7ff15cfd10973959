/*
 * Receives the outcome of a bidding round for adUnit. Both callbacks finish by passing resultMap,
 * networks and the text of instanceIds to adUnit.i, so all four fields must be set before either
 * callback runs. On success, each result with a non-null c() is stored in resultMap under its b().
 * Its a() and b() are also appended to instanceIds.
 */
package app.tasks;

import com.ironsource.mediationsdk.model.NetworkSettings;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BiddingResultListener implements com.ironsource.mediationsdk.bidding.d_2.a_2 {
    public com.ironsource.mediationsdk.adunit.c.e_2 adUnit;
    /**
     * Shared builder that only grows. Each accepted result adds a(), then b(), then a comma, so
     * the text keeps a trailing comma.
     */
    public StringBuilder instanceIds;
    public Map resultMap;
    public List networks;

    @Override
    public final void a(String error) {
        this.adUnit.t.d.a(error);
        this.adUnit.i(this.resultMap, this.networks, this.instanceIds.toString());
    }

    @Override
    public final void a(List<com.ironsource.d.b_2> results, long elapsedTime, List<String> instanceNames) {
        this.adUnit.t.d.a(elapsedTime);
        Iterator<com.ironsource.d.b_2> it = results.iterator();
        while (it.hasNext()) {
            com.ironsource.d.b_2 result = it.next();
            NetworkSettings settings = this.adUnit.p.a(result.b());
            HashMap eventData = this.adUnit.d(com.ironsource.mediationsdk.c_2.a().a(settings, this.adUnit.p.a), settings);
            if (result.c() != null) {
                this.resultMap.put(result.b(), result.c());
                this.instanceIds.append(result.a()).append(result.b()).append(",");
                this.adUnit.t.d.a(eventData, result.d());
            } else {
                this.adUnit.t.d.a(eventData, result.d(), result.e());
            }
        }
        // Each name in instanceNames is reported separately, with the same elapsedTime as the
        // results.
        for (String instanceName : instanceNames) {
            NetworkSettings instanceSettings = this.adUnit.p.a(instanceName);
            HashMap instanceData = this.adUnit.d(com.ironsource.mediationsdk.c_2.a().a(instanceSettings, this.adUnit.p.a), instanceSettings);
            this.adUnit.t.d.b(instanceData, elapsedTime);
        }
        StringBuilder sb = this.instanceIds;
        this.adUnit.i(this.resultMap, this.networks, sb.toString());
    }
}
