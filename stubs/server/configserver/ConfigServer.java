/*
 * Stand-in for the app's config server, which can't be had: a small HTTP server that answers
 * api/queryConfigByKey from a JSON data file of keys. A known key gets code 200 with its
 * closeAd, vacation and obj; an unknown one gets code 0. The key may come as a form field
 * (POST) or in the query string (GET).
 *
 * Run: java configserver.ConfigServer [port] [data file]; the app finds it through the
 * system property yusheng.server (http://127.0.0.1:port/m/).
 */
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {
    private final HttpServer server;
    private final JsonObject keys;

    public ConfigServer(int port, Path dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            keys = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/m/api/queryConfigByKey", this::answer);
    }

    /** The server's base address, as the app's domain setting takes it. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/m/";
    }

    public ConfigServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String params = exchange.getRequestURI().getRawQuery();
        if ("POST".equals(exchange.getRequestMethod())) {
            params = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        }
        String key = param(params == null ? "" : params, "key");
        JsonObject reply = new JsonObject();
        if (key != null && keys.has(key)) {
            JsonObject config = keys.getAsJsonObject(key);
            reply.addProperty("code", 200);
            reply.addProperty("msg", "success");
            reply.add("closeAd", config.get("closeAd"));
            reply.add("vacation", config.get("vacation"));
            reply.add("obj", config.get("obj"));
        } else {
            reply.addProperty("code", 0);
            reply.addProperty("msg", "no config for key " + key);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String param(String params, String name) {
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/config-keys.json");
        ConfigServer server = new ConfigServer(port, data).start();
        System.out.println("config server at " + server.baseUrl());
    }
}
