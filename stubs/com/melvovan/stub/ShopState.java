/*
 * The shop stand-in's in-memory state (see ShopServer): what the shop's backend would hold in its
 * databases, seeded from one data file, shop-seed.json, and changed by the requests the server
 * answers. Stand-in for the shop's backend data; not app code.
 *
 * The seed is a JSON object of tables (arrays of records: "products", "categories", "brands",
 * "customers", "orders", "reviews", "questions", "lists", "messages", "articles", "banners",
 * "countries", "currencies", "languages", "cart") and plain objects ("region"). Records stay as
 * mutable maps, so a part can add a table or a field to the data file without changing this class.
 */
package com.melvovan.stub;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public final class ShopState {

    public static final String SEED = "com/melvovan/stub/shop-seed.json";

    /** Time the state was made; seed times given in hours ("endsInHours") count from here. */
    public final long startedAt = System.currentTimeMillis();

    private final Map<String, Object> data;
    private final Map<String, String> tokens = new HashMap<>();
    private String sessionCustomerId;

    private ShopState(Map<String, Object> data) {
        this.data = data;
    }

    /** Reads the seed: system property shop.seed (a file), else the class path, else the source tree. */
    public static ShopState load() throws IOException {
        String file = System.getProperty("shop.seed");
        if (file != null) {
            try (InputStream in = new FileInputStream(file)) {
                return fromJson(in);
            }
        }
        InputStream resource = ShopState.class.getClassLoader().getResourceAsStream(SEED);
        if (resource != null) {
            try (InputStream in = resource) {
                return fromJson(in);
            }
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File seed = new File(dir, "stubs/" + SEED);
            if (seed.isFile()) {
                try (InputStream in = new FileInputStream(seed)) {
                    return fromJson(in);
                }
            }
        }
        throw new IOException("seed not found: " + SEED);
    }

    public static ShopState fromJson(InputStream in) throws IOException {
        return new ShopState(new ObjectMapper().readValue(in, new TypeReference<LinkedHashMap<String, Object>>() { }));
    }

    // --- tables and records ---

    /** The named table, created empty when the seed has none. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> table(String name) {
        return (List<Map<String, Object>>) data.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The named plain object of the seed (for example "region"), created empty when missing. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> object(String name) {
        return (Map<String, Object>) data.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    /** First record of the table whose key equals the value (compared as text), or null. */
    public Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> row : table(table)) {
            if (value != null && String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                return row;
            }
        }
        return null;
    }

    /** Every record of the table whose key equals the value (compared as text). */
    public List<Map<String, Object>> where(String table, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : table(table)) {
            if (value != null && String.valueOf(value).equals(String.valueOf(row.get(key)))) {
                out.add(row);
            }
        }
        return out;
    }

    public Map<String, Object> product(Object id) {
        return find("products", "id", id);
    }

    public Map<String, Object> productByPartNumber(String partNumber) {
        for (Map<String, Object> p : table("products")) {
            if (str(p, "partNumber").equalsIgnoreCase(partNumber)) {
                return p;
            }
        }
        return null;
    }

    // --- customers and sign-in ---

    /**
     * Signs the customer in when e-mail and password match a record of "customers"; returns a new
     * access token, or null when they don't match. The customer becomes the session's customer.
     */
    public String signIn(String email, String password) {
        for (Map<String, Object> c : table("customers")) {
            if (str(c, "email").equalsIgnoreCase(email == null ? "" : email.trim()) && str(c, "password").equals(password)) {
                String token = UUID.randomUUID().toString();
                tokens.put(token, str(c, "id"));
                sessionCustomerId = str(c, "id");
                return token;
            }
        }
        return null;
    }

    public void signOut() {
        tokens.clear();
        sessionCustomerId = null;
    }

    /** The customer of the current session (the last to sign in), or null. */
    public Map<String, Object> sessionCustomer() {
        return sessionCustomerId == null ? null : find("customers", "id", sessionCustomerId);
    }

    /**
     * The customer a request acts for: "Bearer token" names one; with no Authorization header the
     * session's customer (the app sends the header only over https, see ShopServer); an unknown
     * token gives null.
     */
    public Map<String, Object> customerFor(String authorization) {
        if (authorization == null || authorization.isEmpty()) {
            return sessionCustomer();
        }
        String id = tokens.get(authorization.replaceFirst("(?i)^bearer\\s+", "").trim());
        return id == null ? null : find("customers", "id", id);
    }

    // --- products: prices, deals, ratings ---

    /** Milliseconds since the epoch at which a record's "endsInHours" ends, or null when it has none. */
    public Long endsAt(Map<String, Object> record) {
        Object hours = record == null ? null : record.get("endsInHours");
        return hours == null ? null : startedAt + (long) (num(record, "endsInHours") * 3_600_000L);
    }

    /** The product's flash deal while it runs, else null. */
    public Map<String, Object> activeFlashDeal(Map<String, Object> product) {
        Map<String, Object> deal = map(product, "flashDeal");
        Long end = endsAt(deal);
        return deal != null && end != null && end > System.currentTimeMillis() ? deal : null;
    }

    public double listPrice(Map<String, Object> product) {
        return num(product, "listPrice");
    }

    /** Percent off now: a running flash deal, else the super deal, else the sale price, else 0. */
    public int percentOff(Map<String, Object> product) {
        Map<String, Object> flash = activeFlashDeal(product);
        if (flash != null) {
            return integer(flash, "percentOff");
        }
        Map<String, Object> superDeal = map(product, "superDeal");
        if (superDeal != null) {
            return integer(superDeal, "percentOff");
        }
        if (product.get("salePrice") != null && listPrice(product) > 0) {
            return (int) Math.round(100 * (1 - num(product, "salePrice") / listPrice(product)));
        }
        return 0;
    }

    /** The price the product sells at now. */
    public double price(Map<String, Object> product) {
        if (activeFlashDeal(product) == null && map(product, "superDeal") == null && product.get("salePrice") != null) {
            return num(product, "salePrice");
        }
        return Math.round(listPrice(product) * (100 - percentOff(product))) / 100.0;
    }

    public boolean inStock(Map<String, Object> product) {
        return integer(product, "stock") > 0;
    }

    /** Reviews held in the state for the product. */
    public List<Map<String, Object>> reviews(Object productId) {
        return where("reviews", "productId", productId);
    }

    /** Review count: the reviews in the state. */
    public int ratingCount(Map<String, Object> product) {
        return reviews(product.get("id")).size();
    }

    /** Average stars over the reviews in the state, one decimal. */
    public double rating(Map<String, Object> product) {
        double sum = 0;
        List<Map<String, Object>> reviews = reviews(product.get("id"));
        for (Map<String, Object> r : reviews) {
            sum += num(r, "rating");
        }
        int count = ratingCount(product);
        return count == 0 ? 0 : Math.round(10 * sum / count) / 10.0;
    }

    /** True when the product may not be sold to the country ("restrictedCountries"). */
    public boolean restricted(Map<String, Object> product, String countryCode) {
        return countryCode != null && list(product, "restrictedCountries").contains(countryCode.toUpperCase(Locale.US));
    }

    // --- region and money ---

    /** The currency of the answer being made (ShopServer sets it from the request), or null. */
    private final ThreadLocal<String> answerCurrency = new ThreadLocal<>();

    /** Prices the answers of this thread in the currency with this code (null: the region's). */
    public void answerIn(String currencyCode) {
        answerCurrency.set(currencyCode);
    }

    /** The currency of the answer being made when the seed knows it, else the region's. */
    public Map<String, Object> currency() {
        Map<String, Object> c = find("currencies", "code", answerCurrency.get());
        c = c != null ? c : find("currencies", "code", str(object("region"), "currency"));
        return c != null ? c : new LinkedHashMap<>();
    }

    public String currencySymbol() {
        String symbol = str(currency(), "symbol");
        return symbol.isEmpty() ? "$" : symbol;
    }

    /** An amount in US dollars converted at the currency's rate ("currencies" of the seed), rounded to its decimals. */
    public double inCurrency(double usd) {
        Map<String, Object> c = currency();
        double rate = c.get("rate") == null ? 1 : num(c, "rate");
        double unit = Math.pow(10, c.get("decimals") == null ? 2 : integer(c, "decimals"));
        return Math.round(usd * rate * unit) / unit;
    }

    /** An amount in US dollars, converted to the answer's currency and written as the app shows it. */
    public String money(double usd) {
        Map<String, Object> c = currency();
        int decimals = c.get("decimals") == null ? 2 : integer(c, "decimals");
        return currencySymbol() + String.format(Locale.US, "%,." + decimals + "f", inCurrency(usd));
    }

    /** Epoch milliseconds as the app's "yyyy-MM-dd'T'HH:mm:ss" text in the given zone. */
    public static String isoTime(long millis, String zone) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone(zone));
        return f.format(new Date(millis));
    }

    // --- field helpers ---

    public static String str(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    public static double num(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v instanceof Number ? ((Number) v).doubleValue() : v == null || "".equals(v) ? 0 : Double.parseDouble(v.toString());
    }

    public static int integer(Map<String, Object> m, String key) {
        return (int) Math.round(num(m, key));
    }

    public static boolean bool(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v instanceof Boolean ? (Boolean) v : Boolean.parseBoolean(String.valueOf(v));
    }

    @SuppressWarnings("unchecked")
    public static List<Object> list(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v instanceof List ? (List<Object>) v : Collections.emptyList();
    }

    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> records(Map<String, Object> m, String key) {
        return (List<Map<String, Object>>) (List<?>) list(m, key);
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> map(Map<String, Object> m, String key) {
        Object v = m == null ? null : m.get(key);
        return v instanceof Map ? (Map<String, Object>) v : null;
    }

    /** Page of a list, page counted from 1; a size below 1 means everything. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        if (size < 1) {
            return all;
        }
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}
