/*
 * Stand-in for the floatrates.com daily feed (https://www.floatrates.com/daily/usd.json), not the
 * real server: a small HTTP server on this machine that answers every GET with the text of a local
 * file, read anew at each request (404 when the file is missing). Point the setting
 * pref_currencyRatesUrl at http://localhost:<port>/daily/usd.json to use it.
 *     java com.floatrates.RatesServer <port> <file>
 */
package com.floatrates;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class RatesServer {
    private final HttpServer server;

    /** Starts serving the file on localhost; port 0 picks a free port. */
    public RatesServer(int port, final File file) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
                exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
        });
        server.start();
    }

    /** The address of the feed on this server. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/daily/usd.json";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new RatesServer(Integer.parseInt(args[0]), new File(args[1])).url());
    }
}
