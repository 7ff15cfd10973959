/*
 * Tests of ad-request value types and helpers: which fields count for AdRequest equality, merging
 * and copying of PlacementRequestConfig, request id sequencing, asset ordering, and the download
 * tracker that reports a request finished once each of its assets has downloaded. drainBackground
 * waits for the shared background executor so assertions see the work posted there.
 */
package com.vungle.warren;

import static org.junit.Assert.*;

import com.vungle.warren.downloader.DownloadRequest;
import com.vungle.warren.downloader.DownloadResult;
import com.vungle.warren.model.AdAsset;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.utility.TaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import markup.AdMarkup;

@RunWith(RobolectricTestRunner.class)
public class RequestsTest {
    private static final AdConfig.AdSize SIZE = AdConfig.AdSize.BANNER;

    @Test
    public void requestIdentityConfigMergeCopiesAndSequence() {
        AdRequest withMarkup = new AdRequest("p", new AdMarkup("m"), true);
        // The two markup requests are equal although their booleans differ, and a markup request
        // never equals an int-based one.
        assertEquals(withMarkup, new AdRequest("p", new AdMarkup("m"), false));
        assertNotEquals(withMarkup, new AdRequest("p", 0, 1, true));
        // Equal although the second int and the boolean differ, unequal when only the first int
        // differs: only the placement and first int decide equality here.
        assertEquals(new AdRequest("p", 1, 2, true), new AdRequest("p", 1, 5, false));
        assertNotEquals(new AdRequest("p", 1, 2, true), new AdRequest("p", 2, 2, true));

        AdRequest request = new AdRequest("p", 0, 1, false);
        AdEvent shared = new AdEvent();
        PlacementRequestConfig config = new PlacementRequestConfig(request, SIZE, 5, 50, 3, 1, 2, false, 4, shared);
        // After the merge the config holds the values in the string below, with log turned true by
        // the other config; the event lists hold two entries, the shared event once plus the new
        // one.
        config.mergeFrom(new PlacementRequestConfig(request, SIZE, 2, 60, 4, 0, 1, true, 6, shared, new AdEvent()));
        assertEquals("request=" + request + " size=BANNER priority=4 policy=0 retry=1/3 delay=2->50 log=true", config.toString());
        assertEquals(2, config.adEvents.size());
        config.ads.add("asset");
        // The copy differs only in its retry count and starts with an empty ads list, although the
        // source held one asset.
        PlacementRequestConfig copy = config.withRetryCount(9);
        assertEquals(config.toString().replace("retry=1", "retry=9"), copy.toString());
        assertTrue(copy.ads.isEmpty());
        assertEquals(7, config.withEndDelay(7).endDelay);
        assertEquals(8, config.withStartDelay(8).startDelay);
        // Each SequencedRequest takes the next id, so the later one is exactly one higher.
        assertEquals(new SequencedRequest(config).requestId + 1, new SequencedRequest(copy).requestId);
    }

    @Test
    public void comparatorPutsTheHoldersAssetFirstThenOrders() {
        AdAsset a = new AdAsset("a", 3);
        AdAsset b = new AdAsset("b", 1);
        AdAsset c = new AdAsset("c", 2);
        List<AdAsset> assets = new ArrayList<>(Arrays.asList(a, b, c));
        // With no holder, assets sort by their number ascending: b (1), c (2), a (3).
        assets.sort(new AdAssetComparator(null));
        assertEquals(Arrays.asList(b, c, a), assets);
        // The holder's named asset goes first; the rest keep number order.
        assets.sort(new AdAssetComparator(new FirstAsset("a")));
        assertEquals(Arrays.asList(a, b, c), assets);
    }

    /**
     * Queues a task behind pending background work and waits up to five seconds; both callbacks
     * count down, so it returns whichever of them the executor calls.
     */
    private static void drainBackground() throws InterruptedException {
        CountDownLatch latch = new CountDownLatch(1);
        TaskExecutor.backgroundExecutor.execute(latch::countDown, latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void downloadTrackerFinishesTheRequestWhenAllAreDone() throws Exception {
        VungleServices services = (VungleServices) ServicesTest.freshLocator().get(VungleServices.class);
        AdRequest request = new AdRequest("p", 0, 1, false);
        PlacementRequestConfig config = new PlacementRequestConfig(request, SIZE, 0, 0, 0, 0, 0, false, 0);
        // Two expected assets, so the request may finish only after the second completion.
        config.ads.addAll(Arrays.asList("video", "image"));
        AdDownloadTracker tracker = new AdDownloadTracker(services, config, new Advertisement());
        tracker.onDownloadCompleted(new DownloadRequest(), new DownloadResult());
        drainBackground();
        assertEquals(1, tracker.completedDownloads.size());
        // After one of two downloads the request is not yet reported finished.
        assertTrue(services.finishedRequests.isEmpty());
        tracker.onDownloadCompleted(new DownloadRequest(), new DownloadResult());
        drainBackground();
        assertEquals(2, tracker.completedDownloads.size());
        assertEquals(Arrays.asList(request), services.finishedRequests);
    }
}
