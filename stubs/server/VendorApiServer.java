// Replacement for the vendor's web API (its server can't be had here), run on this machine.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Replacement, on this machine, for the vendor's web API that ApiClient talks to (its base URL is
 * the system property "vendor.api.url"). POST api-app-list/ answers with the data file
 * vendor-api/app-list.json beside this file ("{base}" there becomes this server's URL); GET
 * images/NAME serves vendor-api/NAME; POST api-in-app-subscription/ records the purchase report in {@link #reports}.
 */
public class VendorApiServer implements AutoCloseable {
    public final List<Map<String, String>> reports = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    /** Starts on the given port of the loopback address (0 picks a free port). */
    public VendorApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api-app-list/", exchange -> {
            Map<String, String> form = readForm(exchange);
            String body = form.containsKey("token2")
                    ? new String(resource("app-list.json"), StandardCharsets.UTF_8).replace("{base}", baseUrl())
                    : "{\"status\":0,\"message\":\"token2 is missing\"}";
            send(exchange, "application/json", body.getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/api-in-app-subscription/", exchange -> {
            reports.add(readForm(exchange));
            send(exchange, "application/json", "{\"status\":1,\"message\":\"Saved\"}".getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/images/", exchange -> {
            try {
                send(exchange, "image/png", resource(exchange.getRequestURI().getPath().substring("/images/".length())));
            } catch (IOException e) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
            }
        });
        server.start();
    }

    /** Base URL for ApiClient, e.g. http://127.0.0.1:8089/ */
    public String baseUrl() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private static byte[] resource(String name) throws IOException {
        try (InputStream in = VendorApiServer.class.getResourceAsStream("vendor-api/" + name)) {
            if (in == null) {
                throw new IOException("no data file vendor-api/" + name);
            }
            return in.readAllBytes();
        }
    }

    private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: {@code VendorApiServer [port]} (default 8089, ApiClient's default). */
    public static void main(String[] args) throws Exception {
        VendorApiServer server = new VendorApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Vendor API replacement at " + server.baseUrl());
        Thread.currentThread().join();
    }
}
