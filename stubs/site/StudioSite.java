/*
 * Stand-in for the app's website, which can't be had here: the pages under
 * /studio.example/oc-content/themes/modern/ that CameraDemo's uploadimage(), addtodb() and
 * viewwebsite() call. It stores uploaded screenshots under FOLDER, records the uploads in memory
 * and lists them on the home page.
 * Run: java stubs/site/StudioSite.java PORT FOLDER
 */
package site;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class StudioSite {
    static final String ROOT = "/studio.example/";
    static final String THEME = ROOT + "oc-content/themes/modern/";

    /** The recorded uploads, each with its name, comment, country and path. */
    public final List<Map<String, String>> uploads = new CopyOnWriteArrayList<>();
    private final Path folder;
    private final HttpServer server;

    public StudioSite(int port, Path folder) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(ROOT, this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        StudioSite site = new StudioSite(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Site at http://127.0.0.1:" + site.port() + "/studio.example");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Where a path under the site's root is stored in FOLDER. */
    public Path stored(String path) {
        return folder.resolve(path.replaceFirst("^/+", "")).normalize();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        byte[] body = exchange.getRequestBody().readAllBytes();
        Path file = stored(path.substring(ROOT.length()));
        if (method.equals("POST") && path.equals(THEME + "hairstudiouploads.php")) {
            upload(exchange.getRequestHeaders().getFirst("Content-Type"), body);
            reply(exchange, 200, "text/plain", "uploaded".getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("POST") && path.equals(THEME + "hairstudiouploadsdb.php")) {
            uploads.add(query(exchange.getRequestURI().getRawQuery()));
            reply(exchange, 200, "text/plain", "recorded".getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("GET") && path.equals(THEME + "hairstudiohome.php")) {
            reply(exchange, 200, "text/html; charset=utf-8", home().getBytes(StandardCharsets.UTF_8));
        } else if (method.equals("GET") && Files.isRegularFile(file)) {
            reply(exchange, 200, "application/octet-stream", Files.readAllBytes(file));
        } else {
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Stores the multipart field uploadedfile at oc-content/themes/modern followed by its filename. */
    private void upload(String contentType, byte[] body) throws IOException {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"uploadedfile\"");
        int nameStart = text.indexOf("filename=\"", part) + "filename=\"".length();
        String filename = text.substring(nameStart, text.indexOf('"', nameStart));
        int dataStart = text.indexOf("\r\n\r\n", part) + 4;
        int dataEnd = text.indexOf("\r\n" + boundary, dataStart);
        Path target = stored("oc-content/themes/modern/" + filename);
        Files.createDirectories(target.getParent());
        Files.write(target, text.substring(dataStart, dataEnd).getBytes(StandardCharsets.ISO_8859_1));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    private String home() {
        StringBuilder page = new StringBuilder("<html><body><h1>HairStudio ScreenShots</h1>\n");
        for (Map<String, String> upload : uploads) {
            page.append("<div><img src=\"").append(html(upload.get("path"))).append("\">")
                    .append("<p>").append(html(upload.get("name"))).append("</p>")
                    .append("<p>").append(html(upload.get("comment"))).append("</p>")
                    .append("<p>").append(html(upload.get("country"))).append("</p></div>\n");
        }
        return page.append("</body></html>\n").toString();
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
