// Stand-in for the app's backend servers, which do not exist here: a small HTTP server on 127.0.0.1 that answers from a data folder.
package org.brinotra.backend;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app's backend hosts (the app reaches it through the system property
 * backend.url). METHOD /a/b/ is answered with the file data/METHOD/a/b.json (404 with a JSON error
 * when there is none). Every request is kept in memory and appended to a log file.
 * Standalone: java org.brinotra.backend.BackendStandIn dataDir [port] [logFile]
 */
public class BackendStandIn {

    /** One request as the app sent it. */
    public static class Request {
        public final String method, path, query, body;
        public final Headers headers = new Headers();

        Request(HttpExchange exchange, String body) {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            query = exchange.getRequestURI().getRawQuery();
            headers.putAll(exchange.getRequestHeaders());
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + headers.entrySet() + " " + body;
        }
    }

    private static final List<Request> REQUESTS = new ArrayList<>();
    private static HttpServer server;

    /** Starts on a free port, logging to dataDir/../requests.log; returns the base URL. */
    public static String start(File dataDir) throws IOException {
        return start(dataDir, 0, new File(dataDir.getAbsoluteFile().getParentFile(), "requests.log"));
    }

    public static synchronized String start(final File dataDir, int port, final File log) throws IOException {
        stop();
        REQUESTS.clear();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                InputStream in = exchange.getRequestBody();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                Request request = new Request(exchange, new String(body.toByteArray(), StandardCharsets.UTF_8));
                synchronized (REQUESTS) {
                    REQUESTS.add(request);
                    try (Writer writer = new FileWriter(log, true)) {
                        writer.write(request + "\n");
                    }
                }
                String name = request.path.replaceAll("^/+|/+$", "");
                File file = new File(new File(dataDir, request.method), name + ".json");
                byte[] answer;
                int status = 200;
                if (file.isFile()) {
                    answer = Files.readAllBytes(file.toPath());
                } else {
                    status = 404;
                    answer = ("{\"error\": \"no file " + request.method + "/" + name + ".json\"}")
                            .getBytes(StandardCharsets.UTF_8);
                }
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(status, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** A copy of the requests received since start, oldest first. */
    public static List<Request> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public static void main(String[] args) throws IOException {
        File data = new File(args[0]);
        File log = args.length > 2 ? new File(args[2])
                : new File(data.getAbsoluteFile().getParentFile(), "requests.log");
        System.out.println("backend.url=" + start(data, args.length > 1 ? Integer.parseInt(args[1]) : 0, log));
    }
}
