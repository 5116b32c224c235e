/*
 * Stand-in for the app's data server, which can't be had here: a small HTTP server on 127.0.0.1
 * that answers GET data.json (the surah list) and surat/{n}.json (that surah's verses) from the
 * JSON files beside this one, and 404 for anything else. The tests and the start run it in-process
 * and point the system property quran.url at it.
 */
package quranserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class QuranServer {
    private static final Path DATA = Paths.get("stubs", "quranserver");

    private final HttpServer server;

    /** Starts serving on the given port of 127.0.0.1; 0 takes a free one. */
    public QuranServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The base URL to put in quran.url, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = DATA.resolve(path.substring(1));
        boolean known = exchange.getRequestMethod().equals("GET")
                && path.matches("/data\\.json|/surat/\\d+\\.json") && Files.isRegularFile(file);
        byte[] body = known ? Files.readAllBytes(file) : "Not found".getBytes();
        exchange.getResponseHeaders().set("Content-Type",
                known ? "application/json; charset=utf-8" : "text/plain");
        exchange.sendResponseHeaders(known ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
