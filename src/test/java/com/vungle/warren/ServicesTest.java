/*
 * Tests of the ad SDK's service layer: the API client's Retry-After handling and User-Agent
 * header, dispatch of ad events to a publisher listener, parsing of cache settings, how the
 * service locator caches services, and the init task followed by saving of incentivized texts.
 * freshLocator resets the locator singleton and is shared with the other test classes in this
 * package, so each test gets newly built services.
 */
package com.vungle.warren;

import static org.junit.Assert.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import com.vungle.warren.model.IncentivizedText;
import com.vungle.warren.utility.ExecutorProvider;
import com.vungle.warren.utility.TaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import network.ApiResponse;
import persistence.Repository;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    /**
     * These fields are volatile because the server thread writes or reads them while the test
     * thread does the same.
     */
    private volatile int status;
    private volatile String retryAfter;
    private volatile String userAgent;
    private volatile int hits;

    @Test
    public void retryAfterIsHonouredAndUserAgentIsSent() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits++;
            userAgent = exchange.getRequestHeaders().getFirst("User-Agent");
            // The header value is read from the field at request time, so the test can change it
            // between calls.
            exchange.getResponseHeaders().add("Retry-After", retryAfter);
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        try {
            VungleApiClient client = (VungleApiClient) freshLocator().get(VungleApiClient.class);
            client.analyticsUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/a";
            UserAgentCallback userAgentCallback = new UserAgentCallback(client);
            userAgentCallback.onValue("TestAgent/1");
            // A null after a real value leaves the agent unchanged, as the later check for
            // "TestAgent/1" shows.
            userAgentCallback.onValue(null);
            status = 503;
            retryAfter = "30";
            // A 503 with Retry-After 30 is passed through and makes the client record a wait for
            // this path.
            assertEquals(503, client.sendAnalytics(new JsonArray()).execute().raw.code());
            assertEquals("TestAgent/1", userAgent);
            // Within that wait the client answers locally with 500 and sends nothing, so hits
            // stays 1; its Retry-After holds the remaining seconds, at least 28 allowing for
            // elapsed time.
            ApiResponse local = client.sendAnalytics(new JsonArray()).execute();
            assertEquals(500, local.raw.code());
            assertTrue(Long.parseLong(local.raw.header("Retry-After")) >= 28);
            assertEquals(1, hits);

            // A deadline in the past lets the next call reach the server again.
            client.retryAfterTimes.put("/a", System.currentTimeMillis() - 1);
            status = 429;
            // With an unparsable Retry-After on the 429, no wait is stored for the path.
            retryAfter = "soon";
            assertEquals(429, client.sendAnalytics(new JsonArray()).execute().raw.code());
            assertEquals(2, hits);
            assertFalse(client.retryAfterTimes.containsKey("/a"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void eachAdEventReachesThePublishersListener() {
        List<String> calls = new ArrayList<>();
        // A dynamic proxy records each call as method name plus argument list, for example
        // "onAdStart[p]".
        EventListener publisher = (EventListener) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {EventListener.class},
                (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.asList(args));
                    return null;
                });
        EventListenerImpl listener = new EventListenerImpl(publisher);
        // Modes 0 through 6 yield, in order, the seven single-placement calls in the expected
        // list.
        for (int mode = 0; mode <= 6; mode++) {
            new EventDispatchTask(listener, "p", mode).run();
        }
        new DeferredCallTask(listener, "p", true, false).run();
        assertEquals(Arrays.asList("onAdStart[p]", "onAdViewed[p]", "onAdClick[p]", "onAdLeftApplication[p]", "onAdRewarded[p]",
                "onAdClosed[p]", "creativeId[p]", "onAdEnd[p, true, false]"), calls);
    }

    @Test
    public void cleverCacheSettingsFromJson() {
        assertNull(cleverCache("{}"));
        // The string 'FALSE' reads as false, a non-numeric timestamp becomes -1, a missing enabled
        // flag becomes true, and JSON without clever_cache gives null.
        assertEquals(new CleverCacheSettings(123, false), cleverCache("{'clever_cache':{'clear_shared_cache_timestamp':123,'enabled':'FALSE'}}"));
        assertEquals(new CleverCacheSettings(-1, true), cleverCache("{'clever_cache':{'clear_shared_cache_timestamp':'soon'}}"));
    }

    private static CleverCacheSettings cleverCache(String json) {
        // Single quotes keep the literals readable and are turned into double quotes before
        // parsing.
        return CleverCacheSettings.fromJson(JsonParser.parseString(json.replace('\'', '"')).getAsJsonObject());
    }

    /**
     * Resets the singleton first so services built by an earlier test are not reused.
     */
    static ServiceLocator freshLocator() {
        ServiceLocator.reset();
        return ServiceLocator.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void buildsEachServiceOnceByItsKeyExceptTheAdFactory() {
        ServiceLocator locator = freshLocator();
        assertFalse(locator.isRegistered(Repository.class));
        for (Object key : locator.factories.keySet()) {
            Class<?> clz = (Class<?>) key;
            Object service = locator.get(clz);
            assertTrue(clz.isInstance(service));
            // Every key yields an instance of its class and the same object on a second get,
            // except AdFactory, which builds a new one each time.
            assertEquals(clz != AdFactory.class, service == locator.get(clz));
        }
        // One executor object is served under both keys.
        assertSame(locator.get(ExecutorProvider.class), locator.get(TaskExecutor.class));
    }

    @Test
    public void initTaskThenIncentivizedTextsAreSaved() {
        ServiceLocator locator = freshLocator();
        Vungle._instance = new Vungle();
        Repository repository = (Repository) locator.get(Repository.class);
        new IncentivizedTextSaveTask(locator, "T", "B", "C", "X", "u").run();
        // Before the successful init task below, the save stores nothing.
        assertNull(repository.load(IncentivizedText.class, "incentivizedTextSetByPub").get());

        List<Object> results = new ArrayList<>();
        InitHolder holder = (InitHolder) locator.get(InitHolder.class);
        holder.listenerRef.set(new InitListener() {
            public void onSuccess() {
                results.add("ok");
            }

            public void onError(com.vungle.warren.error.InitError error) {
                results.add(error.code);
            }
        });
        // Status 1 reports error code 39 and leaves the SDK uninitialized; status 0 then reports
        // success.
        new InitTask(holder, 1).run();
        assertFalse(Vungle.isInitialized());
        new InitTask(holder, 0).run();
        assertEquals(Arrays.asList(39, "ok"), results);

        new IncentivizedTextSaveTask(locator, "Title", "", "Go", null, "user1").run();
        IncentivizedText text = repository.load(IncentivizedText.class, "incentivizedTextSetByPub").get();
        // A TreeMap sorts the keys so the string is stable; the empty and the null argument both
        // end as empty strings.
        assertEquals("{body=, close=, continue=Go, title=Title, userID=user1}", new TreeMap<>(text.values).toString());
    }
}
