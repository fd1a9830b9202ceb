package com.aldaria.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

/**
 * Stand-in for Sentry's server: a small local HTTP receiver that keeps what the app's Sentry SDK
 * posts to it (the app's DSN points at http://publickey@127.0.0.1:8483/1, so envelopes arrive as
 * POST /api/1/envelope/, gzip-compressed). Tests read the kept envelopes with {@link #received()};
 * run by hand it also prints them.
 *
 * By hand: java stubs/servers/com/aldaria/stubs/SentryReceiver.java [port] (8483 by default).
 * Tests: SentryReceiver.start(port).
 */
public final class SentryReceiver {

    public static final int DEFAULT_PORT = 8483;

    private static final List<String> RECEIVED = new ArrayList<>();
    private static boolean print;

    private SentryReceiver() {
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        print = true;
        start(port);
        System.out.println("Sentry receiver stand-in on http://127.0.0.1:" + port + "/");
    }

    /** Starts the receiver on 127.0.0.1:port; stop it with stop(0). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", SentryReceiver::handle);
        server.start();
        return server;
    }

    /** Every envelope (or event) body received so far, oldest first, as text. */
    public static List<String> received() {
        synchronized (RECEIVED) {
            return new ArrayList<>(RECEIVED);
        }
    }

    public static void clear() {
        synchronized (RECEIVED) {
            RECEIVED.clear();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            exchange.sendResponseHeaders(405, -1);
            exchange.close();
            return;
        }
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        synchronized (RECEIVED) {
            RECEIVED.add(body);
        }
        if (print) {
            System.out.println(exchange.getRequestURI() + "\n" + body);
        }
        byte[] reply = "{}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }
}
