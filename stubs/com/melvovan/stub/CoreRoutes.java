/*
 * Shop stand-in endpoints (see ShopServer) for the core part: the catalog's shipping lists of
 * countries, states and cities (CatalogV3Api shipping/*, read by CclService when a region is saved
 * and by the address forms). Computed from ShopState's "countries" and the seed's "countryAreas" object
 * (per country code: zipRequired, states, cities; a country's label is the name the app shows), in the JSON shapes of the app's
 * CountryModels and Map<String, City> (City = list of CityItem). Also the catalog v2 product detail
 * (ProductDetailJsonModel) and the legacy add to cart that a back-in-stock notification's add-to-cart
 * button uses, Iterable's in-app messages of the seed's "inAppMessages" (served until consumed), and the
 * push registration ids that devices post for the signed-in customer ("pushRegistrations").
 */
package com.melvovan.stub;

import static com.melvovan.stub.ShopServer.error;
import static com.melvovan.stub.ShopServer.obj;
import static com.melvovan.stub.ShopState.bool;
import static com.melvovan.stub.ShopState.integer;
import static com.melvovan.stub.ShopState.list;
import static com.melvovan.stub.ShopState.map;
import static com.melvovan.stub.ShopState.str;

import com.fasterxml.jackson.databind.JsonNode;
import com.melvovan.stub.ShopServer.Request;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(ShopServer s) {
        s.route("GET", "/catalog/shipping/countries", CoreRoutes::countries);
        s.route("GET", "/catalog/shipping/states", r -> places(r, "states"));
        s.route("GET", "/catalog/shipping/cities", r -> places(r, "cities"));
        // a back-in-stock notification's add to cart reads the product (catalog v2)
        s.route("GET", "/catapi/v2/pr/gpd", r -> {
            Map<String, Object> product = r.state.product(r.query("pid"));
            return product == null ? error(404, "no product " + r.query("pid")) : CatalogRoutes.detailProduct(r, product);
        });
        // ... which the legacy add to cart (CartManager, SecureCheckoutApiInterface) puts in the cart
        s.route("POST", "/checkoutapi/v1/pr/pac", CoreRoutes::addToCart);
        // Iterable in-app messages (IterableApiInterface, Paths.ITERABLE_API_BASE_URL)
        s.route("GET", "/iterable/api/inApp/getMessages", CoreRoutes::inAppMessages);
        s.route("POST", "/iterable/api/events/trackInAppOpen", r -> inAppEvent(r, "opened"));
        s.route("POST", "/iterable/api/events/trackInAppClick", r -> inAppEvent(r, "clicked"));
        s.route("POST", "/iterable/api/events/inAppConsume", r -> inAppEvent(r, "consumed"));
        // the device's push registration id (SecureMyAccountApiInterface.postUpdateRegistrationId)
        s.route("POST", "/myaccount/v1/prf/uri", CoreRoutes::updateRegistrationId);
    }

    /**
     * NotificationInfo {regID, devID, devOS} of the signed-in customer: kept in "pushRegistrations", one record a
     * device (a device's new id replaces its old one); answers the record.
     */
    static Object updateRegistrationId(Request r) throws IOException {
        Map<String, Object> customer = r.customer();
        JsonNode info = r.json();
        if (customer == null) {
            return error(401, "not signed in");
        }
        if (info.path("regID").asText().isEmpty() || info.path("devID").asText().isEmpty()) {
            return error(400, "regID and devID are required");
        }
        Map<String, Object> device = r.state.find("pushRegistrations", "devID", info.path("devID").asText());
        if (device == null) {
            device = obj("devID", info.path("devID").asText());
            r.state.table("pushRegistrations").add(device);
        }
        device.put("customerId", customer.get("id"));
        device.put("devOS", info.path("devOS").asInt());
        device.put("regID", info.path("regID").asText());
        return device;
    }

    /** List<CountryModels>: the shop's countries (label: the name the country lists show) with their shipping address rules. */
    static Object countries(Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : r.state.table("countries")) {
            Map<String, Object> rules = map(r.state.object("countryAreas"), str(c, "code"));
            out.add(obj("code", str(c, "code"), "name", str(c, "name"), "isMetric", bool(c, "metric"),
                "isZipCodeRequired", bool(rules, "zipRequired"), "label", str(c, "name")));
        }
        return out;
    }

    /** Map<String, City>: per country code, its states (code and name) or its cities (name). */
    static Object places(Request r, String kind) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> country : r.state.object("countryAreas").entrySet()) {
            List<Object> items = new ArrayList<>();
            for (Object place : list(map(r.state.object("countryAreas"), country.getKey()), kind)) {
                items.add(place instanceof Map ? obj("code", ((Map<?, ?>) place).get("code"), "name",
                    ((Map<?, ?>) place).get("name"), "countryCode", country.getKey())
                    : obj("name", place, "countryCode", country.getKey()));
            }
            if (!items.isEmpty()) {
                out.put(country.getKey(), items);
            }
        }
        return out;
    }

    /** AddToCart {"pidQtyList": [{pid, qty}]} -> CartCountModel: the cart's item count and the products not added. */
    static Object addToCart(Request r) throws IOException {
        List<Object> failed = new ArrayList<>();
        List<Map<String, Object>> cart = r.state.table("cart");
        for (JsonNode line : r.json().path("pidQtyList")) {
            Map<String, Object> p = r.state.product(line.path("pid").asText());
            if (p == null || !r.state.inStock(p)) {
                failed.add(obj("pid", line.path("pid").asText(), "prodName", p == null ? null : str(p, "name"),
                    "reason", p == null ? "Unknown product" : "Out of stock"));
                continue;
            }
            Map<String, Object> existing = cart.stream().filter(l -> integer(l, "pid") == integer(p, "id")).findFirst().orElse(null);
            if (existing == null) {
                cart.add(obj("pid", integer(p, "id"), "qty", line.path("qty").asInt(1)));
            } else {
                existing.put("qty", integer(existing, "qty") + line.path("qty").asInt(1));
            }
        }
        return obj("prodQty", cart.stream().mapToInt(l -> integer(l, "qty")).sum(), "failedProdList", failed);
    }

    /** GetInAppMessagesResponse: the user's messages not consumed yet, at most count. */
    static Object inAppMessages(Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> m : r.state.table("inAppMessages")) {
            if (str(m, "customerId").equalsIgnoreCase(r.query("userId")) && !bool(m, "consumed")
                    && out.size() < r.intQuery("count", 10)) {
                out.add(obj("messageId", m.get("messageId"), "campaignId", m.get("campaignId"), "content", obj("payload", m.get("payload"))));
            }
        }
        return obj("inAppMessages", out);
    }

    /** InAppResponse; the message is marked opened, clicked or consumed (no longer served). */
    static Object inAppEvent(Request r, String event) throws IOException {
        Map<String, Object> m = r.state.find("inAppMessages", "messageId", r.json().path("messageId").asText());
        if (m == null || !str(m, "customerId").equalsIgnoreCase(r.json().path("userId").asText())) {
            return ShopServer.reply(400, obj("msg", "unknown message", "code", "BadParams"));
        }
        m.put(event, true);
        return obj("msg", "", "code", "Success");
    }
}
