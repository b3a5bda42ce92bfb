/*
 * The shop stand-in: a small HTTP server on 127.0.0.1 (one port) that stands in for the shop's
 * backend APIs (catalog, my account, checkout, payment, UGC, BFF, config, ... about 320 Retrofit
 * endpoints over some 15 domains), which can't be had here. Answers are computed from the
 * in-memory ShopState, seeded from shop-seed.json. Not app code: the start command and the tests
 * run it; it reaches no network but 127.0.0.1.
 *
 * Domains. Each of the app's domain settings (PreferenceManager keys, written through
 * NetworkUtil.persistDomains from "/domains/{region}") gets a path prefix here, and the setting
 * holds "http://127.0.0.1:<port>/<prefix>/" (domainSettings()):
 *
 *   setting (PreferenceManager key)     prefix         RegionalDomains field   app requests arrive as
 *   catalogV3ApiDomain                  /catalog/      catalogApi              /catalog/<path>
 *   PROPERTY_CONFIG_API_DOMAIN          /config/       -                       /config/<path>
 *   catalogApiDomain                    /catapi/       catApi                  /catapi/v2/<path>
 *   myAccountApiDomain                  /myaccount/    myAccountApi            /myaccount/v1/<path>
 *   checkoutApiDomain                   /checkoutapi/  checkoutApi             /checkoutapi/<path>, /checkoutapi/v1/<path>
 *   checkoutWebDomain                   /checkout/     checkout                /checkout/<path>
 *   secureWebDomain                     /secure/       secure                  /secure/<path>
 *   mobileWebDomain                     /web/          catalog                 /web/<path>
 *   suggestionsApiDomain                /suggest/      suggestions             /suggest/<path>
 *   PROPERTY_UGC_API_DOMAIN             /ugc/          ugc                     /ugc/<path>
 *   PROPERTY_DATA_SCIENCE_API_DOMAIN    /ds/           datascience             /ds/<path>
 *   PROPERTY_PAYMENT_API_DOMAIN         /payment/      payment                 /payment/<path>
 *   PROPERTY_STATIC_IMAGES_DOMAIN       /static/       static                  /static/<path>
 *   secureStaticServer                  /staticserver/ -                       /staticserver/<path>
 *   PROPERTY_BFF_DOMAIN                 /bff/          -                       /bff/<path>
 *   PROPERTY_COMMS_PREFERENCE_DOMAIN    /comms/        communicationsApi       /comms/<path>
 *   cssApiDomain                        /css/          cssApi                  /css/<path>
 *   (not stored by the app)             /recommendations/, /str/, /loveletter/  recommendations, strApi, catalogLoveLetter
 *   Paths static fields (pathsFields()): ITERABLE_API_BASE_URL /iterable/, DOMAIN_LIVE_CHAT_API
 *   /livechat/visitors/, DOMAIN_ADA_API /ada/chat/.
 *
 * - Values carry the scheme (PreferenceManager adds "https://" to a value without one) and end in
 *   '/': ApiService hands catalog v3, checkout web and API, payment, css and comms to Retrofit as
 *   they are, and Retrofit wants a base path ending in '/'. Where Paths or the Dagger modules add
 *   "/v1", "/v2" or "/" the path gets "//"; the server reads repeated slashes as one.
 * - Retrofit paths written with a leading '/' ("/domains/{regionCode}", checkout web "/api/...",
 *   CartApi "/v1/ec/...", comms "/Preferences/...", "/{prefix}/{name}/filters") drop the base path
 *   and arrive at the root with no prefix: register those at the root.
 * - The app adds "Authorization" only to https URLs (ApiUtils.getFullApiHeaders); calls that pass
 *   it as a parameter still send it. ShopState.customerFor() falls back to the signed-in session.
 *
 * - The checkout web domain (/checkout/, the sign-in service) is served over https on a second
 *   port: AppAuth, which the app signs in with, connects to https addresses only. Its certificate
 *   is made by the JDK's keytool at start, for 127.0.0.1, into keyStore() (password "stand-in");
 *   sslContext() trusts it, and the tests' helper names keyStore() as the JVM's trust store.
 *
 * Routes: a table of method + path pattern -> handler; "{name}" matches one segment, a final "**"
 * the rest; the first match wins. Each part registers its endpoints in its own block in routes().
 * A path with no route answers 404 with a small JSON body and is logged to stderr and missing().
 */
package com.melvovan.stub;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public final class ShopServer {

    /** PreferenceManager key (null: not stored by the app), prefix, RegionalDomains field (null: none). */
    static final String[][] DOMAINS = {
        {"catalogV3ApiDomain", "catalog", "catalogApi"},
        {"PROPERTY_CONFIG_API_DOMAIN", "config", null},
        {"catalogApiDomain", "catapi", "catApi"},
        {"myAccountApiDomain", "myaccount", "myAccountApi"},
        {"checkoutApiDomain", "checkoutapi", "checkoutApi"},
        {"checkoutWebDomain", "checkout", "checkout"},
        {"secureWebDomain", "secure", "secure"},
        {"mobileWebDomain", "web", "catalog"},
        {"suggestionsApiDomain", "suggest", "suggestions"},
        {"PROPERTY_UGC_API_DOMAIN", "ugc", "ugc"},
        {"PROPERTY_DATA_SCIENCE_API_DOMAIN", "ds", "datascience"},
        {"PROPERTY_PAYMENT_API_DOMAIN", "payment", "payment"},
        {"PROPERTY_STATIC_IMAGES_DOMAIN", "static", "static"},
        {"secureStaticServer", "staticserver", null},
        {"PROPERTY_BFF_DOMAIN", "bff", null},
        {"PROPERTY_COMMS_PREFERENCE_DOMAIN", "comms", "communicationsApi"},
        {"cssApiDomain", "css", "cssApi"},
        {null, "recommendations", "recommendations"},
        {null, "str", "strApi"},
        {null, "loveletter", "catalogLoveLetter"},
    };

    /** Prefixes served over https (see above). */
    static final List<String> SECURE = List.of("checkout");

    public interface Handler {
        /** Returns a Reply, or any other value to send as JSON with status 200. */
        Object handle(Request request) throws Exception;
    }

    /** A status with a body: a JSON value, or bytes of the given content type; a null body sends none. */
    public static final class Reply {
        public final int status;
        public final Object body;
        public final String contentType;

        public Reply(int status, Object body, String contentType) {
            this.status = status;
            this.body = body;
            this.contentType = contentType;
        }
    }

    public static Reply reply(int status, Object body) {
        return new Reply(status, body, "application/json; charset=utf-8");
    }

    public static Reply error(int status, String message) {
        return reply(status, obj("status", status, "error", message));
    }

    /** A JSON object from key, value pairs; null values are left out. */
    public static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            if (keysAndValues[i + 1] != null) {
                m.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        }
        return m;
    }

    public static final class Request {
        public final ShopServer server;
        public final ShopState state;
        public final String method;
        /** Path with repeated slashes read as one, not decoded. */
        public final String path;
        public final Map<String, String> vars;
        public final Map<String, List<String>> query;
        public final HttpExchange exchange;
        public final byte[] body;

        Request(ShopServer server, String method, String path, Map<String, String> vars, Map<String, List<String>> query,
                HttpExchange exchange, byte[] body) {
            this.server = server;
            this.state = server.state;
            this.method = method;
            this.path = path;
            this.vars = vars;
            this.query = query;
            this.exchange = exchange;
            this.body = body;
        }

        public String var(String name) {
            return vars.get(name);
        }

        /** First value of a query parameter, or null. */
        public String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        /** Every value of a repeated parameter, comma-separated values split, empty ones dropped. */
        public List<String> queries(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, Collections.emptyList())) {
                for (String part : v.split(",")) {
                    if (!part.trim().isEmpty()) {
                        out.add(part.trim());
                    }
                }
            }
            return out;
        }

        public int intQuery(String name, int defaultValue) {
            try {
                return Integer.parseInt(query(name).trim());
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        /** The currency the app's preference header names ("IH-Pref" scurcode=, "Pref" crc=), or null. */
        public String currency() {
            String ihPref = header("IH-Pref");
            List<String> code = ihPref != null ? parseQuery(ihPref).get("scurcode") : parseQuery(header("Pref")).get("crc");
            return code == null || code.isEmpty() ? null : code.get(0);
        }

        /** The body as a JSON tree (a missing node when empty). */
        public JsonNode json() throws IOException {
            return body.length == 0 ? server.json.missingNode() : server.json.readTree(body);
        }

        /** The customer this request acts for (ShopState.customerFor), or null. */
        public Map<String, Object> customer() {
            return state.customerFor(header("Authorization"));
        }

        /** The app's address for a path under a prefix, e.g. url("web", "pr/x/1"). */
        public String url(String prefix, String path) {
            return server.url(prefix) + path;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equalsIgnoreCase(method)) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.equals("**") && i == segments.length - 1) {
                    vars.put("**", String.join("/", Arrays.copyOfRange(path, Math.min(i, path.length), path.length)));
                    return vars;
                }
                if (i >= path.length) {
                    return null;
                }
                if (s.startsWith("{") && s.endsWith("}")) {
                    vars.put(s.substring(1, s.length() - 1), decode(path[i].replace("+", "%2B")));
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return segments.length == path.length ? vars : null;
        }
    }

    final ObjectMapper json = new ObjectMapper();
    private volatile ShopState state;
    private final HttpServer http;
    private final HttpsServer https;
    private final SSLContext sslContext;
    private final File keyStore = File.createTempFile("shop-stand-in", ".p12");
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> missing = Collections.synchronizedList(new ArrayList<>());
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();

    private ShopServer(int port, ShopState state) throws IOException {
        this.state = state;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        sslContext = selfSigned(keyStore);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        https.createContext("/", this::serve);
        https.setExecutor(executor);
        routes();
    }

    /** The routing table: each part adds its endpoints in its own block. */
    private void routes() {
        // --- shared: images of the static domains (product, banner and blog pictures) ---
        route("GET", "/static/**", ShopServer::image);
        route("GET", "/staticserver/**", ShopServer::image);
        // --- core (start: Splash region and domains) and catalog (home feed) ---
        CatalogRoutes.register(this);
        // --- account: sign-in service, profile, messages, My Page, comms preferences, phone ---
        AccountRoutes.register(this);
        // --- cart: the shopping cart (new cart, checkout cart editor, add to cart) ---
        CartRoutes.register(this);
        // --- orders: order history and detail ---
        OrderRoutes.register(this);
        // --- core: shipping countries, states and cities ---
        CoreRoutes.register(this);
        // --- product: product lists, their sort & filter sheet, the product detail page ---
        ProductRoutes.register(this);
        // --- ugc: reviews, questions and answers, wish lists, product notes ---
        UgcRoutes.register(this);
        // --- checkout: preferences, address book, shipping services, cards, order preview, place order ---
        CheckoutRoutes.register(this);
        // --- next parts: XxxRoutes.register(this); ---
    }

    public ShopServer route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
        return this;
    }

    /** Starts on the port (0: any free port) with the seed's state. */
    public static ShopServer start(int port) throws IOException {
        return start(port, ShopState.load());
    }

    public static ShopServer start(int port, ShopState state) throws IOException {
        ShopServer server = new ShopServer(port, state);
        server.http.start();
        server.https.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        https.stop(0);
        executor.shutdownNow();
    }

    public ShopState state() {
        return state;
    }

    /** Puts the seed's state back: each test starts from the seed. */
    public void reset() throws IOException {
        state = ShopState.load();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** Base address of a prefix, ending in '/' (https for the secure ones). */
    public String url(String prefix) {
        return (SECURE.contains(prefix) ? "https://127.0.0.1:" + https.getAddress().getPort() : baseUrl()) + "/" + prefix + "/";
    }

    /** Trusts this server's certificate (and its own key serves the https port). */
    public SSLContext sslContext() {
        return sslContext;
    }

    /** The PKCS12 key store of the https port's key and certificate (password "stand-in"). */
    public File keyStore() {
        return keyStore;
    }

    /** A key and certificate for 127.0.0.1, made by keytool into the key store file. */
    private static SSLContext selfSigned(File file) throws IOException {
        file.delete();
        file.deleteOnExit();
        char[] password = "stand-in".toCharArray();
        try {
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "shop", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1", "-validity", "30", "-storetype", "PKCS12", "-keystore", file.getPath(),
                "-storepass", new String(password), "-keypass", new String(password)).redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            keytool.waitFor();
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(file)) {
                store.load(in, password);
            }
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, password);
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(store);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** For each PreferenceManager domain key, the value that sends the app's calls here. */
    public Map<String, String> domainSettings() {
        Map<String, String> m = new LinkedHashMap<>();
        for (String[] d : DOMAINS) {
            if (d[0] != null) {
                m.put(d[0], url(d[1]));
            }
        }
        return m;
    }

    /** This server's addresses in the shape of the app's RegionalDomains (answer of /domains/{region}). */
    public Map<String, String> regionalDomains() {
        Map<String, String> m = new LinkedHashMap<>();
        for (String[] d : DOMAINS) {
            if (d[2] != null) {
                m.put(d[2], url(d[1]));
            }
        }
        return m;
    }

    /** Values for the non-final static base URLs of com.melvovan.classes.Paths. */
    public Map<String, String> pathsFields() {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("ITERABLE_API_BASE_URL", url("iterable"));
        m.put("DOMAIN_LIVE_CHAT_API", url("livechat") + "visitors/");
        m.put("DOMAIN_ADA_API", url("ada") + "chat/");
        return m;
    }

    /** Every request served, as "METHOD /path?query". */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Requests received and not yet answered. */
    public int inFlight() {
        return inFlight.get();
    }

    /** Requests that found no route. */
    public List<String> missing() {
        synchronized (missing) {
            return new ArrayList<>(missing);
        }
    }

    // --- tests only: a request refused once, for the app's error screens and their retry ---
    private final Map<String, Reply> refused = Collections.synchronizedMap(new LinkedHashMap<>());

    /** The next request of this method to this path (its query aside) answers 503. */
    public void failNext(String method, String path) {
        refused.put(method + " " + path, error(503, "refused once: " + method + " " + path));
    }

    /** The next request of this method to this path answers this status with the shop's {"message": ...} body. */
    public void failNext(String method, String path, int status, String message) {
        refused.put(method + " " + path, reply(status, obj("message", message)));
    }
    // --- end tests only ---

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            answer(exchange);
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        String line = method + " " + path + (rawQuery == null ? "" : "?" + rawQuery);
        requests.add(line);
        Reply reply = refused.remove(method + " " + path);
        try {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String[] segments = split(path);
            for (Route route : reply != null ? List.<Route>of() : routes) {
                Map<String, String> vars = route.match(method, segments);
                if (vars != null) {
                    Request request = new Request(this, method, path, vars, parseQuery(rawQuery), exchange, body);
                    Object out;
                    synchronized (state) {
                        request.state.answerIn(request.currency());
                        try {
                            out = route.handler.handle(request);
                        } finally {
                            request.state.answerIn(null);
                        }
                    }
                    reply = out instanceof Reply ? (Reply) out : reply(200, out);
                    break;
                }
            }
            if (reply == null) {
                missing.add(line);
                System.err.println("[shop stand-in] no route: " + line);
                reply = error(404, "no route for " + method + " " + path);
            }
        } catch (Exception e) {
            System.err.println("[shop stand-in] " + line + " failed: " + e);
            e.printStackTrace();
            reply = error(500, String.valueOf(e));
        }
        byte[] bytes = reply.body == null ? null
            : reply.body instanceof byte[] ? (byte[]) reply.body : json.writeValueAsBytes(reply.body);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    /** A small PNG for any picture path, its colour taken from the path. */
    private static Object image(Request request) throws IOException {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((request.path.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                img.setRGB(x, y, x < 4 || y < 4 || x > 59 || y > 59 ? 0x808080 : rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, out.toByteArray(), "image/png");
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("^/+|/+$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/+");
    }

    private static Map<String, List<String>> parseQuery(String rawQuery) {
        Map<String, List<String>> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    String name = decode(eq < 0 ? pair : pair.substring(0, eq));
                    query.computeIfAbsent(name, k -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }
        return query;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** Starts the stand-in: java com.melvovan.stub.ShopServer [port] (0 or none: any free port). */
    public static void main(String[] args) throws IOException {
        ShopServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("shop stand-in: " + server.baseUrl());
        System.out.println("domain settings (PreferenceManager keys):");
        server.domainSettings().forEach((k, v) -> System.out.println("  " + k + " = " + v));
        System.out.println("Paths fields:");
        server.pathsFields().forEach((k, v) -> System.out.println("  " + k + " = " + v));
    }
}
