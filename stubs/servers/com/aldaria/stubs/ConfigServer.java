package com.aldaria.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the company's configuration (sign-in) server, which cannot be had here: a small
 * local HTTP server answering the two calls of the app's ConfigurationService,
 * GET /&lt;tenant&gt;/Feature and GET /&lt;tenant&gt;/NavConfiguration, for the users of a file given to it.
 * A request whose Basic credentials (user name and password URL-encoded, as the app sends them)
 * match a user of that tenant gets the features [{"name":"GM_NAV","enabled":true}] and the
 * configuration {"provider":"HERE"}; any other gets 401.
 *
 * Users file: one user a line, "tenant user password" separated by blanks; blank lines and lines
 * starting with # are skipped.
 *
 * By hand: java stubs/servers/com/aldaria/stubs/ConfigServer.java users.txt [port] (port 8481 by
 * default, the one of the app's CONFIGURATION_SERVER_URL). Tests: ConfigServer.start(port, usersFile).
 */
public final class ConfigServer {

    public static final int DEFAULT_PORT = 8481;

    private static final String FEATURES = "[{\"name\":\"GM_NAV\",\"enabled\":true}]";
    private static final String CONFIGURATION = "{\"provider\":\"HERE\"}";

    private ConfigServer() {
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java ConfigServer.java <users-file> [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : DEFAULT_PORT;
        start(port, Path.of(args[0]));
        System.out.println("configuration server stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Starts the server on 127.0.0.1:port with the users of the file; stop it with stop(0). */
    public static HttpServer start(int port, Path usersFile) throws IOException {
        return start(port, Files.readAllLines(usersFile, StandardCharsets.UTF_8));
    }

    /** Same, with the lines of a users file. */
    public static HttpServer start(int port, List<String> userLines) throws IOException {
        Set<String> users = new HashSet<>();
        for (String line : userLines) {
            String[] fields = line.trim().split("\\s+");
            if (fields.length == 3 && !fields[0].startsWith("#")) {
                users.add(String.join("\n", fields));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> handle(exchange, users));
        server.start();
        return server;
    }

    private static void handle(HttpExchange exchange, Set<String> users) throws IOException {
        // path: /<tenant>/<call>
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (!"GET".equals(exchange.getRequestMethod()) || parts.length != 3) {
            reply(exchange, 404, "");
            return;
        }
        String body = "Feature".equals(parts[2]) ? FEATURES
                : "NavConfiguration".equals(parts[2]) ? CONFIGURATION : null;
        if (body == null) {
            reply(exchange, 404, "");
        } else if (!users.contains(parts[1] + "\n" + credentials(exchange))) {
            reply(exchange, 401, "");
        } else {
            reply(exchange, 200, body);
        }
    }

    /** "user\npassword" from the Basic Authorization header, or null. */
    private static String credentials(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return null;
        }
        try {
            String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            if (colon < 0) {
                return null;
            }
            return URLDecoder.decode(pair.substring(0, colon), StandardCharsets.UTF_8) + "\n"
                    + URLDecoder.decode(pair.substring(colon + 1), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static void reply(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
