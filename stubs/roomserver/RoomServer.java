/*
 * Stand-in for the app's room server (the backend behind app.remote.RemoteApi). A small HTTP server:
 * GET /rooms/{roomId} with the user's token in the Authorization header answers
 * {"success":true,"data":{"session_id","token","user_name","role"}}. Each room id keeps one session
 * id (of the in-process OpenTok stand-in); every request gets a fresh token; the first user of a
 * room is its "publisher", the others "subscriber". Run it with `java roomserver.RoomServer [port]`
 * (default 8090) and point the app's "room_server_url" setting at this machine.
 */
package roomserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class RoomServer {
    private final HttpServer server;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> owners = new HashMap<>();

    private RoomServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/rooms/", this::handle);
        server.start();
    }

    /** Starts a server on the port (0 picks a free one). */
    public static RoomServer start(int port) throws IOException {
        return new RoomServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String roomId = exchange.getRequestURI().getPath().substring("/rooms/".length());
        String user = exchange.getRequestHeaders().getFirst("Authorization");
        Map<String, Object> body = new HashMap<>();
        int status = 200;
        if (!"GET".equals(exchange.getRequestMethod()) || !roomId.matches("[A-Z0-9]{8}") || user == null) {
            status = 400;
            body.put("success", false);
            body.put("message", "A room id is 8 letters or digits, asked with the user's token");
        } else {
            Map<String, String> data = new HashMap<>();
            synchronized (this) {
                data.put("session_id", sessions.computeIfAbsent(roomId, id -> "session-" + UUID.randomUUID()));
                data.put("role", owners.computeIfAbsent(roomId, id -> user).equals(user) ? "publisher" : "subscriber");
            }
            data.put("token", "token-" + UUID.randomUUID());
            data.put("user_name", user);
            body.put("success", true);
            body.put("data", data);
        }
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        RoomServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Room server on port " + server.port());
    }
}
