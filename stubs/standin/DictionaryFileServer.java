/*
 * Stand-in for the dictionary file server, which can't be reached from here. It runs on this
 * machine and serves GET /<file name> for the few dictionary files it knows, each an SQLite file
 * that it builds on first request from a handful of words, in the schema the app reads:
 *   CREATE TABLE Dictionary (word TEXT, translation TEXT)
 * with the translation as HTML that starts with "<k>word</k>". Any other file answers 404.
 * SQLite comes from the sqlite-jdbc driver (org.xerial:sqlite-jdbc, a test dependency). Start:
 *   java -cp ~/.m2/repository/org/xerial/sqlite-jdbc/3.54.1.0/sqlite-jdbc-3.54.1.0.jar \
 *       stubs/standin/DictionaryFileServer.java 8091
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;

public final class DictionaryFileServer {
    /** Each file's words: word, translation, word, translation, ... */
    private static final Map<String, String[]> FILES = new HashMap<String, String[]>();

    static {
        FILES.put("Babylon_English_Spanish.db", new String[] { "house", "casa", "household", "hogar",
                "horse", "caballo", "water", "agua", "book", "libro" });
        FILES.put("Babylon_English_French.db", new String[] { "house", "maison", "horse", "cheval",
                "water", "eau", "book", "livre" });
        FILES.put("Babylon_English_German.db", new String[] { "house", "Haus", "horse", "Pferd",
                "water", "Wasser", "book", "Buch" });
        FILES.put("Babylon_Spanish_English_dictio.db", new String[] { "casa", "house", "caballo", "horse",
                "agua", "water", "libro", "book" });
        FILES.put("french-english.db", new String[] { "maison", "house", "cheval", "horse", "eau", "water" });
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        HttpServer server = start(port);
        System.out.println("Dictionary files on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Serves on 127.0.0.1 (port 0 takes a free one) until stopped. */
    public static HttpServer start(int port) throws Exception {
        Class.forName("org.sqlite.JDBC");
        final File dir = Files.createTempDirectory("dictionaries").toFile();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                String name = path.substring(path.lastIndexOf('/') + 1);
                byte[] body;
                int status = 200;
                try {
                    body = FILES.containsKey(name) ? Files.readAllBytes(build(dir, name).toPath()) : null;
                } catch (Exception e) {
                    throw new IOException(e);
                }
                if (body == null) {
                    status = 404;
                    body = "Not Found".getBytes("UTF-8");
                }
                exchange.sendResponseHeaders(status, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    private static synchronized File build(File dir, String name) throws Exception {
        File file = new File(dir, name);
        if (file.exists()) {
            return file;
        }
        String[] words = FILES.get(name);
        Connection db = DriverManager.getConnection("jdbc:sqlite:" + file.getPath());
        try {
            Statement create = db.createStatement();
            create.execute("CREATE TABLE Dictionary (word TEXT, translation TEXT)");
            create.close();
            PreparedStatement insert = db.prepareStatement("INSERT INTO Dictionary (word, translation) VALUES (?, ?)");
            for (int i = 0; i < words.length; i += 2) {
                insert.setString(1, words[i]);
                insert.setString(2, "<k>" + words[i] + "</k>" + words[i + 1]);
                insert.executeUpdate();
            }
            insert.close();
        } finally {
            db.close();
        }
        return file;
    }
}
