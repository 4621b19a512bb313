/*
 * Stand-in for the Firebase Remote Config backend that the app's config fetch
 * (stubs/com/google/firebase/remoteconfig/internal/ConfigFetchHandler) calls. A small HTTP server: POST /fetch answers {"entries":{...},"state":"UPDATE"} with the
 * values of a JSON file (an object of keys and values), read again on every request so edits show
 * on the next fetch. Run it with `java configserver.ConfigServer [values.json] [port]` (defaults
 * stubs/configserver/remote_config.json and 8091) and point the app's "remote_config_url" setting
 * at this machine.
 */
package configserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigServer {
    private final HttpServer server;
    private final Path values;

    private ConfigServer(Path values, int port) throws IOException {
        this.values = values;
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/fetch", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 picks a free one) that serves the values in the file. */
    public static ConfigServer start(Path values, int port) throws IOException {
        return new ConfigServer(values, port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        String body;
        // The request body is read and thrown away, so every fetch gets the same answer, unlike
        // the Firebase backend, which reads the app instance and SDK details sent in it.
        exchange.getRequestBody().readAllBytes();
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            body = "{\"error\":\"A fetch is a POST\"}";
        } else {
            try {
                JsonObject answer = new JsonObject();
                answer.add("entries", JsonParser.parseString(Files.readString(values)).getAsJsonObject());
                // The state is always UPDATE here, whereas the Firebase backend answers NO_CHANGE
                // when the template has not changed since the last fetch.
                answer.addProperty("state", "UPDATE");
                body = new Gson().toJson(answer);
            } catch (IOException | JsonParseException | IllegalStateException e) {
                status = 500;
                body = "{\"error\":\"The values file cannot be read\"}";
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Path values = Path.of(args.length > 0 ? args[0] : "stubs/configserver/remote_config.json");
        ConfigServer server = start(values, args.length > 1 ? Integer.parseInt(args[1]) : 8091);
        System.out.println("Config server on port " + server.port() + " serving " + values);
    }
}
