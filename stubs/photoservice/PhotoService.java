// Stand-in for the photo web service (get_appimages.php) and its image host, which can't be had here.
// Serves its own folder on 127.0.0.1: POST .../get_appimages.php with the form field subcat_id lists the
// image files of DIR/<subcat_id>/ by name, and GET on an image's URL serves that file.
// Run: java stubs/photoservice/PhotoService.java DIR PORT
package photoservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class PhotoService {
    private final File dir;
    private final HttpServer server;

    public PhotoService(File dir, int port) throws IOException {
        this.dir = dir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        if ("POST".equals(exchange.getRequestMethod()) && path.endsWith("/get_appimages.php")) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            body = list(field(form, "subcat_id")).getBytes(StandardCharsets.UTF_8);
        } else {
            File file = new File(dir, URLDecoder.decode(path, StandardCharsets.UTF_8));
            if (!"GET".equals(exchange.getRequestMethod()) || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            body = Files.readAllBytes(file.toPath());
        }
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String field(String form, String name) {
        for (String pair : form.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], StandardCharsets.UTF_8).equals(name)) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private String list(String subcatId) {
        File[] files = new File(dir, subcatId).listFiles(File::isFile);
        StringBuilder json = new StringBuilder("{\"app_images\":[");
        if (files != null) {
            Arrays.sort(files);
            for (int i = 0; i < files.length; i++) {
                String fileName = files[i].getName();
                int dot = fileName.lastIndexOf('.');
                String link = "http://127.0.0.1:" + port() + "/" + subcatId + "/" + fileName;
                json.append(i > 0 ? "," : "").append("{\"id\":").append(i + 1)
                        .append(",\"name\":").append(quote(dot > 0 ? fileName.substring(0, dot) : fileName))
                        .append(",\"image\":").append(quote(link)).append('}');
            }
        }
        return json.append("]}").toString();
    }

    private static String quote(String text) {
        return '"' + text.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }

    public static void main(String[] args) throws IOException {
        PhotoService service = new PhotoService(new File(args[0]), Integer.parseInt(args[1]));
        System.out.println("photo service on http://127.0.0.1:" + service.port() + "/get_appimages.php");
    }
}
