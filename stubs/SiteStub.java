/*
 * Serves the files under one directory per Host header, building WordPress- and Tumblr-style
 * listings from the files found on each request.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the WordPress and Tumblr sites, which can't be reached here; the apps reach it as
 * their http proxy. Run: java stubs/SiteStub.java PORT DIR
 * DIR/HOST/CATEGORY/TITLE.html are WordPress posts, listed by /api/get_recent_posts/ and
 * /api/get_category_posts/?slug=CATEGORY; the files in DIR/BLOG.tumblr.com/ are that blog's photos,
 * listed by /api/read/json; any other DIR/HOST/PATH is served as it is.
 */
public class SiteStub {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }

    /** Serves dir on localhost at port, or on a free port for 0. */
    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> answer(exchange, dir));
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange, File dir) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host").split(":")[0];
        String path = exchange.getRequestURI().getPath();
        String query = "" + exchange.getRequestURI().getQuery();
        File site = new File(dir, host);
        List<String> items = new ArrayList<>();
        byte[] body = null;
        if (path.equals("/api/get_recent_posts/") || path.equals("/api/get_category_posts/") && query.startsWith("slug=")) {
            File[] categories = path.contains("category") ? new File[] {new File(site, query.substring(5))} : site.listFiles(File::isDirectory);
            List<File> posts = new ArrayList<>();
            for (File category : categories == null ? new File[0] : categories) {
                File[] files = category.listFiles((d, name) -> name.endsWith(".html"));
                if (files != null) posts.addAll(List.of(files));
            }
            // Posts come sorted by file name, all at once, whereas the WordPress JSON API orders
            // them by date and pages them.
            posts.sort((a, b) -> a.getName().compareTo(b.getName()));
            for (File post : posts) {
                items.add("{\"title\":" + quote(post.getName().replaceAll("\\.html$", ""))
                        + ",\"content\":" + quote(Files.readString(post.toPath())) + "}");
            }
            body = ("{\"status\":\"ok\",\"posts\":[" + String.join(",", items) + "]}").getBytes("UTF-8");
        } else if (path.equals("/api/read/json") && site.isDirectory()) {
            for (String photo : new java.util.TreeSet<>(List.of(site.list()))) {
                items.add("{\"photo-url-250\":" + quote("http://" + host + "/" + photo) + "}");
            }
            body = ("var tumblr_api_read = {\"posts\":[" + String.join(",", items) + "]};").getBytes("UTF-8");
        } else if (new File(site, path).isFile()) {
            body = Files.readAllBytes(new File(site, path).toPath());
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static String quote(String s) {
        StringBuilder q = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            q.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : "" + c);
        }
        return q.append('"').toString();
    }
}
