package log;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.Request;

/** The app's request queue: one background thread posts each request, retrying as its policy says. */
public final class AppLog {
    private static AppLog instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    private AppLog() {
    }

    public static synchronized AppLog getInstance(Context context) {
        if (instance == null) {
            instance = new AppLog();
        }
        return instance;
    }

    public void callLogic(Request request) {
        executor.execute(() -> {
            Object result = null;
            boolean ok = false;
            for (int attempt = 0; attempt <= request.retryPolicy.maxRetries && !ok; attempt++) {
                try {
                    result = post(request);
                    ok = true;
                } catch (IOException e) {
                    result = e;
                }
            }
            Request.Listener listener = ok ? request.listener : request.errorListener;
            Object answer = result;
            if (listener != null) {
                main.post(() -> listener.onResult(answer));
            }
        });
    }

    private static String post(Request request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        connection.setConnectTimeout(request.retryPolicy.timeoutMs);
        connection.setReadTimeout(request.retryPolicy.timeoutMs);
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request.getBody().getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        if (code < 200 || code >= 300) {
            throw new IOException("HTTP " + code);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
        }
        return body.toString("UTF-8");
    }
}
