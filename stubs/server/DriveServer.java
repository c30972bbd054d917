// Replacement for Google Drive's server (Google's can't be reached here), run on this machine.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Google Drive's server, on this machine, that the real Drive client talks to (its root URL is the
 * system property "drive.root.url"): the files of the app-data folder kept in a
 * folder (content in <id>, name and time in <id>.json), with Drive v3's list, upload (multipart and
 * resumable, as the Drive client sends them), download (alt=media, with ranges) and delete. A
 * request needs a bearer token.
 */
public final class DriveServer {
    private static final String UPLOAD = "/upload/drive/v3/files";
    private static final String FILES = "/drive/v3/files";

    private final HttpServer server;
    private final Path folder;
    /** Resumable uploads in progress: upload id → [name, bytes received so far]. */
    private final Map<String, Object[]> sessions = new HashMap<>();

    /** Starts on the given port of the loopback address (0 picks a free port), keeping files in folder. */
    public DriveServer(Path folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                // A RuntimeException becomes a plain-text 500 with the exception's text, where
                // Drive sends a JSON error; an unknown upload_id on PUT ends here too, unlike
                // Drive, which answers 404.
                send(exchange, 500, e.toString().getBytes(StandardCharsets.UTF_8), "text/plain");
            }
        });
        server.start();
    }

    public String rootUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Ids of the stored files. */
    public List<String> fileIds() throws IOException {
        List<String> ids = new ArrayList<>();
        try (var paths = Files.list(folder)) {
            paths.map(p -> p.getFileName().toString()).filter(n -> !n.endsWith(".json")).forEach(ids::add);
        }
        return ids;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        // Any bearer token is accepted, even an empty one after "Bearer ", unlike Drive, which
        // answers 401 when the token is not valid.
        if (auth == null || !auth.startsWith("Bearer ")) {
            send(exchange, 401, json(Map.of("error", Map.of("code", 401, "message", "Login Required"))), "application/json");
            return;
        }
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        if (path.equals(UPLOAD) && method.equals("POST") && "multipart".equals(query.get("uploadType"))) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            List<byte[]> parts = multipartParts(body(exchange), type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
            send(exchange, 200, json(store(name(parts.get(0)), parts.get(1))), "application/json");
        } else if (path.equals(UPLOAD) && method.equals("POST") && "resumable".equals(query.get("uploadType"))) {
            String uploadId = UUID.randomUUID().toString();
            sessions.put(uploadId, new Object[]{name(body(exchange)), new ByteArrayOutputStream()});
            exchange.getResponseHeaders().set("Location", rootUrl() + UPLOAD.substring(1) + "?uploadType=resumable&upload_id=" + uploadId);
            send(exchange, 200, new byte[0], null);
        } else if (path.equals(UPLOAD) && method.equals("PUT")) {
            Object[] session = sessions.get(query.get("upload_id"));
            ByteArrayOutputStream received = (ByteArrayOutputStream) session[1];
            received.write(body(exchange));
            // Content-Range: bytes first-last/total (or */total)
            Matcher range = Pattern.compile("/(\\d+)$").matcher(exchange.getRequestHeaders().getFirst("Content-Range"));
            if (range.find() && received.size() == Long.parseLong(range.group(1))) {
                sessions.remove(query.get("upload_id"));
                send(exchange, 200, json(store((String) session[0], received.toByteArray())), "application/json");
            } else {
                exchange.getResponseHeaders().set("Range", "bytes=0-" + (received.size() - 1));
                send(exchange, 308, new byte[0], null);
            }
        } else if (path.equals(FILES) && method.equals("GET")) {
            List<Map<String, Object>> files = new ArrayList<>();
            for (String id : fileIds()) {
                files.add(metadata(id));
            }
            // Query parameters such as q, orderBy, spaces, pageSize and fields are ignored: every
            // stored file comes back in one page, newest createdTime first, unlike Drive, which
            // filters, orders and pages by them.
            files.sort((a, b) -> ((String) b.get("createdTime")).compareTo((String) a.get("createdTime")));
            send(exchange, 200, json(Map.of("files", files)), "application/json");
        } else if (path.startsWith(FILES + "/") && Files.exists(folder.resolve(path.substring(FILES.length() + 1) + ".json"))) {
            String id = path.substring(FILES.length() + 1);
            if (method.equals("DELETE")) {
                Files.delete(folder.resolve(id));
                Files.delete(folder.resolve(id + ".json"));
                send(exchange, 204, new byte[0], null);
            } else if ("media".equals(query.get("alt"))) {
                download(exchange, Files.readAllBytes(folder.resolve(id)));
            } else {
                // All five fields are always returned, unlike Drive, which gives a default set and
                // otherwise only what the fields parameter asks for.
                send(exchange, 200, json(metadata(id)), "application/json");
            }
        } else {
            send(exchange, 404, json(Map.of("error", Map.of("code", 404, "message", "Not Found"))), "application/json");
        }
    }

    private void download(HttpExchange exchange, byte[] content) throws IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range);
        if (m == null || !m.matches()) {
            send(exchange, 200, content, "application/octet-stream");
            return;
        }
        int first = Integer.parseInt(m.group(1));
        int last = m.group(2).isEmpty() ? content.length - 1 : Math.min(Integer.parseInt(m.group(2)), content.length - 1);
        exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + content.length);
        send(exchange, 206, Arrays.copyOfRange(content, first, last + 1), "application/octet-stream");
    }

    private Map<String, Object> store(String name, byte[] content) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        Files.write(folder.resolve(id), content);
        String created = Instant.now().truncatedTo(ChronoUnit.MILLIS).toString();
        Files.write(folder.resolve(id + ".json"), json(Map.of("name", name, "createdTime", created)));
        return metadata(id);
    }

    private Map<String, Object> metadata(String id) throws IOException {
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("id", id);
        var stored = JsonParser.parseString(Files.readString(folder.resolve(id + ".json"))).getAsJsonObject();
        file.put("name", stored.get("name").getAsString());
        file.put("createdTime", stored.get("createdTime").getAsString());
        // The modified time is always the created time, unlike Drive, which tracks it separately.
        file.put("modifiedTime", stored.get("createdTime").getAsString());
        file.put("size", String.valueOf(Files.size(folder.resolve(id))));
        return file;
    }

    /**
     * Only the name is kept from the upload's metadata; parents, mimeType and other fields are
     * dropped, unlike Drive, which stores them.
     */
    private static String name(byte[] metadataJson) {
        return JsonParser.parseString(new String(metadataJson, StandardCharsets.UTF_8)).getAsJsonObject().get("name").getAsString();
    }

    /** The contents of a multipart/related body's parts, in order. */
    private static List<byte[]> multipartParts(byte[] body, String boundary) {
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headersEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        List<byte[]> parts = new ArrayList<>();
        int start = indexOf(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), 0) + boundary.length() + 2;
        int end;
        while ((end = indexOf(body, delimiter, start)) >= 0) {
            parts.add(Arrays.copyOfRange(body, indexOf(body, headersEnd, start) + 4, end));
            start = end + delimiter.length;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return in.readAllBytes();
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static byte[] json(Object value) {
        return new Gson().toJson(value).getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        if (type != null) {
            exchange.getResponseHeaders().set("Content-Type", type + (type.equals("application/json") ? "; charset=UTF-8" : ""));
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server alone: {@code DriveServer [folder] [port]} (default a new temporary folder, and 8095, the app's default). */
    public static void main(String[] args) throws Exception {
        Path folder = args.length > 0 ? Files.createDirectories(Path.of(args[0])) : Files.createTempDirectory("drive");
        DriveServer server = new DriveServer(folder, args.length > 1 ? Integer.parseInt(args[1]) : 8095);
        System.out.println("Google Drive replacement at " + server.rootUrl() + ", files in " + folder);
        Thread.currentThread().join();
    }
}
