/*
 * Stand-in for the two servers the app talks to, which can't be had here: the sport-activity server
 * (getappteamsportlist1_3_9.rest, getappteamsportuserreportinfo.rest) and the article feed
 * (zixun). A small HTTP server on this machine that answers from its own data file
 * (stubs/server/data.json), read again for every request. The start (StartApp) runs it and points
 * the app's ServerConfig at it.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class LocalServer {

    private static final String DATA = "stubs/server/data.json";

    /**
     * Starts the server on loopback (port 0 takes a free one) and gives its base address, which
     * ends with a slash as the app's addresses do.
     */
    public static String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", LocalServer::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void handle(HttpExchange exchange) throws IOException {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        JsonObject reply = new JsonObject();
        int status = 200;
        switch (exchange.getRequestURI().getPath()) {
            case "/getappteamsportlist1_3_9.rest": {
                JsonArray all = data.getAsJsonArray("activities");
                int count = Integer.parseInt(query.getOrDefault("pageCount", "20"));
                int first = (Integer.parseInt(query.getOrDefault("pageNumber", "1")) - 1) * count;
                JsonArray page = new JsonArray();
                for (int i = Math.max(first, 0); i < Math.min(first + count, all.size()); i++) {
                    page.add(all.get(i));
                }
                reply.add("res", page);
                break;
            }
            case "/getappteamsportuserreportinfo.rest": {
                // The listed activities and the details of activities the app holds itself.
                // `data` is read again for each request, so what is added here is not kept.
                JsonArray all = data.getAsJsonArray("activities");
                all.addAll(data.getAsJsonArray("details"));
                for (JsonElement activity : all) {
                    if (activity.getAsJsonObject().get("id").getAsString().equals(query.get("id"))) {
                        reply.add("res", activity);
                    }
                }
                break;
            }
            case "/zixun":
                reply.add("items", data.getAsJsonArray("articles"));
                break;
            default:
                break;
        }
        if (reply.size() == 0) {
            status = 404;
            reply.addProperty("msg", "not found: " + exchange.getRequestURI());
        } else {
            reply.addProperty("msg", "操作成功");
        }
        reply.addProperty("code", String.valueOf(status));
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8), parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }
}
