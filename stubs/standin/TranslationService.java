/*
 * Stand-in for the translation service (translate and dictionary lookup) that the app's Translate
 * and Dictionary call; the real one can't be reached from here. It runs on this machine and
 * computes each answer from the request:
 *   POST /translate   text, from, to -> 200 "[to] " and each word of the text reversed,
 *                                       404 "Not Found" for a text with no letters
 *   POST /dictionary  text, from, to -> 200 "1.[to] <word reversed>\n2.[to] <WORD>" for a word of
 *                                       letters only, 404 "Not Found" for anything else
 * After its quota of requests, every request answers 429 "Limit".
 * Start: java stubs/standin/TranslationService.java [port, default 8090] [quota, default 100000]
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class TranslationService {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        int quota = args.length > 1 ? Integer.parseInt(args[1]) : 100000;
        HttpServer server = start(port, quota);
        System.out.println("Translation service on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Serves on 127.0.0.1 (port 0 takes a free one) until stopped. */
    public static HttpServer start(int port, final int quota) throws IOException {
        final AtomicInteger requests = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        HttpHandler handler = new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = readForm(exchange.getRequestBody());
                String text = form.containsKey("text") ? form.get("text") : "";
                String to = form.get("to");
                boolean dictionary = exchange.getRequestURI().getPath().endsWith("/dictionary");
                if (requests.incrementAndGet() > quota) {
                    answer(exchange, 429, "Limit");
                } else if (dictionary && text.matches("\\p{L}+")) {
                    answer(exchange, 200, "1.[" + to + "] " + reverse(text) + "\n2.[" + to + "] "
                            + text.toUpperCase());
                } else if (!dictionary && text.matches("(?s).*\\p{L}.*")) {
                    StringBuilder translation = new StringBuilder("[" + to + "]");
                    for (String word : text.trim().split("\\s+")) {
                        translation.append(' ').append(reverse(word));
                    }
                    answer(exchange, 200, translation.toString());
                } else {
                    answer(exchange, 404, "Not Found");
                }
            }
        };
        server.createContext("/translate", handler);
        server.createContext("/dictionary", handler);
        server.start();
        return server;
    }

    private static String reverse(String word) {
        return new StringBuilder(word).reverse().toString();
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            body.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
