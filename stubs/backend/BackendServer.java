/* Stand-in for the app's backend (its download API and feedback endpoint), which can't be had here: a small HTTP server on this machine. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the files of one folder under /files/ and keeps each feedback text posted to /feedback.
 * Its download API (/sk, /lk, /tiktok, /fb, the link in the field url) answers for a link whose
 * last path segment names a file of that folder, with that file's address here, in the form
 * that the site's parser reads; for any other link, with the error form. While the folder holds a
 * new_app.json (the backend's "move to the new app" notice, fields new_app_text, new_app_icon,
 * new_app_link), the /sk, /lk and /tiktok answers are that notice; an icon that names a file of the
 * folder is given as that file's address.
 * The app reaches it through its backend_url setting (system property app.backend.url).
 */
public final class BackendServer {
    public final List<String> feedback = Collections.synchronizedList(new ArrayList<>());
    public final File folder;
    private final HttpServer server;

    private BackendServer(HttpServer server, File folder) {
        this.server = server;
        this.folder = folder;
    }

    /** Starts on 127.0.0.1 (port 0 picks a free one) and points the app at it. */
    public static BackendServer start(int port, File folder) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer backend = new BackendServer(http, folder);
        http.createContext("/files/", backend::file);
        http.createContext("/feedback", backend::feedback);
        for (String site : new String[]{"/sk", "/lk", "/tiktok", "/fb"}) {
            http.createContext(site, backend::media);
        }
        http.start();
        System.setProperty("app.backend.url", backend.baseUrl());
        return backend;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void file(HttpExchange exchange) throws IOException {
        File file = new File(folder, exchange.getRequestURI().getPath().substring("/files/".length()));
        if (!file.isFile() || !file.getParentFile().equals(folder)) {
            send(exchange, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, HttpURLConnection.HTTP_OK, "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    private void feedback(HttpExchange exchange) throws IOException {
        String text = form(exchange).get("text");
        if (!"POST".equals(exchange.getRequestMethod()) || text == null) {
            send(exchange, HttpURLConnection.HTTP_BAD_REQUEST, "application/json", "{\"error\":\"no text\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        feedback.add(text);
        send(exchange, HttpURLConnection.HTTP_OK, "application/json", "{\"status\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
    }

    private void media(HttpExchange exchange) throws IOException {
        String site = exchange.getRequestURI().getPath().substring(1);
        String link = form(exchange).get("url");
        String path = link == null ? "" : URI.create(link.replace(" ", "%20")).getPath();
        String name = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
        File file = new File(folder, name);
        File notice = new File(folder, "new_app.json");
        String json;
        if (!site.equals("fb") && notice.isFile()) {
            JsonObject newApp = JsonParser.parseString(Files.readString(notice.toPath())).getAsJsonObject();
            JsonElement icon = newApp.get("new_app_icon");
            if (icon != null && new File(folder, icon.getAsString()).isFile()) {
                newApp.addProperty("new_app_icon", baseUrl() + "files/" + URLEncoder.encode(icon.getAsString(), StandardCharsets.UTF_8));
            }
            JsonObject answer = new JsonObject();
            answer.add("new_app", newApp);
            json = answer.toString();
        } else if (name.isEmpty() || !file.isFile()) {
            json = site.equals("fb") ? "{\"success\":false}" : "{\"error\":{\"message\":\"No media at this link\"}}";
        } else {
            String url = quote(baseUrl() + "files/" + URLEncoder.encode(name, StandardCharsets.UTF_8).replace("+", "%20"));
            String kind = name.matches("(?i).*\\.(png|jpe?g|gif|webp)") ? "image"
                    : name.matches("(?i).*\\.(mp3|m4a|aac|ogg)") ? "audio" : "video";
            String text = quote(name);
            if (site.equals("fb") && link.contains("instagram.com")) {
                json = "{\"success\":true,\"is_instagram\":true,\"username\":" + text
                        + ",\"links\":[{\"type\":\"" + kind + "\",\"download_url\":" + url + "}]}";
            } else if (site.equals("fb")) {
                json = "{\"success\":true,\"title\":" + text + ",\"username\":\"\","
                        + (kind.equals("image") ? "\"image\":" + url : "\"sdVideo\":" + url + ",\"hdVideo\":" + url) + "}";
            } else if (site.equals("sk")) {
                json = "{\"data\":{\"text\":" + text + ",\"user_nickname\":\"\",\""
                        + (kind.equals("image") ? "image" : "urls") + "\":" + url + "}}";
            } else {
                json = "{\"data\":{\"text\":" + text + ","
                        + (kind.equals("image") ? "\"image_download\":" + url : "\"urls\":{\"video_link_no_watermark\":" + url + "}") + "}}";
            }
        }
        send(exchange, HttpURLConnection.HTTP_OK, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }

    private static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /** The fields of the query string and of a form body. */
    static Map<String, String> form(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            in.transferTo(body);
        }
        Map<String, String> fields = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String source : new String[]{query, body.toString(StandardCharsets.UTF_8)}) {
            if (source == null || source.isEmpty()) {
                continue;
            }
            for (String pair : source.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }

    static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
