/*
 * Shop stand-in routes of the product part (see ShopServer): the product lists (PLP) of
 * CatalogV3Api "{plType}/{plUrl}" (search, category or brand, health topic, specialty, deals),
 * brand + category, collections and product sets, their banner info and the sort & filter sheet's
 * "/{prefix}/{name}/filters"; the product detail page (PDP) and its add to wish list (the account
 * API's "wl/" lists). Stands in for the shop's catalog v3 API. Every list is the state's products
 * that match the page, filtered, sorted and paged as the request (ProductListRequest /
 * ProductListFiltersRequest) asks. Not app code.
 */
package com.melvovan.stub;

import static com.melvovan.stub.ShopServer.obj;
import static com.melvovan.stub.ShopState.integer;
import static com.melvovan.stub.ShopState.list;
import static com.melvovan.stub.ShopState.num;
import static com.melvovan.stub.ShopState.page;
import static com.melvovan.stub.ShopState.str;

import com.fasterxml.jackson.databind.JsonNode;
import com.melvovan.stub.ShopServer.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class ProductRoutes {

    /** Sort options (Filter "Sort"): value = index. */
    static final List<String> SORTS = List.of("Relevance", "Best selling", "Price: low to high", "Price: high to low",
        "Customer rating", "Newest");
    /** Price ranges (US dollars), value = index + 1. */
    private static final double[][] PRICES = {{0, 10}, {10, 20}, {20, 40}, {40, Double.MAX_VALUE}};
    /** Shipping weight ranges (lb), value = index + 1. */
    private static final double[][] WEIGHTS = {{0, 1}, {1, 2}, {2, Double.MAX_VALUE}};
    /** Least percent off of each discount option, value = the percent. */
    private static final int[] DISCOUNTS = {10, 20, 30};

    private ProductRoutes() {
    }

    static void register(ShopServer s) {
        // the product lists and their filters
        for (String type : List.of("search", "category", "healthtopic", "specialty", "deal")) {
            s.route("POST", "/catalog/" + type + "/{plUrl}", r -> productList(r, pageProducts(r, type, r.var("plUrl"))));
            s.route("POST", "/" + type + "/{name}/filters", r -> filters(r, pageProducts(r, type, r.var("name"))));
        }
        s.route("POST", "/catalog/brand/{brand}/categories/{category}", r -> productList(r, brandCategory(r)));
        s.route("POST", "/catalog/product-collections/{prefix}/{name}", r -> {
            Map<String, Object> page = productList(r, pageProducts(r, r.var("prefix"), r.var("name")));
            return obj("info", obj("displayName", page.get("displayName")), "filters", obj("filters", page.get("filters"),
                "totalProductCount", page.get("totalSize")), "products", obj("products", page.get("products"), "totalSize", page.get("totalSize")));
        });
        s.route("GET", "/catalog/productsets/bestsellingproducts/all", ProductRoutes::bestSellersByCategory);
        s.route("GET", "/catalog/productsets/{setname}", r -> bySales(r, r.state.table("products")).stream()
            .map(p -> CatalogRoutes.listing(r, p)).collect(Collectors.toList()));
        s.route("GET", "/catalog/deal/{type}/info", r -> obj("displayName", pageProducts(r, "deal", r.var("type")).name));
        s.route("GET", "/catalog/{catpath}/{type}/info", r -> obj("displayName", pageProducts(r, r.var("catpath"), r.var("type")).name));
        // the product detail page
        s.route("GET", "/catalog/product/{pid}", ProductRoutes::productDetail);
        s.route("GET", "/catalog/product/{pid}/grouping", r -> List.of());
        s.route("GET", "/catalog/product/{pid}/combo", r -> List.of());
        s.route("GET", "/catalog/recommendations/related", ProductRoutes::related);
        s.route("GET", "/catalog/info/freeshippingmin", r -> new ShopServer.Reply(200,
            r.state.money(num(r.state.object("freeShipping"), "minimumUsd")).getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/plain; charset=utf-8"));
        s.route("GET", "/ds/rec/freqpurchasedtogether", ProductRoutes::boughtTogether);
        s.route("GET", "/myaccount/v1/myacc/mrp", ProductRoutes::mostRecentPurchase);
        // add to wish list: the account API's lists (WishlistUtil, the path taken unless the UGC lists flag is on)
        s.route("GET", "/myaccount/v1/wl/gwfp", ProductRoutes::foldersForProduct);
        s.route("POST", "/myaccount/v1/wl/apw", r -> listProducts(r, true));
        s.route("POST", "/myaccount/v1/wl/rpw", r -> listProducts(r, false));
        s.route("POST", "/myaccount/v1/wl/pcf", ProductRoutes::createList);
    }

    /** The products a list page shows before filtering, and its title. */
    static final class Page {
        final String name;
        final List<Map<String, Object>> products;

        Page(String name, List<Map<String, Object>> products) {
            this.name = name;
            this.products = products;
        }
    }

    static Page pageProducts(Request r, String type, String name) {
        List<Map<String, Object>> all = r.state.table("products");
        switch (type) {
            case "search": {
                String[] words = name.toLowerCase(Locale.US).trim().split("\\s+");
                return new Page(name, all.stream().filter(p -> containsAll(r, p, words)).collect(Collectors.toList()));
            }
            case "healthtopic":
            case "specialty": {
                Map<String, Object> topic = r.state.find(type.equals("healthtopic") ? "healthTopics" : "specialties", "urlName", name);
                return new Page(str(topic, "name"), all.stream()
                    .filter(p -> topic != null && list(topic, "products").stream().anyMatch(id -> str(p, "id").equals(String.valueOf(id))))
                    .collect(Collectors.toList()));
            }
            case "deal": {
                if (name.equals("specials")) {
                    return new Page("Specials", all.stream().filter(p -> r.state.percentOff(p) > 0).collect(Collectors.toList()));
                }
                if (name.equals("new-products")) {
                    List<Map<String, Object>> newest = new ArrayList<>(all);
                    newest.sort(Comparator.comparing((Map<String, Object> p) -> str(p, "added")).reversed());
                    return new Page("New Products", newest);
                }
                return new Page(name, new ArrayList<>());
            }
            default: {
                // a category, or a brand page reached as a category ("c/{brand}")
                Map<String, Object> category = r.state.find("categories", "urlName", name);
                if (category != null) {
                    return new Page(str(category, "name"), all.stream().filter(p -> inCategory(r, p, str(category, "id")))
                        .collect(Collectors.toList()));
                }
                Map<String, Object> brand = r.state.find("brands", "urlName", name);
                return new Page(brand == null ? name : str(brand, "name"), all.stream()
                    .filter(p -> brand != null && str(p, "brand").equals(str(brand, "code"))).collect(Collectors.toList()));
            }
        }
    }

    private static Page brandCategory(Request r) {
        Map<String, Object> brand = r.state.find("brands", "urlName", r.var("brand"));
        Page category = pageProducts(r, "category", r.var("category"));
        return new Page(str(brand, "name") + " " + category.name, category.products.stream()
            .filter(p -> brand != null && str(p, "brand").equals(str(brand, "code"))).collect(Collectors.toList()));
    }

    private static boolean containsAll(Request r, Map<String, Object> p, String[] words) {
        String text = (str(p, "name") + " " + str(r.state.find("brands", "code", p.get("brand")), "name") + " " + str(p, "partNumber"))
            .toLowerCase(Locale.US);
        for (String w : words) {
            if (!text.contains(w)) {
                return false;
            }
        }
        return true;
    }

    static boolean inCategory(Request r, Map<String, Object> p, String categoryId) {
        for (Object id : list(p, "categories")) {
            for (Map<String, Object> c = r.state.find("categories", "id", id); c != null; c = r.state.find("categories", "id", c.get("parentId"))) {
                if (str(c, "id").equals(categoryId)) {
                    return true;
                }
            }
        }
        return false;
    }

    // --- filtering, sorting, paging ---

    /** The request's filters as predicates, one per section (key of PLBeanConverter). */
    private static Map<String, Predicate<Map<String, Object>>> criteria(Request r, JsonNode q) {
        Map<String, Predicate<Map<String, Object>>> c = new LinkedHashMap<>();
        List<String> categories = texts(q.path("categoryIds"));
        if (!categories.isEmpty()) {
            c.put("CategoryIds", p -> categories.stream().anyMatch(id -> inCategory(r, p, id)));
        }
        List<String> brands = texts(q.path("brandCodes"));
        if (!brands.isEmpty()) {
            c.put("BrandCodes", p -> brands.contains(str(p, "brand")));
        }
        List<String> prices = texts(q.path("priceRanges"));
        if (!prices.isEmpty()) {
            c.put("PriceRanges", p -> prices.stream().anyMatch(v -> within(r.state.price(p), PRICES, v)));
        }
        List<String> weights = texts(q.path("weights"));
        if (!weights.isEmpty()) {
            c.put("Weights", p -> weights.stream().anyMatch(v -> within(num(p, "weightLbs"), WEIGHTS, v)));
        }
        List<String> discounts = texts(q.path("discountValueRange"));
        if (!discounts.isEmpty()) {
            c.put("DiscountValueRange", p -> discounts.stream().anyMatch(v -> r.state.percentOff(p) >= Integer.parseInt(v)));
        }
        List<String> ratings = texts(q.path("ratings"));
        if (!ratings.isEmpty()) {
            c.put("Rating", p -> ratings.contains(String.valueOf((int) Math.floor(r.state.rating(p)))));
        }
        List<String> topics = texts(q.path("healthTopicIds"));
        if (!topics.isEmpty()) {
            c.put("HealthTopicIds", p -> topics.stream().anyMatch(id -> listed(r, "healthTopics", id, p)));
        }
        List<String> specials = texts(q.path("specials"));
        if (!specials.isEmpty()) {
            c.put("Specials", p -> specials.stream().anyMatch(id -> listed(r, "specialties", id, p)));
        }
        if (!q.path("includeOutOfStock").asBoolean(true)) {
            c.put("HideOutOfStock", r.state::inStock);
        }
        List<String> within = texts(q.path("searchWithinKeyWord"));
        if (!within.isEmpty()) {
            c.put("SearchWithinKeyWord", p -> containsAll(r, p, within.stream().map(w -> w.toLowerCase(Locale.US)).toArray(String[]::new)));
        }
        return c;
    }

    /** Array elements, or a comma-separated text, as a list of texts. */
    private static List<String> texts(JsonNode node) {
        List<String> out = new ArrayList<>();
        if (node.isArray()) {
            node.forEach(n -> out.add(n.asText()));
        } else if (node.isTextual()) {
            for (String s : node.asText().split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static boolean within(double value, double[][] ranges, String option) {
        int i = Integer.parseInt(option) - 1;
        return i >= 0 && i < ranges.length && value >= ranges[i][0] && value < ranges[i][1];
    }

    private static boolean listed(Request r, String table, String id, Map<String, Object> p) {
        return list(r.state.find(table, "id", id), "products").stream().anyMatch(x -> str(p, "id").equals(String.valueOf(x)));
    }

    private static List<Map<String, Object>> apply(List<Map<String, Object>> products, Map<String, Predicate<Map<String, Object>>> criteria,
                                                   String except) {
        return products.stream().filter(p -> criteria.entrySet().stream().allMatch(e -> e.getKey().equals(except) || e.getValue().test(p)))
            .collect(Collectors.toList());
    }

    private static List<Map<String, Object>> bySales(Request r, List<Map<String, Object>> products) {
        List<Map<String, Object>> out = new ArrayList<>(products);
        out.sort(Comparator.comparing(p -> -num(p, "sold")));
        return out;
    }

    private static List<Map<String, Object>> sorted(Request r, List<Map<String, Object>> products, int sort) {
        List<Map<String, Object>> out = new ArrayList<>(products);
        switch (sort) {
            case 1:
                return bySales(r, out);
            case 2:
                out.sort(Comparator.comparing(p -> r.state.price(p)));
                break;
            case 3:
                out.sort(Comparator.comparing(p -> -r.state.price(p)));
                break;
            case 4:
                out.sort(Comparator.comparing(p -> -r.state.rating(p)));
                break;
            case 5:
                out.sort(Comparator.comparing((Map<String, Object> p) -> str(p, "added")).reversed());
                break;
            default:
                break;
        }
        return out;
    }

    /** AggregateProductList: the page's products filtered, sorted and paged, with its filters. */
    static Map<String, Object> productList(Request r, Page page) throws Exception {
        JsonNode q = r.json();
        List<Map<String, Object>> matching = sorted(r, apply(page.products, criteria(r, q), null), q.path("sort").asInt(0));
        List<Object> shown = page(matching, q.path("page").asInt(1), q.path("pageSize").asInt(24)).stream()
            .map(p -> CatalogRoutes.listing(r, p)).collect(Collectors.toList());
        return obj("displayName", page.name, "products", shown, "totalSize", matching.size(),
            "filters", ((Map<?, ?>) filters(r, page)).get("filters"));
    }

    /**
     * PLFilters: each section's options with the number of products each would give (the other
     * sections' choices applied), and the number the current choices give.
     */
    static Object filters(Request r, Page page) throws Exception {
        JsonNode q = r.json();
        Map<String, Predicate<Map<String, Object>>> criteria = criteria(r, q);
        List<Object> sections = new ArrayList<>();
        List<Object> sorts = new ArrayList<>();
        for (int i = 0; i < SORTS.size(); i++) {
            sorts.add(obj("displayName", SORTS.get(i), "value", String.valueOf(i)));
        }
        sections.add(obj("displayName", "Sort by", "key", "Sort", "options", sorts,
            "defaultSelected", obj("displayName", SORTS.get(0), "value", "0")));
        List<Map<String, Object>> options = new ArrayList<>();
        for (Map<String, Object> c : r.state.table("categories")) {
            options.add(option(str(c, "name"), str(c, "id"), apply(page.products, criteria, "CategoryIds"), p -> inCategory(r, p, str(c, "id"))));
        }
        section(sections, "Categories", "CategoryIds", options);
        options = new ArrayList<>();
        for (Map<String, Object> b : r.state.table("brands")) {
            options.add(option(str(b, "name"), str(b, "code"), apply(page.products, criteria, "BrandCodes"), p -> str(p, "brand").equals(str(b, "code"))));
        }
        section(sections, "Brands", "BrandCodes", options);
        options = new ArrayList<>();
        for (int d : DISCOUNTS) {
            options.add(option(d + "% off or more", String.valueOf(d), apply(page.products, criteria, "DiscountValueRange"), p -> r.state.percentOff(p) >= d));
        }
        section(sections, "Discounts", "DiscountValueRange", options);
        options = new ArrayList<>();
        for (Map<String, Object> s : r.state.table("specialties")) {
            options.add(option(str(s, "name"), str(s, "id"), apply(page.products, criteria, "Specials"), p -> listed(r, "specialties", str(s, "id"), p)));
        }
        section(sections, "Specialty", "Specials", options);
        options = new ArrayList<>();
        for (int i = 0; i < PRICES.length; i++) {
            String value = String.valueOf(i + 1);
            String label = PRICES[i][1] == Double.MAX_VALUE ? r.state.money(PRICES[i][0]) + "+" : r.state.money(PRICES[i][0]) + " - " + r.state.money(PRICES[i][1]);
            options.add(option(label, value, apply(page.products, criteria, "PriceRanges"), p -> within(r.state.price(p), PRICES, value)));
        }
        section(sections, "Price", "PriceRanges", options);
        options = new ArrayList<>();
        for (Map<String, Object> t : r.state.table("healthTopics")) {
            options.add(option(str(t, "name"), str(t, "id"), apply(page.products, criteria, "HealthTopicIds"), p -> listed(r, "healthTopics", str(t, "id"), p)));
        }
        section(sections, "Health Topics", "HealthTopicIds", options);
        options = new ArrayList<>();
        for (int i = 0; i < WEIGHTS.length; i++) {
            String value = String.valueOf(i + 1);
            String label = WEIGHTS[i][1] == Double.MAX_VALUE ? (int) WEIGHTS[i][0] + " lb +" : (int) WEIGHTS[i][0] + " - " + (int) WEIGHTS[i][1] + " lb";
            options.add(option(label, value, apply(page.products, criteria, "Weights"), p -> within(num(p, "weightLbs"), WEIGHTS, value)));
        }
        section(sections, "Weight", "Weights", options);
        List<Map<String, Object>> unfiltered = apply(page.products, criteria, "HideOutOfStock");
        sections.add(obj("displayName", "Availability", "key", "HideOutOfStock", "options", List.of(obj("displayName", "Hide out of stock",
            "value", "true", "count", (int) unfiltered.stream().filter(r.state::inStock).count()))));
        return obj("filters", sections, "totalProductCount", apply(page.products, criteria, null).size());
    }

    private static Map<String, Object> option(String name, String value, List<Map<String, Object>> products, Predicate<Map<String, Object>> test) {
        return obj("displayName", name, "value", value, "count", (int) products.stream().filter(test).count());
    }

    /** Adds the section with the options that would give products. */
    private static void section(List<Object> sections, String name, String key, List<Map<String, Object>> options) {
        List<Map<String, Object>> useful = options.stream().filter(o -> integer(o, "count") > 0).collect(Collectors.toList());
        if (!useful.isEmpty()) {
            sections.add(obj("displayName", name, "key", key, "options", useful));
        }
    }

    /** List<AllBestSelling>: for each root category, its products by units sold. */
    private static Object bestSellersByCategory(Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : r.state.table("categories")) {
            if (c.get("parentId") == null) {
                List<Object> products = bySales(r, pageProducts(r, "category", str(c, "urlName")).products).stream()
                    .map(p -> CatalogRoutes.listing(r, p)).collect(Collectors.toList());
                if (!products.isEmpty()) {
                    out.add(obj("category", obj("displayName", str(c, "name"), "urlName", str(c, "urlName"),
                        "url", r.url("web", "c/" + str(c, "urlName"))), "products", products));
                }
            }
        }
        return out;
    }

    // --- product detail ---

    /** ProductDetailBeanV3 of the product, priced and stocked as the state holds it now. */
    static Object productDetail(Request r) {
        Map<String, Object> p = r.state.product(r.var("pid"));
        if (p == null) {
            return ShopServer.error(404, "unknown product " + r.var("pid"));
        }
        Map<String, Object> listing = CatalogRoutes.listing(r, p);
        Map<String, Object> brand = r.state.find("brands", "code", p.get("brand"));
        int stock = integer(p, "stock");
        String weight = String.format(Locale.US, "%.2f lb", num(p, "weightLbs"));
        return obj("id", integer(p, "id"), "displayName", str(p, "name"), "partNumber", str(p, "partNumber"),
            "brandCode", str(p, "brand"), "brandName", str(brand, "name"), "brandUrl", r.url("web", "c/" + str(brand, "urlName")),
            "listPrice", r.state.money(r.state.listPrice(p)), "discountPrice", r.state.money(r.state.price(p)),
            "salesDiscountPercentage", r.state.percentOff(p) > 0 ? (double) r.state.percentOff(p) : null,
            "flashDealInfo", listing.get("flashDealInfo"), "hidePrice", false,
            "averageRating", r.state.rating(p), "totalRatingCount", r.state.ratingCount(p),
            "isProductBanned", r.state.restricted(p, prefCountry(r)),
            "primaryImageIndex", integer(p, "imageIndex"), "imageIndices", List.of(integer(p, "imageIndex")),
            "isAvailableToPurchase", stock > 0, "isDiscontinued", false, "isComingSoon", false, "isShippingSaver", false,
            "stockStatus", stock == 0 ? 3 : stock < 20 ? 1 : 0, "productStatus", 0,
            "description", "<p>" + str(p, "name") + "</p>", "weight", weight, "actualWeight", weight,
            "packageQuantity", str(p, "name").replaceAll("^.*, ", ""),
            "url", CatalogRoutes.productUrl(r, p), "urlName", CatalogRoutes.slug(str(p, "name")));
    }

    /** The country of the app's v3 preference header ("Pref: lac=..&ctc=US&crc=..&som=.."), or null. */
    static String prefCountry(Request r) {
        String pref = r.header("Pref");
        for (String pair : pref == null ? new String[0] : pref.split("&")) {
            if (pair.startsWith("ctc=")) {
                return pair.substring(4);
            }
        }
        return null;
    }

    /** RecommendationRelated: other products of the product's categories, best sellers first. */
    private static Object related(Request r) {
        Map<String, Object> p = r.state.product(r.query("productId"));
        List<Map<String, Object>> others = bySales(r, r.state.table("products")).stream()
            .filter(o -> p != null && o != p && list(o, "categories").stream().anyMatch(list(p, "categories")::contains))
            .collect(Collectors.toList());
        return obj("Products", page(others, r.intQuery("page", 1), 10).stream().map(o -> CatalogRoutes.pascalProduct(r, o))
            .collect(Collectors.toList()), "TotalNumberFound", others.size());
    }

    /** FrequentlyPurchasedTogether: the products ordered with this one, most often first. */
    private static Object boughtTogether(Request r) {
        Map<String, Object> p = r.state.product(r.query("pid"));
        if (p == null) {
            return ShopServer.error(404, "unknown product " + r.query("pid"));
        }
        Map<String, Integer> times = new LinkedHashMap<>();
        for (Map<String, Object> o : r.state.table("orders")) {
            List<Map<String, Object>> items = ShopState.records(o, "items");
            if (items.stream().anyMatch(i -> str(i, "productId").equals(str(p, "id")))) {
                items.forEach(i -> times.merge(str(i, "productId"), 1, Integer::sum));
            }
        }
        times.remove(str(p, "id"));
        List<Object> products = times.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue())
            .map(e -> r.state.product(e.getKey())).filter(o -> o != null).map(o -> CatalogRoutes.pascalProduct(r, o))
            .collect(Collectors.toList());
        return obj("Origin", CatalogRoutes.pascalProduct(r, p), "Products", products, "TotalNumberFound", products.size());
    }

    /** MostRecentPurchaseKt: the signed-in customer's last order of the product (empty when none). */
    /** WishListFoldersForProductModel: the customer's lists, each telling whether it holds the product pid. */
    private static Object foldersForProduct(Request r) {
        Map<String, Object> customer = r.customer();
        if (customer == null) {
            return ShopServer.error(401, "sign in first");
        }
        String pid = r.query("pid");
        List<Object> folders = new ArrayList<>();
        for (Map<String, Object> l : r.state.where("lists", "customerId", customer.get("id"))) {
            folders.add(obj("id", String.valueOf(folderNumber(l)), "name", str(l, "name"), "containsProduct",
                ShopState.records(l, "items").stream().anyMatch(i -> str(i, "productId").equals(pid))));
        }
        return obj("folderList", obj("folders", folders, "productId", Integer.parseInt(pid)));
    }

    /** A list's number in the account API, whose folder ids are numbers ("L2" is 2, as UgcRoutes numbers new lists). */
    private static int folderNumber(Map<String, Object> list) {
        return Integer.parseInt(str(list, "id").replaceAll("\\D", "0"));
    }

    /** AddRemoveProductsToWishList: puts the products on the customer's list folderId (add) or takes them off. */
    @SuppressWarnings("unchecked")
    private static Object listProducts(Request r, boolean add) throws java.io.IOException {
        Map<String, Object> customer = r.customer();
        if (customer == null) {
            return ShopServer.error(401, "sign in first");
        }
        JsonNode body = r.json();
        Map<String, Object> l = r.state.where("lists", "customerId", customer.get("id")).stream()
            .filter(x -> folderNumber(x) == body.path("folderId").asInt()).findFirst().orElse(null);
        if (l == null) {
            return ShopServer.error(404, "no list " + body.path("folderId").asText());
        }
        List<Object> items = (List<Object>) l.computeIfAbsent("items", k -> new ArrayList<>());
        for (JsonNode id : body.path("productIds")) {
            int pid = id.asInt();
            if (r.state.product(pid) == null) {
                return ShopServer.error(404, "no product " + pid);
            }
            boolean held = ShopState.records(l, "items").stream().anyMatch(i -> integer(i, "productId") == pid);
            if (add && !held) {
                items.add(new LinkedHashMap<>(obj("productId", pid, "added", ShopState.isoTime(System.currentTimeMillis(), "UTC"), "notify", false)));
            } else if (!add) {
                ShopState.records(l, "items").removeIf(i -> integer(i, "productId") == pid);
            }
        }
        return obj();
    }

    /** The dialog's new list (srcFolderName, shareType, pidList): a list of the customer holding those products. */
    private static Object createList(Request r) throws java.io.IOException {
        Map<String, Object> customer = r.customer();
        if (customer == null) {
            return ShopServer.error(401, "sign in first");
        }
        JsonNode body = r.json();
        List<Object> items = new ArrayList<>();
        for (JsonNode id : body.path("pidList")) {
            items.add(new LinkedHashMap<>(obj("productId", id.asInt(), "added", ShopState.isoTime(System.currentTimeMillis(), "UTC"), "notify", false)));
        }
        int next = r.state.table("lists").stream().mapToInt(ProductRoutes::folderNumber).max().orElse(0) + 1;
        r.state.table("lists").add(new LinkedHashMap<>(obj("id", "L" + next, "customerId", customer.get("id"),
            "name", body.path("srcFolderName").asText(), "isDefault", r.state.where("lists", "customerId", customer.get("id")).isEmpty(),
            "shareType", body.path("shareType").asInt(0), "created", ShopState.isoTime(System.currentTimeMillis(), "UTC"), "items", items)));
        return obj();
    }

    private static Object mostRecentPurchase(Request r) {
        Map<String, Object> customer = r.customer();
        String pid = r.query("pid");
        Map<String, Object> last = null;
        for (Map<String, Object> o : customer == null ? List.<Map<String, Object>>of() : r.state.where("orders", "customerId", customer.get("id"))) {
            if (ShopState.records(o, "items").stream().anyMatch(i -> str(i, "productId").equals(pid))
                && (last == null || str(o, "date").compareTo(str(last, "date")) > 0)) {
                last = o;
            }
        }
        if (last == null) {
            return obj();
        }
        boolean reviewed = r.state.reviews(pid).stream().anyMatch(v -> str(v, "customerId").equals(str(customer, "id")));
        return obj("orderNumber", str(last, "orderNumber"), "pid", pid, "purchaseDate", str(last, "date"),
            "purchaseDateFormatted", str(last, "date").substring(0, 10), "hasReview", reviewed);
    }
}
