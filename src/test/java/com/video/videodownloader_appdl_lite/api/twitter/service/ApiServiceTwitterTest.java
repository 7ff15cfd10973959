/*
 * Checks that both Retrofit calls of ApiServiceTwitter send the HTTP request their annotations
 * describe. A local JDK HttpServer records each exchange as one "method URI body" line plus its
 * request headers, then answers with an empty JSON object. Because execute() blocks until that
 * answer arrives, index 0 of both lists belongs to the first call and index 1 to the second.
 */
package com.video.videodownloader_appdl_lite.api.twitter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiServiceTwitterTest {
    /**
     * The handler thread appends here before it sends the response, so each entry exists by the
     * time execute() returns.
     */
    private final List<String> requests = new ArrayList<>();
    private final List<Headers> headers = new ArrayList<>();
    private HttpServer server;

    @After
    public void stop() {
        // The server is created inside the test, so this stops that instance with no delay and
        // frees its port.
        server.stop(0);
    }

    @Test
    public void bothCallsSendTheRequestTheirAnnotationsDescribe() throws Exception {
        // Port 0 lets the system choose a free port, which is read back when the base URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body);
            headers.add(exchange.getRequestHeaders());
            // "{}" converts through Gson to a non-null body, which the assertNotNull checks rely
            // on.
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        ApiServiceTwitter api = new Retrofit.Builder().baseUrl(base)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiServiceTwitter.class);

        // The full URL is passed as the call's target, and the id travels as a form field, giving
        // "POST /tweet id=1234".
        assertNotNull(api.callTwitter(base + "tweet", "1234").execute().body());
        assertEquals("POST /tweet id=1234", requests.get(0));
        assertEquals("application/x-www-form-urlencoded", headers.get(0).getFirst("Content-Type"));

        // Each header is sent with its own name as its value.
        String[] names = {"User-Agent", "Accept", "Accept-Language", "Alt-Used", "Upgrade-Insecure-Requests",
                "Sec-Fetch-Dest", "Sec-Fetch-Mode", "Sec-Fetch-Site", "Sec-GPC", "Pragma", "Cache-Control"};
        // Each header's value equals its own name, so a value routed to the wrong header fails the
        // loop below.
        assertNotNull(api.callTwitterSecond(names[0], names[1], names[2], names[3], names[4], names[5], names[6],
                names[7], names[8], names[9], names[10], base + "second?q=1").execute().body());
        // The trailing space stands for the empty body of the GET.
        assertEquals("GET /second?q=1 ", requests.get(1));
        for (String name : names) {
            assertEquals(name, headers.get(1).getFirst(name));
        }
    }
}
