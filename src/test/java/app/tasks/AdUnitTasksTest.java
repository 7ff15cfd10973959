/*
 * Tests the bidding, reload and report tasks against e_2 and b_2 instances, asserting on the
 * fields those instances record. Bidding with two results and one late instance must leave only
 * the bidder in the waterfall and send four messages in order. A later failure must clear the
 * auction ids and the waterfall. Each reload task must count one load, and the report timer must
 * send its report and log a verbose line; the report arrives asynchronously, so it is polled.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.ironsource.mediationsdk.adunit.c.b_2;
import com.ironsource.mediationsdk.adunit.c.e_2;
import com.ironsource.mediationsdk.model.NetworkSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AdUnitTasksTest {

    /**
     * Each call builds a fresh listener with empty collections, so the failure round starts
     * without the first round's ids or results.
     */
    private static BiddingResultListener listener(e_2 unit) {
        BiddingResultListener listener = new BiddingResultListener();
        listener.adUnit = unit;
        listener.instanceIds = new StringBuilder();
        listener.resultMap = new HashMap();
        listener.networks = new ArrayList();
        return listener;
    }

    @Test
    public void biddingReportsSuccessAndFailureToItsAdUnit() {
        Map<String, NetworkSettings> instances = new HashMap<>();
        for (String name : Arrays.asList("one", "two", "late")) {
            instances.put(name, new NetworkSettings("net", name));
        }
        e_2 unit = new e_2("Interstitial", instances);
        // Only the first result has a non-null third argument, and only its instance is expected
        // in the waterfall and in auctionIds as "1one,".
        listener(unit).a(Arrays.asList(new com.ironsource.d.b_2(1, "one", "bid", 40L, null),
                new com.ironsource.d.b_2(2, "two", null, 50L, "no fill")), 120L, Arrays.asList("late"));
        assertEquals(Collections.singletonMap("one", "bid"), unit.waterfall);
        assertEquals("1one,", unit.auctionIds);
        assertEquals(Arrays.asList("auction done 120", "bid one 40", "no bid two 50 no fill", "late late 120"),
                unit.t.d.sent);

        listener(unit).a("timeout");
        // The failure message is the fifth sent, after the four from the first round.
        assertEquals("auction failed timeout", unit.t.d.sent.get(4));
        assertEquals("", unit.auctionIds);
        assertTrue(unit.waterfall.isEmpty());
    }

    @Test
    public void reloadTasksReloadTheAdUnit() {
        b_2 unit = new b_2();
        new ReloadTimerTask(unit).run();
        ReloadRunnable runnable = new ReloadRunnable();
        runnable.adUnit = unit;
        runnable.run();
        // Both tasks act on the same unit, so the load counter reaches 2.
        assertEquals(2, unit.b.loads.get());
    }

    @Test
    public void reportTimerLogsAndRunsTheReport() throws Exception {
        e_2 unit = new e_2("Banner", new HashMap<>());
        new ReportTimerTask(unit).run();
        // The report arrives on another thread, so this polls every 10 ms for up to 5 seconds
        // until something is sent.
        for (long end = System.currentTimeMillis() + 5000; unit.t.d.sent.isEmpty() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList("report Banner: no auction"), unit.t.d.sent);
        ShadowLog.LogItem log = ShadowLog.getLogsForTag("IronSourceINTERNAL").get(0);
        // LogItem.type holds the priority as an int, so the expected text is Log.VERBOSE followed
        // by the unit name.
        assertEquals(Log.VERBOSE + " Banner", log.type + " " + log.msg);
    }
}
