/*
 * Shop stand-in endpoints (see ShopServer) for the program's start and the home feed: the region
 * and domain calls of SplashActivity and every call of NewHomeFragment's sections (HomeService).
 * Stands in for the shop's catalog v3 API (CatalogV3Api), config API (ConfigApiInterface), UGC
 * favourites (SecureUgcApi), customer locales (CustomerApi) and the notify-me list (MyAccountV2Api).
 * Also the catalog part's screens: Explore, health topics (BFF), brands A-Z, the blog and product
 * comparison / products by id (catalog v2, CatalogApiInterfaceV2).
 * The toolbar search: suggestions (SecureSuggestionApiInterface) and trending keywords (catalog v3).
 * Each answer is computed from ShopState in the JSON shape of the app's model named at its method.
 */
package com.melvovan.stub;

import static com.melvovan.stub.ShopServer.error;
import static com.melvovan.stub.ShopServer.obj;
import static com.melvovan.stub.ShopState.bool;
import static com.melvovan.stub.ShopState.integer;
import static com.melvovan.stub.ShopState.list;
import static com.melvovan.stub.ShopState.map;
import static com.melvovan.stub.ShopState.num;
import static com.melvovan.stub.ShopState.page;
import static com.melvovan.stub.ShopState.records;
import static com.melvovan.stub.ShopState.str;

import com.melvovan.stub.ShopServer.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class CatalogRoutes {

    /** Constants.PageType names, indexed by the ordinal the app's PageInfo.pageType carries. */
    private static final List<String> PAGE_TYPES = List.of("HOME", "CATEGORY", "PRODUCT", "SPECIALS", "BEST_SELLERS",
        "NEW_PRODUCTS", "TRIALS", "CLEARANCE", "INFO");

    /** The shop's website, whose page urls the app reads by their path. */
    private static final String SITE = "https://www.shop.example/";

    private CatalogRoutes() {
    }

    static void register(ShopServer s) {
        // start: Splash
        s.route("GET", "/catalog/ccl", CatalogRoutes::ccl);
        s.route("GET", "/domains/{region}", CatalogRoutes::domains);
        s.route("GET", "/config/domains/{region}", CatalogRoutes::domains);
        // home feed: HomeService, one call per section
        s.route("GET", "/catalog/content/stickybanners", r -> banners(r, "sticky"));
        s.route("GET", "/catalog/content/homepagebanners", r -> banners(r, "carousel"));
        s.route("GET", "/catalog/recommendations/trending", CatalogRoutes::trending);
        s.route("GET", "/catalog/recommendations/v2/trending", CatalogRoutes::trendingV2);
        s.route("GET", "/catalog/recommendations/newproducts", CatalogRoutes::newProducts);
        s.route("GET", "/catalog/recommendations/bestselling", CatalogRoutes::bestSelling);
        s.route("GET", "/catalog/recommendations/personalized", CatalogRoutes::personalized);
        s.route("GET", "/catalog/recommendations/buyitagain", CatalogRoutes::buyItAgain);
        s.route("GET", "/catalog/productsets/flashdealproducts", CatalogRoutes::flashDeals);
        s.route("GET", "/catalog/deal/superdeals", CatalogRoutes::superDeals);
        s.route("GET", "/catalog/products/fetchproductlists", CatalogRoutes::productLists);
        s.route("GET", "/catalog/blog/latestarticles", CatalogRoutes::latestArticles);
        s.route("GET", "/ugc/favorite/recent-items", CatalogRoutes::recentListItems);
        s.route("GET", "/checkout/api/customers/CustomerLocales/CustomerLocalesAndCountryCode", CatalogRoutes::customerLocales);
        s.route("POST", "/myaccount/v1/myacc/pnl", CatalogRoutes::notifyMe);
        // catalog screens: Explore, health topics, brands A-Z, blog, comparison, product lists by id
        s.route("GET", "/catalog/catalog/explore", CatalogRoutes::explore);
        s.route("GET", "/bff/app/v1/landing/healthtopic", CatalogRoutes::healthTopics);
        s.route("GET", "/catalog/catalog/allbrands", CatalogRoutes::allBrands);
        s.route("GET", "/catapi/v2/blog/gba", CatalogRoutes::blogArticles);
        s.route("GET", "/catapi/v2/blog/gbai", CatalogRoutes::blogArticle);
        s.route("GET", "/catapi/v2/blog/gbc", CatalogRoutes::blogCategories);
        // search: the toolbar search's suggestions and trending keywords
        s.route("GET", "/suggest/sugm", CatalogRoutes::suggestions);
        s.route("GET", "/catalog/catalog/trendingkeywords", CatalogRoutes::trendingKeywords);
        s.route("GET", "/catapi/v2/pr/gpc", r -> obj("productInfo", legacyProducts(r, CatalogRoutes::detailProduct)));
        s.route("GET", "/catapi/v2/pr/gpi", r -> {
            List<Object> products = legacyProducts(r, CatalogRoutes::legacyProduct);
            return obj("prodList", products, "prodQty", products.size(), "currencySymbol", r.state.currencySymbol());
        });
    }

    // --- start ---

    /** RegionalResponse: the region's countries, currencies and languages. */
    static Object ccl(Request r) {
        List<Object> countries = new ArrayList<>();
        for (Map<String, Object> c : sorted(r.state.table("countries"), Comparator.comparing(c -> str(c, "name")))) {
            countries.add(obj("cclCode", str(c, "code"), "displayName", str(c, "name"), "isMetric", bool(c, "metric"),
                "defaults", obj("languageCode", c.get("language"), "currencyCode", c.get("currency"))));
        }
        List<Object> currencies = new ArrayList<>();
        for (Map<String, Object> c : r.state.table("currencies")) {
            currencies.add(obj("cclCode", str(c, "code"), "displayName", str(c, "name") + " (" + str(c, "code") + ")"));
        }
        List<Object> languages = new ArrayList<>();
        for (Map<String, Object> l : r.state.table("languages")) {
            languages.add(obj("cclCode", str(l, "code"), "displayName", str(l, "name")));
        }
        return obj("countryList", countries, "currencyList", currencies, "languageList", languages);
    }

    /** RegionalDomains: this server's own addresses, for a country the shop serves. */
    static Object domains(Request r) {
        if (r.state.find("countries", "code", r.var("region").toUpperCase(Locale.US)) == null) {
            return error(404, "unknown region " + r.var("region"));
        }
        return r.server.regionalDomains();
    }

    // --- home feed ---

    /** List<StickyBanner> (sticky) or List<HomeBannerV3> (carousel) of the banners still running. */
    static Object banners(Request r, String placement) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> b : r.state.where("banners", "placement", placement)) {
            Long end = r.state.endsAt(b);
            if (end != null && end <= System.currentTimeMillis()) {
                continue;
            }
            Map<String, Object> pageInfo = obj("pageType", PAGE_TYPES.indexOf(str(b, "pageType")), "pageName", str(b, "title"),
                "data", str(b, "data"), "promoCode", b.get("promoCode"));
            String url = bannerUrl(r, b);
            if (placement.equals("sticky")) {
                out.add(obj("displayName", str(b, "title"), "secondaryDisplayName", str(b, "subtitle"),
                    "backgroundColor", b.get("backgroundColor"), "primaryFontColor", b.get("fontColor"),
                    "secondaryFontColor", b.get("fontColor"), "isFlashDeal", bool(b, "flashDeal"),
                    "timeLeft", end == null ? null : end / 1000, "pageInfo", pageInfo, "url", url, "urlName", str(b, "data")));
            } else {
                out.add(obj("imageUrl", r.url("static", "banners/" + str(b, "id") + ".png"), "pageInfo", pageInfo,
                    "time", b.getOrDefault("seconds", 5), "url", url));
            }
        }
        return out;
    }

    /** List<RecommendationModel> of the most viewed products. */
    static Object trending(Request r) {
        return shaped(page(byViews(r, null), 1, r.intQuery("pageSize", 10)), p -> recommendation(r, p));
    }

    /** TrendingV2Model: most viewed products, worldwide and for the country asked for. */
    static Object trendingV2(Request r) {
        int size = r.intQuery("pageSize", 10);
        String country = r.query("countryCode");
        List<Map<String, Object>> global = byViews(r, null);
        List<Map<String, Object>> local = country == null ? null : byViews(r, country);
        Function<Map<String, Object>, Object> shape = p -> recommendation(r, p);
        return obj("globalProducts", shaped(page(global, 1, size), shape), "globalTotal", global.size(),
            "countryProducts", local == null ? null : shaped(page(local, 1, size), shape),
            "countryTotal", local == null ? null : local.size());
    }

    /** List<RecommendationModel> of the newest products. */
    static Object newProducts(Request r) {
        List<Map<String, Object>> all = sorted(r.state.table("products"),
            Comparator.comparing((Map<String, Object> p) -> str(p, "added")).reversed());
        return shaped(page(all, 1, r.intQuery("pageSize", 10)), p -> recommendation(r, p));
    }

    /**
     * Best sellers. With pageSize (CatalogV3Api.getBestSelling): List<BestSellingModel> of the root
     * categories in rootCategoryIds, paged. Else (getRecommendationsBestSellings, the home feed):
     * BestSellingV3Model with the root categories as tabs and the top ten of currentCategoryId (the
     * first tab when absent), worldwide and for countryCode.
     */
    static Object bestSelling(Request r) {
        if (r.query("pageSize") != null) {
            List<String> roots = r.queries("rootCategoryIds");
            List<Map<String, Object>> all = bySales(r, null, p -> roots.isEmpty() || roots.stream().anyMatch(id -> inCategory(r, p, id)));
            return shaped(page(all, r.intQuery("page", 1), r.intQuery("pageSize", 10)), p -> bestSellingModel(r, p));
        }
        List<Map<String, Object>> tabs = new ArrayList<>();
        for (Map<String, Object> c : r.state.table("categories")) {
            if (c.get("parentId") == null && r.state.table("products").stream().anyMatch(p -> inCategory(r, p, str(c, "id")))) {
                tabs.add(c);
            }
        }
        if (tabs.isEmpty()) {
            return obj("categories", List.of());
        }
        String current = r.query("currentCategoryId");
        Map<String, Object> tab = tabs.stream().filter(c -> str(c, "id").equals(current)).findFirst().orElse(tabs.get(0));
        String country = r.query("countryCode");
        List<Map<String, Object>> global = bySales(r, null, p -> inCategory(r, p, str(tab, "id")));
        List<Map<String, Object>> local = bySales(r, country, p -> inCategory(r, p, str(tab, "id")));
        return obj("categories", tabs.stream().map(c -> obj("id", c.get("id"), "name", str(c, "name"))).collect(Collectors.toList()),
            "currentCategoryId", tab.get("id"),
            "products", obj("global", shaped(page(global, 1, 10), p -> bestSellingDetail(r, p)),
                "globalTotal", global.size(),
                "country", country == null ? null : shaped(page(local, 1, 10), p -> bestSellingDetail(r, p)),
                "countryTotal", country == null ? null : local.size()));
    }

    /**
     * Recommendations (also RecommendationRelated): for a customer, products not yet bought from the
     * categories of their orders and lists first; for anyone else the best sellers. Paged.
     */
    static Object personalized(Request r) {
        Map<String, Object> customer = r.customer();
        Set<Object> bought = new LinkedHashSet<>();
        Set<String> liked = new LinkedHashSet<>();
        if (customer != null) {
            for (Map<String, Object> o : r.state.where("orders", "customerId", customer.get("id"))) {
                for (Map<String, Object> item : records(o, "items")) {
                    bought.add(str(item, "productId"));
                }
            }
            Set<Object> seen = new LinkedHashSet<>(bought);
            for (Map<String, Object> l : r.state.where("lists", "customerId", customer.get("id"))) {
                records(l, "items").forEach(i -> seen.add(str(i, "productId")));
            }
            for (Object id : seen) {
                list(r.state.product(id), "categories").forEach(c -> liked.add(String.valueOf(c)));
            }
        }
        List<Map<String, Object>> all = bySales(r, null, p -> !bought.contains(str(p, "id")));
        all.sort(Comparator.comparing(p -> list(p, "categories").stream().noneMatch(c -> liked.contains(String.valueOf(c)))));
        int size = r.intQuery("pageSize", 10);
        return obj("Products", shaped(page(all, r.intQuery("page", 1), size), p -> pascalProduct(r, p)),
            "TotalNumberFound", all.size(), "HistoryUsed", customer != null, "PrevUsed", false,
            "ResponseType", customer != null ? "personalized" : "bestselling", "ServerName", "shop-stand-in");
    }

    /** List<BuyItAgainModel>: the customer's ordered products, last ordered first, paged; optionally only productIds. */
    static Object buyItAgain(Request r) {
        Map<String, Object> customer = r.customer();
        if (customer == null) {
            return List.of();
        }
        List<String> only = r.queries("productIds");
        List<Map<String, Object>> orders = sorted(r.state.where("orders", "customerId", customer.get("id")),
            Comparator.comparing((Map<String, Object> o) -> str(o, "date")).reversed());
        Set<String> ids = new LinkedHashSet<>();
        for (Map<String, Object> o : orders) {
            records(o, "items").forEach(i -> ids.add(str(i, "productId")));
        }
        ids.removeIf(id -> r.state.product(id) == null || !only.isEmpty() && !only.contains(id));
        List<Object> out = new ArrayList<>();
        for (String id : page(new ArrayList<>(ids), r.intQuery("page", 1), r.intQuery("pageSize", 10))) {
            Map<String, Object> p = r.state.product(id);
            out.add(obj("product", obj("id", id, "name", str(p, "name"), "brandCode", str(p, "brand"),
                "partNumber", str(p, "partNumber"), "primaryImageIndex", str(p, "imageIndex"),
                "listPrice", r.state.money(r.state.listPrice(p)), "discountedPrice", r.state.money(r.state.price(p)),
                "hidePrice", false, "rating", String.valueOf(r.state.rating(p)), "ratingCount", String.valueOf(r.state.ratingCount(p)),
                "ratingUrl", reviewUrl(r, p), "reviewUrl", reviewUrl(r, p), "url", productUrl(r, p))));
        }
        return out;
    }

    /** List<FlashDealModel> of the flash deals still running, the soonest to end first. */
    static Object flashDeals(Request r) {
        List<Map<String, Object>> running = new ArrayList<>();
        for (Map<String, Object> p : r.state.table("products")) {
            if (r.state.activeFlashDeal(p) != null) {
                running.add(p);
            }
        }
        running.sort(Comparator.comparing(p -> r.state.endsAt(map(p, "flashDeal"))));
        return running.stream().map(p -> listing(r, p)).collect(Collectors.toList());
    }

    /** SuperDealResponse: products with a super deal, the largest discount first. */
    static Object superDeals(Request r) {
        List<Map<String, Object>> deals = new ArrayList<>();
        for (Map<String, Object> p : r.state.table("products")) {
            if (map(p, "superDeal") != null) {
                deals.add(p);
            }
        }
        deals.sort(Comparator.comparing(p -> -num(map(p, "superDeal"), "percentOff")));
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> p : page(deals, 1, r.intQuery("pageSize", 10))) {
            Map<String, Object> deal = map(p, "superDeal");
            Map<String, Object> shape = listing(r, p);
            shape.put("salesDiscountPercentage", num(deal, "percentOff"));
            shape.put("discountType", 1);
            shape.put("specialDealInfo", obj("percentageClaimed", num(deal, "claimed"),
                "isCompletelyClaimed", num(deal, "claimed") >= 100));
            products.add(shape);
        }
        return obj("products", products, "totalSize", deals.size());
    }

    /** Products (com.mobile.app.model): the products of productIds, in the order asked; unknown ids left out. */
    static Object productLists(Request r) {
        List<Object> products = new ArrayList<>();
        for (String id : r.queries("productIds")) {
            Map<String, Object> p = r.state.product(id);
            if (p != null) {
                products.add(listing(r, p));
            }
        }
        return obj("products", products);
    }

    /** List<BlogSummaryModel>, newest first. */
    static Object latestArticles(Request r) {
        return sorted(r.state.table("articles"), Comparator.comparing((Map<String, Object> a) -> str(a, "date")).reversed()).stream()
            .map(a -> obj("articleId", integer(a, "id"), "title", str(a, "title"), "summary", str(a, "summary"),
                "imageUrl", r.url("static", "blog/" + str(a, "id") + ".png"),
                "url", r.url("web", "blog/" + slug(str(a, "title")) + "/" + str(a, "id")),
                "categoryId", integer(a, "categoryId"), "categoryDisplayName", str(a, "categoryName")))
            .collect(Collectors.toList());
    }

    /** UgcFavoriteItems: the items of the customer's lists, last added first, at most limit. */
    static Object recentListItems(Request r) {
        Map<String, Object> customer = r.customer();
        if (customer == null) {
            return error(401, "sign in first");
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> l : r.state.where("lists", "customerId", customer.get("id"))) {
            items.addAll(records(l, "items"));
        }
        items.sort(Comparator.comparing((Map<String, Object> i) -> str(i, "added")).reversed());
        int limit = r.intQuery("limit", 10);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> i : page(items, 1, limit)) {
            Map<String, Object> p = r.state.product(i.get("productId"));
            if (p != null) {
                out.add(obj("productId", integer(p, "id"), "postedDate", str(i, "added"),
                    "postedDateLocalized", str(i, "added").replaceFirst("T.*", ""), "lastModifiedDate", str(i, "added"),
                    "outOfStockNotification", bool(i, "notify"), "storeId", 0,
                    "productInfo", productInfo(r, p)));
            }
        }
        return obj("items", out, "totalCount", items.size(),
            "nextPageToken", items.size() > limit && limit > 0 ? String.valueOf(limit) : null);
    }

    /** CustomerLocalesAndCountryCodeModel: the customer's stored locale and the country the request comes from. */
    static Object customerLocales(Request r) {
        Map<String, Object> c = r.customer();
        if (c == null) {
            return error(401, "sign in first");
        }
        return obj("countryCodeFromRequest", str(r.state.object("region"), "requestCountry"),
            "customerLocales", obj("customerID", str(c, "id"), "countryCode", c.get("countryCode"), "languageCode", c.get("languageCode"),
                "ipCountryCode", c.get("ipCountryCode"), "confirmed", true, "confirmedDate", c.get("created"),
                "dateCreated", c.get("created"), "dateLastChanged", c.get("created")));
    }

    /** PostToNotificationListResponse: puts part number pn on the customer's back-in-stock list. */
    @SuppressWarnings("unchecked")
    static Object notifyMe(Request r) {
        Map<String, Object> c = r.customer();
        if (c == null) {
            return error(401, "sign in first");
        }
        Map<String, Object> p = r.state.productByPartNumber(String.valueOf(r.query("pn")));
        if (p == null) {
            return error(404, "unknown part number " + r.query("pn"));
        }
        List<Object> list = (List<Object>) c.computeIfAbsent("notificationList", k -> new ArrayList<>());
        if (!list.contains(str(p, "partNumber"))) {
            list.add(str(p, "partNumber"));
        }
        return obj("isInNl", true);
    }

    // --- catalog screens ---

    /**
     * ExploreDataBean: the root categories, the deal pages that have products, the specialties. Each url is its
     * page on the shop's website, which the app opens by its path: "/c/" a category (as the site has brands),
     * "/specials" and "/new-products" a deal (BaseProductListActivityR.startPageViaDeepLink), "/hs/" a specialty
     * (BaseProductListActivityRHelper.specialtyUrl, by which the app tells it from a category).
     */
    static Object explore(Request r) {
        List<Object> categories = new ArrayList<>();
        for (Map<String, Object> c : r.state.table("categories")) {
            if (c.get("parentId") == null) {
                List<Object> subs = r.state.where("categories", "parentId", c.get("id")).stream()
                    .map(sub -> obj("id", integer(sub, "id"), "displayName", str(sub, "name"), "urlName", str(sub, "urlName"),
                        "url", SITE + "c/" + str(sub, "urlName"), "pathName", "c"))
                    .collect(Collectors.toList());
                categories.add(obj("id", integer(c, "id"), "displayName", str(c, "name"), "urlName", str(c, "urlName"),
                    "url", SITE + "c/" + str(c, "urlName"), "pathName", "c",
                    "image", r.url("static", "categories/" + str(c, "urlName") + ".png"), "list", subs));
            }
        }
        List<Object> deals = new ArrayList<>();
        List<Map<String, Object>> products = r.state.table("products");
        if (products.stream().anyMatch(p -> r.state.percentOff(p) > 0)) {
            deals.add(obj("displayName", "Specials", "urlName", "specials", "url", SITE + "specials"));
        }
        if (!products.isEmpty()) {
            deals.add(obj("displayName", "New Products", "urlName", "new-products", "url", SITE + "new-products"));
        }
        List<Object> specialties = r.state.table("specialties").stream()
            .map(sp -> obj("id", integer(sp, "id"), "displayName", str(sp, "name"), "urlName", str(sp, "urlName"),
                "color", sp.get("color"), "image", r.url("static", "specialties/" + str(sp, "urlName") + ".png"),
                "url", SITE + "hs/" + str(sp, "urlName")))
            .collect(Collectors.toList());
        return obj("categories", obj("title", "Categories", "list", categories),
            "deals", obj("title", "Deals", "list", deals),
            "specialties", obj("title", "Specialty", "list", specialties));
    }

    /** HealthTopicsLandingResponse (BFF envelope): every health topic, and as stores those that have products. */
    static Object healthTopics(Request r) {
        List<Object> all = new ArrayList<>();
        List<Object> stores = new ArrayList<>();
        for (Map<String, Object> t : r.state.table("healthTopics")) {
            String url = r.url("web", "c/" + str(t, "urlName"));
            all.add(obj("displayName", str(t, "name"), "urlName", str(t, "urlName"), "url", url));
            Map<String, Object> top = r.state.product(list(t, "products").stream().findFirst().orElse(null));
            if (top != null) {
                stores.add(obj("id", integer(t, "id"), "htId", integer(t, "id"), "displayName", str(t, "name"),
                    "urlName", str(t, "urlName"), "url", url, "imageUrl", imageUrl(r, top), "partNumber", str(top, "partNumber"),
                    "brand", str(top, "brand"), "primaryImageIndex", str(top, "imageIndex")));
            }
        }
        return obj("errorCode", 0, "errorMessage", "", "success", true,
            "responseBody", obj("displayName", "Health Topics", "allStores", all, "stores", stores));
    }

    /** CatalogBrandResponse: the brands under their first letter ("0-9" for a digit), by name. */
    static Object allBrands(Request r) {
        Map<String, Object> dictionary = new java.util.LinkedHashMap<>();
        dictionary.put("0-9", new ArrayList<>());
        for (char c = 'A'; c <= 'Z'; c++) {
            dictionary.put(String.valueOf(c), new ArrayList<>());
        }
        List<Map<String, Object>> brands = sorted(r.state.table("brands"), Comparator.comparing(b -> str(b, "name")));
        for (Map<String, Object> b : brands) {
            char first = Character.toUpperCase(str(b, "name").charAt(0));
            String key = Character.isDigit(first) ? "0-9" : String.valueOf(first);
            if (dictionary.containsKey(key)) {
                @SuppressWarnings("unchecked")
                List<Object> bucket = (List<Object>) dictionary.get(key);
                // the site's own path shape (/c/<urlName>): BrandsFragment opens it by its last two segments
                bucket.add(obj("displayName", str(b, "name"), "urlName", str(b, "urlName"),
                    "url", r.server.baseUrl() + "/c/" + str(b, "urlName"), "isTrending", false));
            }
        }
        return obj("brandsDictionary", dictionary, "totalCount", brands.size());
    }

    /** BlogsModel: articles newest first, of categoryID and matching keyword when given, paged. */
    static Object blogArticles(Request r) {
        String keyword = r.query("keyword") == null ? "" : r.query("keyword").toLowerCase(Locale.US);
        String category = r.query("categoryID");
        List<Map<String, Object>> articles = sorted(r.state.table("articles"),
            Comparator.comparing((Map<String, Object> a) -> str(a, "date")).reversed()).stream()
            .filter(a -> category == null || category.equals(str(a, "categoryId")))
            .filter(a -> (str(a, "title") + " " + str(a, "summary")).toLowerCase(Locale.US).contains(keyword))
            .collect(Collectors.toList());
        return obj("BlogArticles", shaped(page(articles, r.intQuery("page", 1), r.intQuery("pageSize", 10)), a -> blogArticle(r, a)));
    }

    /** SingleBlogArticleModel: one article with its body. */
    static Object blogArticle(Request r) {
        Map<String, Object> a = r.state.find("articles", "id", r.query("articleID"));
        if (a == null) {
            return error(404, "unknown article " + r.query("articleID"));
        }
        Map<String, Object> article = blogArticle(r, a);
        article.put("body", "<h1>" + str(a, "title") + "</h1><p>" + str(a, "summary") + "</p>");
        article.put("sourceFooter", "<p>" + str(a, "categoryName") + "</p>");
        return obj("BlogArticle", article);
    }

    /** BlogCategories: the categories the articles are filed under, in order of first use. */
    static Object blogCategories(Request r) {
        Map<String, Object> byId = new java.util.LinkedHashMap<>();
        for (Map<String, Object> a : r.state.table("articles")) {
            byId.putIfAbsent(str(a, "categoryId"), obj("id", integer(a, "categoryId"), "name", str(a, "categoryName")));
        }
        return obj("BlogCategories", new ArrayList<>(byId.values()));
    }

    private static Map<String, Object> blogArticle(Request r, Map<String, Object> a) {
        return obj("articleID", integer(a, "id"), "title", str(a, "title"), "preview", str(a, "summary"),
            "date", str(a, "date") + "T00:00:00.000", "image", r.url("static", "blog/" + str(a, "id") + ".png"),
            "articleURL", r.url("web", "blog/" + slug(str(a, "title")) + "/" + str(a, "id")),
            "shareCount", a.getOrDefault("shares", 0));
    }

    /**
     * SuggestionResponse for the typed keyword kw: the short names of the products it matches as
     * keywords (the first also within each of their categories), the brands and health topics it
     * matches, the matching products (most viewed first, at most five) and the search page's address.
     */
    static Object suggestions(Request r) {
        String kw = r.query("kw") == null ? "" : r.query("kw").trim().toLowerCase(Locale.US);
        if (kw.isEmpty()) {
            return obj("suggestions", List.of(), "products", List.of(), "uri", null);
        }
        List<Map<String, Object>> products = byViews(r, null).stream()
            .filter(p -> str(p, "name").toLowerCase(Locale.US).contains(kw)).collect(Collectors.toList());
        Set<String> keywords = new LinkedHashSet<>();
        products.forEach(p -> keywords.add(shortName(p)));
        List<Object> suggestions = new ArrayList<>();
        keywords.forEach(k -> suggestions.add(obj("text", k, "type", "Keyword")));
        Set<Object> categories = new LinkedHashSet<>();
        products.forEach(p -> categories.addAll(list(p, "categories")));
        for (Object id : categories) {
            Map<String, Object> c = r.state.find("categories", "id", id);
            if (c != null) {
                suggestions.add(obj("text", keywords.iterator().next(), "type", "InCategory",
                    "category", obj("id", integer(c, "id"), "name", str(c, "name"))));
            }
        }
        for (Map<String, Object> b : r.state.table("brands")) {
            if (str(b, "name").toLowerCase(Locale.US).contains(kw)) {
                suggestions.add(obj("text", str(b, "name"), "type", "Brand", "url", str(b, "urlName")));
            }
        }
        for (Map<String, Object> t : r.state.table("healthTopics")) {
            if (str(t, "name").toLowerCase(Locale.US).contains(kw)) {
                suggestions.add(obj("text", str(t, "name"), "type", "HealthTopic", "url", str(t, "urlName")));
            }
        }
        return obj("suggestions", suggestions,
            "products", shaped(page(products, 1, 5), p -> obj("displayName", str(p, "name"), "price", r.state.money(r.state.price(p)),
                "ratingCount", r.state.ratingCount(p), "averageRating", r.state.rating(p),
                "image", str(p, "partNumber").toLowerCase(Locale.US) + "-" + str(p, "imageIndex"), "url", productUrl(r, p))),
            "uri", r.url("web", "search?kw=" + java.net.URLEncoder.encode(kw, java.nio.charset.StandardCharsets.UTF_8)));
    }

    /** List<String>: the short names of the most viewed products, at most pageSize. */
    static Object trendingKeywords(Request r) {
        return byViews(r, null).stream().map(CatalogRoutes::shortName).distinct().limit(r.intQuery("pageSize", 10))
            .collect(Collectors.toList());
    }

    /** A product's name without its brand and pack size: "Blue Harbor, Omega-3 Fish Oil, 1,000 mg" gives "Omega-3 Fish Oil". */
    private static String shortName(Map<String, Object> p) {
        String[] parts = str(p, "name").split(", ");
        return parts.length > 1 ? parts[1] : parts[0];
    }

    /** The products of the pids in pidList (comma-separated), in that order; unknown ids left out. */
    private static List<Object> legacyProducts(Request r, java.util.function.BiFunction<Request, Map<String, Object>, Object> shape) {
        List<Object> out = new ArrayList<>();
        for (String id : r.queries("pidList")) {
            Map<String, Object> p = r.state.product(id);
            if (p != null) {
                out.add(shape.apply(r, p));
            }
        }
        return out;
    }

    /** ProductJsonModel (catalog v2 lists). */
    static Map<String, Object> legacyProduct(Request r, Map<String, Object> p) {
        int off = r.state.percentOff(p);
        return obj("pid", str(p, "id"), "pn", str(p, "partNumber"), "prodName", str(p, "name"),
            "listPrice", r.state.money(r.state.listPrice(p)), "discountedPrice", r.state.money(r.state.price(p)),
            "discountPercentage", off > 0 ? String.valueOf(off) : null, "isdiscounted", off > 0,
            "avgRating", String.valueOf(r.state.rating(p)), "rndRating", String.valueOf(Math.round(r.state.rating(p))),
            "ratingCount", String.valueOf(r.state.ratingCount(p)), "hasReview", r.state.ratingCount(p) > 0,
            "frontImg", imageUrl(r, p), "isAvailable", r.state.inStock(p), "isOutOfStock", !r.state.inStock(p),
            "canAddToCart", r.state.inStock(p), "isDiscontinued", false, "shipWeightLbs", String.valueOf(num(p, "weightLbs")));
    }

    /** ProductDetailJsonModel (catalog v2 product detail, as the comparison reads it). */
    static Map<String, Object> detailProduct(Request r, Map<String, Object> p) {
        Map<String, Object> m = legacyProduct(r, p);
        Map<String, Object> brand = r.state.find("brands", "code", p.get("brand"));
        m.put("urlName", slug(str(p, "name")));
        m.put("weightLbs", String.valueOf(num(p, "weightLbs")));
        m.put("mainFrontImg", imageUrl(r, p));
        m.put("productBrandInfo", obj("brandCode", str(p, "brand"), "brandName", str(brand, "name"),
            "brandUrl", r.url("web", "c/" + str(brand, "urlName"))));
        return m;
    }

    // --- selections ---

    private static List<Object> shaped(List<Map<String, Object>> rows, Function<Map<String, Object>, Object> shape) {
        return rows.stream().map(shape).collect(Collectors.toList());
    }

    private static <T> List<T> sorted(List<T> rows, Comparator<T> order) {
        List<T> copy = new ArrayList<>(rows);
        copy.sort(order);
        return copy;
    }

    /** Products by views, most first; only those sold to the country when one is given. */
    private static List<Map<String, Object>> byViews(Request r, String country) {
        return sorted(r.state.table("products").stream().filter(p -> !r.state.restricted(p, country)).collect(Collectors.toList()),
            Comparator.comparing(p -> -num(p, "views")));
    }

    /** Products passing the filter by units sold plus units in the state's orders, most first. */
    private static List<Map<String, Object>> bySales(Request r, String country, Predicate<Map<String, Object>> filter) {
        List<Map<String, Object>> rows = r.state.table("products").stream()
            .filter(p -> !r.state.restricted(p, country) && filter.test(p)).collect(Collectors.toList());
        return sorted(rows, Comparator.comparing(p -> -unitsSold(r, p)));
    }

    private static double unitsSold(Request r, Map<String, Object> p) {
        double units = num(p, "sold");
        for (Map<String, Object> o : r.state.table("orders")) {
            for (Map<String, Object> i : records(o, "items")) {
                units += str(i, "productId").equals(str(p, "id")) ? num(i, "qty") : 0;
            }
        }
        return units;
    }

    /** True when the product is in the category or one of its subcategories. */
    private static boolean inCategory(Request r, Map<String, Object> p, String categoryId) {
        for (Object id : list(p, "categories")) {
            Map<String, Object> c = r.state.find("categories", "id", id);
            for (; c != null; c = r.state.find("categories", "id", c.get("parentId"))) {
                if (str(c, "id").equals(categoryId)) {
                    return true;
                }
            }
        }
        return false;
    }

    // --- product shapes ---

    static String slug(String text) {
        return text.toLowerCase(Locale.US).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    static String productUrl(Request r, Map<String, Object> p) {
        return r.url("web", "pr/" + slug(str(p, "name")) + "/" + str(p, "id"));
    }

    static String reviewUrl(Request r, Map<String, Object> p) {
        return r.url("web", "r/" + slug(str(p, "name")) + "/" + str(p, "id"));
    }

    static String imageUrl(Request r, Map<String, Object> p) {
        return r.url("static", "images/" + str(p, "partNumber").toLowerCase(Locale.US) + "/" + str(p, "imageIndex") + ".png");
    }

    private static String bannerUrl(Request r, Map<String, Object> b) {
        switch (str(b, "pageType")) {
            case "CATEGORY":
                return r.url("web", "c/" + str(b, "data"));
            case "PRODUCT":
                Map<String, Object> p = r.state.product(b.get("data"));
                return p == null ? r.url("web", "") : productUrl(r, p);
            default:
                return r.url("web", str(b, "pageType").toLowerCase(Locale.US).replace('_', '-'));
        }
    }

    /** RecommendationModel. */
    static Map<String, Object> recommendation(Request r, Map<String, Object> p) {
        return obj("id", integer(p, "id"), "name", str(p, "name"), "brandCode", str(p, "brand"), "partNumber", str(p, "partNumber"),
            "primaryImageIndex", integer(p, "imageIndex"), "listPrice", r.state.money(r.state.listPrice(p)),
            "discountedPrice", r.state.money(r.state.price(p)), "hidePrice", false, "rating", r.state.rating(p),
            "ratingCount", r.state.ratingCount(p), "ratingUrl", reviewUrl(r, p), "reviewUrl", reviewUrl(r, p), "url", productUrl(r, p));
    }

    /** BestSellingModel (integer rating). */
    static Map<String, Object> bestSellingModel(Request r, Map<String, Object> p) {
        Map<String, Object> m = recommendation(r, p);
        m.put("rating", (int) Math.round(r.state.rating(p)));
        return m;
    }

    /** BestSellingProductDetail: every field present, numbers as text. */
    static Map<String, Object> bestSellingDetail(Request r, Map<String, Object> p) {
        return obj("id", str(p, "id"), "name", str(p, "name"), "partNumber", str(p, "partNumber"), "brandCode", str(p, "brand"),
            "primaryImageIndex", integer(p, "imageIndex"), "rating", String.valueOf(r.state.rating(p)),
            "ratingCount", String.valueOf(r.state.ratingCount(p)), "listPrice", r.state.money(r.state.listPrice(p)),
            "discountedPrice", r.state.money(r.state.price(p)));
    }

    /** Recommendations.Product / RecommendationRelatedProduct (PascalCase keys). */
    static Map<String, Object> pascalProduct(Request r, Map<String, Object> p) {
        return obj("ID", integer(p, "id"), "Name", str(p, "name"), "PartNumber", str(p, "partNumber"), "BrandCode", str(p, "brand"),
            "ListPrice", r.state.money(r.state.listPrice(p)), "ListPriceValue", r.state.inCurrency(r.state.listPrice(p)),
            "DiscountedPrice", r.state.money(r.state.price(p)), "DiscountedPriceValue", r.state.inCurrency(r.state.price(p)),
            "Rating", r.state.rating(p), "RatingCount", r.state.ratingCount(p), "HasRating", r.state.ratingCount(p) > 0,
            "InStock", r.state.inStock(p), "OutOfStock", !r.state.inStock(p), "Discontinued", false, "NotAvailable", false,
            "PrimaryImageIndex", integer(p, "imageIndex"), "ProductURL", productUrl(r, p), "RatingURL", reviewUrl(r, p),
            "ProductImageMobile", imageUrl(r, p), "ProdImageRetinaMobile", imageUrl(r, p), "StoreId", 0);
    }

    /**
     * The camel-case product of lists: com.mobile.app.model.Product, FlashDealModel and the super-deal
     * Product (flashDealInfo while a flash deal runs).
     */
    static Map<String, Object> listing(Request r, Map<String, Object> p) {
        int off = r.state.percentOff(p);
        Map<String, Object> flash = r.state.activeFlashDeal(p);
        Map<String, Object> flashInfo = null;
        if (flash != null) {
            long end = r.state.endsAt(flash);
            long start = r.state.startedAt - (long) (num(flash, "startedHoursAgo") * 3_600_000L);
            double price = r.state.price(p);
            flashInfo = obj("discount", off * 1.0, "discountInCurrency", r.state.inCurrency(r.state.listPrice(p) - price),
                "discountPrice", price,
                "discountPriceInCurrency", r.state.inCurrency(price), "startDate", ShopState.isoTime(start, "America/Los_Angeles"),
                "endDate", ShopState.isoTime(end, "America/Los_Angeles"), "secondsRemaining", (end - System.currentTimeMillis()) / 1000.0,
                "percentageClaimed", integer(flash, "claimed"), "isCompletelyClaimed", num(flash, "claimed") >= 100,
                "limitPerCustomer", flash.get("limit"));
        }
        return obj("productId", integer(p, "id"), "displayName", str(p, "name"), "brandCode", str(p, "brand"),
            "partNumber", str(p, "partNumber"), "primaryImageIndex", integer(p, "imageIndex"),
            "listPrice", r.state.money(r.state.listPrice(p)), "discountPrice", r.state.money(r.state.price(p)),
            "discountPriceValue", String.valueOf(r.state.inCurrency(r.state.price(p))), "currencySymbol", r.state.currencySymbol(),
            "isCurrencySymbolOnLeft", true,
            "discountPercentage", off > 0 ? String.valueOf(off) : null, "showDiscount", off > 0, "flashDealInfo", flashInfo,
            "rating", r.state.rating(p), "ratingCount", r.state.ratingCount(p), "hasRating", r.state.ratingCount(p) > 0,
            "hidePrice", false, "isOutOfStock", !r.state.inStock(p), "isDiscontinued", false, "isNotAvailable", false,
            "isComingSoon", false, "isSeasonallyUnavailable", false, "isShippingSaver", false, "isFeaturedBrand", false,
            "url", productUrl(r, p), "reviewUrl", reviewUrl(r, p), "ratingUrl", reviewUrl(r, p));
    }

    /** com.mobile.app.business.wishlistfolder.model.ProductInfo. */
    static Map<String, Object> productInfo(Request r, Map<String, Object> p) {
        Map<String, Object> brand = r.state.find("brands", "code", p.get("brand"));
        return obj("productId", integer(p, "id"), "displayName", str(p, "name"), "partNumber", str(p, "partNumber"),
            "brandCode", str(p, "brand"), "brandName", str(brand, "name"), "brandUrl", r.url("web", "c/" + str(brand, "urlName")),
            "listPrice", r.state.inCurrency(r.state.listPrice(p)), "listPriceLocalized", r.state.money(r.state.listPrice(p)),
            "discountPrice", r.state.inCurrency(r.state.price(p)), "discountPriceLocalized", r.state.money(r.state.price(p)),
            "averageRating", r.state.rating(p), "numOfRates", r.state.ratingCount(p), "primaryImageIndex", integer(p, "imageIndex"),
            "productImageUrl", imageUrl(r, p), "productUrl", productUrl(r, p), "productReviewUrl", reviewUrl(r, p),
            "urlName", slug(str(p, "name")), "inStockQuantity", integer(p, "stock"), "isAvailable", r.state.inStock(p),
            "stockStatus", r.state.inStock(p) ? 0 : 1, "isDiscontinued", false, "hidePrice", false,
            "isFlashDeal", r.state.activeFlashDeal(p) != null, "shippingWeight", num(p, "weightLbs"));
    }
}
