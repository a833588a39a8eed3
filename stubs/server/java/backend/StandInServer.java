// Stand-in for the app's backend (http://api.sample.example/yxapi/mobile/...): a small HTTP server on
// the JDK's com.sun.net.httpserver. The app reaches it through http.proxyHost/http.proxyPort, so
// requests come with absolute targets and are routed by path whatever the host. Also serves
// /static/<name> (uploads, generated placeholder images, the update apk) and plain H5 pages.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {
    private static final String PREFIX = "/yxapi/mobile/";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final Backend backend = new Backend();
    private final Map<String, byte[]> generated = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a fresh stand-in with the seed state on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued for this phone (also printed on the console), or null. */
    public synchronized String smsCode(String phone) {
        return backend.smsCode(phone);
    }

    /** The user's balance ("500", "12.5"), or null when there is no such user. */
    public synchronized String balance(String phone) {
        JsonObject u = user(phone);
        return u == null ? null : u.get("balance").getAsString();
    }

    /** A copy of the user as customer/info returns it, or null when there is no such user. */
    public synchronized JsonObject user(String phone) {
        JsonObject u = backend.userByPhone(phone);
        return u == null ? null : backend.userView(u);
    }

    /** The push device token bound to the user (at login or by customer/bind/device), or null. */
    public synchronized String deviceToken(String phone) {
        JsonObject u = backend.userByPhone(phone);
        return u == null || !u.has("device_token") ? null : u.get("device_token").getAsString();
    }

    /** Decides a verification under review (status 2): passed gives 1, refused gives 3. */
    public synchronized void reviewKyc(String phone, boolean pass) {
        backend.reviewKyc(phone, pass);
    }

    /** Decides a return request (status 20): approved gives 21 and the payment back, else 22. */
    public synchronized void reviewReturn(long customerOrderId, boolean approve) {
        backend.reviewReturn(customerOrderId, approve);
    }

    /** Marks the user's unpaid deposits paid, as the payment notice would; returns how many. */
    public synchronized int confirmDeposits(String phone) {
        return backend.confirmDeposits(phone);
    }

    /** Makes a newer version the one check/version offers. */
    public synchronized void publishVersion(int code, String name, boolean force, String description) {
        backend.publishVersion(code, name, force, description);
    }

    /** Makes index/info offer a pop-up advert: an image under /static/ and the link a click opens. */
    public synchronized void publishAdvert(String title, String pic, String linkUrl) {
        backend.publishAdvert(title, pic, linkUrl);
    }

    /** Puts up the home pop-up ad (adinfo of v1/banner/list); a null pic takes it down. */
    public synchronized void setHomeAd(String pic, String title, String linkUrl) {
        backend.setHomeAd(pic, title, linkUrl);
    }

    /** The platform sends the user a message (type 0 platform, 1 system), unread; returns its id. */
    public synchronized long sendMessage(String phone, int type, String title, String content) {
        return backend.sendMessage(phone, type, title, content);
    }

    /** The platform sends the user an unread message that opens the page at url; returns its id. */
    public synchronized long sendPage(String phone, String title, String content, String url) {
        return backend.sendPage(phone, title, content, url);
    }

    /** The platform stops offering a payment channel ("alipay", "wxpay") for recharge. */
    public synchronized void withdrawPay(String name) {
        backend.withdrawPay(name);
    }

    /** A new agent registers with the invite code of inviterPhone's user. */
    public synchronized void signUp(String phone, String inviterPhone) {
        backend.signUp(phone, inviterPhone);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in on 127.0.0.1:" + s.port()
                + " (use it as HTTP proxy: -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port() + ")");
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(PREFIX)) api(ex, path.substring(PREFIX.length()));
            else if (path.startsWith("/static/") && ex.getRequestMethod().equals("GET")) file(ex, path.substring(8));
            else if (path.startsWith("/activity")) send(ex, 200, "text/html; charset=utf-8", page(ex).getBytes(StandardCharsets.UTF_8));
            else send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", envelope(500, "server error", null));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        JsonObject p = new JsonObject();
        Map<String, String> headers = new HashMap<>();
        Map<String, Backend.Upload> uploads = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        form(ex.getRequestURI().getRawQuery(), p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = headers.getOrDefault("content-type", "").toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("multipart/form-data")) multipart(body, headers.get("content-type"), p, uploads);
        else if (type.startsWith("application/x-www-form-urlencoded")) form(text, p);
        else if (!text.isBlank()) {
            try {
                JsonElement j = JsonParser.parseString(text);
                if (j.isJsonObject()) j.getAsJsonObject().entrySet().forEach(e -> p.add(e.getKey(), e.getValue()));
            } catch (RuntimeException e) {
                send(ex, 200, "application/json; charset=utf-8", envelope(1001, "请求格式有误", null));
                return;
            }
        }
        byte[] out;
        int status = 200;
        try {
            JsonElement data;
            synchronized (this) {
                data = backend.call(ex.getRequestMethod(), path, new Backend.Call(p, headers, uploads));
            }
            out = envelope(0, "", data);
        } catch (Backend.Fail f) {
            if (f.code == Backend.NOT_FOUND) status = 404;
            out = envelope(f.code, f.getMessage(), null);
        }
        send(ex, status, "application/json; charset=utf-8", out);
    }

    private static byte[] envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("succeed", code == 0);
        o.addProperty("status", code == 0 ? "success" : "fail");
        o.addProperty("error_code", code);
        o.addProperty("error_message", message);
        o.add("data", code == 0 && data != null ? data : JsonNull.INSTANCE);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static void form(String raw, JsonObject p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            if (!k.isEmpty()) p.addProperty(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: text parts become parameters, file parts become uploads. */
    private static void multipart(byte[] body, String contentType, JsonObject p, Map<String, Backend.Upload> uploads) {
        String boundary = null;
        for (String part : contentType.split(";"))
            if (part.trim().toLowerCase().startsWith("boundary=")) boundary = part.trim().substring(9).replace("\"", "");
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = Math.max(headEnd + 4, next - 2); // CRLF before the next boundary
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
            String name = attr(head, "name"), filename = attr(head, "filename"), ct = "application/octet-stream";
            for (String line : head.split("\r\n"))
                if (line.toLowerCase().startsWith("content-type:")) ct = line.substring(13).trim();
            if (name != null) {
                if (filename != null) uploads.put(name, new Backend.Upload(filename, ct, content));
                else p.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String line : head.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String part : line.split(";")) {
                String t = part.trim();
                if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- static files and pages

    private void file(HttpExchange ex, String name) throws IOException {
        Backend.Upload up;
        String apk;
        synchronized (this) {
            up = backend.files.get(name);
            apk = backend.apkName();
        }
        if (up != null) {
            send(ex, 200, up.contentType(), up.bytes());
        } else if (name.equals(apk)) {
            // The package served for the update name is 4096 bytes of a fixed pattern that start
            // with "PK", the zip signature, so it is not a valid apk and cannot be installed.
            byte[] b = new byte[4096];
            for (int i = 0; i < b.length; i++) b[i] = (byte) (i * 31 + 7);
            b[0] = 'P';
            b[1] = 'K';
            send(ex, 200, "application/vnd.android.package-archive", b);
        } else if (name.matches("[\\w.-]+\\.(png|jpg|jpeg|webp|gif)")) {
            // Every image name without a stored file gets a generated solid-colour picture, and
            // the bytes are always PNG whatever extension the name has.
            send(ex, 200, "image/png", placeholder(name));
        } else {
            send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** A solid-colour PNG for an image name that has no stored file; the colour follows the name. */
    private synchronized byte[] placeholder(String name) throws IOException {
        byte[] b = generated.get(name);
        if (b == null) {
            if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
            boolean wide = name.contains("banner") || name.contains("advert");
            BufferedImage img = new BufferedImage(wide ? 360 : 120, wide ? 150 : 120, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
            for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            b = out.toByteArray();
            generated.put(name, b);
        }
        return b;
    }

    /** The H5 addresses of the app (…/activity/#/…): a plain page naming the route. */
    private static String page(HttpExchange ex) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>H5</title></head>"
                + "<body style=\"font-family:sans-serif;padding:16px\"><h3 id=\"r\"></h3><p>页面内容</p>"
                + "<script>document.getElementById('r').textContent=location.hash.replace(/^#/,'')||'/';</script></body></html>";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }
}
