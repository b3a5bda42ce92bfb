/*
 * Shop stand-in routes of the cart (part "cart"): the shopping cart the app reads and edits through
 * CartApiR / CartApi ("/v1/ec/..." and "/v1/pr/pac", registered at the root because their Retrofit
 * paths start with '/'). The cart lives in the state's "cart" table, one record per line
 * {"pid": id, "qty": n}; every answer is the cart recomputed from those lines and the products:
 * item total = quantity x price, less the applied coupon ("cartCoupons", codes from the seed's
 * "coupons"), plus the shipping method chosen for the destination ("cartShipping": country, zip,
 * serviceId; methods from the seed's "shippingMethods", priced by weight, free over a subtotal)
 * and the destination's sales tax (the seed's "cartRules": zipPatterns, taxRates, countryInfo), and the shop's
 * disclaimers on the cart ("cartDisclaimers", none seeded). Also the legacy
 * cart's calls on the same cart ("/checkoutapi/v1/ec/...") and its recommendations. Not app code.
 */
package com.melvovan.stub;

import static com.melvovan.stub.ShopServer.error;
import static com.melvovan.stub.ShopServer.obj;
import static com.melvovan.stub.ShopState.integer;
import static com.melvovan.stub.ShopState.map;
import static com.melvovan.stub.ShopState.num;
import static com.melvovan.stub.ShopState.str;

import com.fasterxml.jackson.databind.JsonNode;
import com.melvovan.stub.ShopServer.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CartRoutes {

    private CartRoutes() {
    }

    static void register(ShopServer s) {
        // the new cart, the checkout cart editor and the order review, which reads the cart
        s.route("GET", "/v1/ec/gsc", CartRoutes::cart);
        s.route("GET", "/v1/ec/gasc", CartRoutes::cart);
        s.route("PUT", "/v1/ec/upq", CartRoutes::updateQuantity);
        s.route("DELETE", "/v1/ec/dpc", r -> {
            setQuantity(r.state, r.intQuery("pid", -1), 0);
            return cart(r);
        });
        s.route("DELETE", "/v1/ec/dpsc", r -> {
            for (JsonNode pid : r.json().path("lineItems")) {
                setQuantity(r.state, pid.asInt(), 0);
            }
            return cart(r);
        });
        ShopServer.Handler removeAll = r -> {
            r.state.table("cart").clear();
            return obj();
        };
        s.route("DELETE", "/v1/ec/dap", removeAll);
        // promo codes: apply, remove, terms (AppliedCouponResponse / CouponInfo)
        s.route("POST", "/v1/ec/pac", CartRoutes::applyCoupon);
        ShopServer.Handler removeCoupon = r -> {
            String code = r.query("couponCode");
            boolean removed = r.state.table("cartCoupons").removeIf(c -> str(c, "code").equalsIgnoreCase(code));
            return removed ? obj("appliedCouponsLst", new ArrayList<>())
                : obj("errCode", "NotApplied", "errMsg", "Coupon " + code + " is not applied", "toastType", 1);
        };
        s.route("DELETE", "/v1/ec/dc", removeCoupon);
        s.route("GET", "/api/Carts/0/getTermsCondition", r -> {
            Map<String, Object> coupon = r.state.find("coupons", "code", String.valueOf(r.query("promoCode")).toUpperCase(Locale.US));
            return coupon == null ? error(404, "unknown promo code")
                : obj("warningPopupTitle", str(coupon, "caption"), "warningPopupMsg", str(coupon, "terms"));
        });
        // shared list: the products of the part numbers ("pcodes") that make the basket
        s.route("GET", "/checkoutapi/v1/tr/cb", r -> {
            List<Object> prodList = new ArrayList<>();
            for (String pn : r.queries("pcodes")) {
                Map<String, Object> p = r.state.productByPartNumber(pn);
                if (p != null) {
                    boolean inStock = r.state.inStock(p);
                    prodList.add(obj("pid", String.valueOf(p.get("id")), "pn", str(p, "partNumber"), "prodName", str(p, "name"),
                        "frontImg", CatalogRoutes.imageUrl(r, p), "listPrice", r.state.money(r.state.listPrice(p)),
                        "price", r.state.money(r.state.price(p)), "discountedPrice", r.state.money(r.state.price(p)),
                        "prodQty", "1", "avgRating", String.valueOf(r.state.rating(p)),
                        "ratingCount", String.valueOf(r.state.ratingCount(p)), "stockStatus", inStock ? "In Stock" : "Out of Stock",
                        "isAvailable", inStock, "isOutOfStock", !inStock, "canAddToCart", inStock,
                        "shipWeightLbs", String.format(Locale.US, "%.2f", num(p, "weightLbs"))));
                }
            }
            return obj("prodList", prodList);
        });
        // shipping: the destination's methods (gsm) and the chosen one (usm)
        ShopServer.Handler shipMethods = r -> {
            Map<String, Object> dest = r.state.object("cartShipping");
            if (r.query("cc") != null) {
                dest.put("country", r.query("cc").toUpperCase(Locale.US));
            }
            if (r.query("z") != null) {
                dest.put("zip", r.query("z").trim());
            }
            Totals t = totals(r.state);
            List<Object> methods = new ArrayList<>();
            for (Map<String, Object> m : methods(r.state, t)) {
                methods.add(shipMethod(r.state, m, t));
            }
            Map<String, Object> chosen = chosenMethod(r.state, t);
            return obj("smList", obj("currServiceID", chosen == null ? null : str(chosen, "id"), "shipMethodList", methods,
                "shipWeightLbs", String.format(Locale.US, "%.2f", t.weight),
                "shippingError", methods.isEmpty() ? "We don't ship to this ZIP code" : null));
        };
        ShopServer.Handler chooseMethod = r -> {
            Totals t = totals(r.state);
            for (Map<String, Object> m : methods(r.state, t)) {
                if (str(m, "id").equals(r.query("servID"))) {
                    r.state.object("cartShipping").put("serviceId", str(m, "id"));
                    return obj("currServiceID", str(m, "id"));
                }
            }
            return error(400, "shipping method " + r.query("servID") + " is not available for this destination");
        };
        s.route("GET", "/v1/ec/gsm", shipMethods);
        s.route("PUT", "/v1/ec/usm", chooseMethod);
        // the legacy cart (navigation.CartActivity, SecureCheckoutApiInterface): its quantity change
        // and its ship & tax calculator, on the same cart and destination (its read and removal are in OrderRoutes)
        s.route("PUT", "/checkoutapi/v1/ec/upq", CartRoutes::updateQuantity);
        s.route("GET", "/checkoutapi/v1/ec/gsm", shipMethods);
        s.route("PUT", "/checkoutapi/v1/ec/usm", chooseMethod);
        // the legacy cart's promo codes (AppliedCoupons) and its "remove all items", on the same cart
        s.route("POST", "/checkoutapi/v1/ec/pac", CartRoutes::applyCoupon);
        s.route("DELETE", "/checkoutapi/v1/ec/dc", removeCoupon);
        s.route("DELETE", "/checkoutapi/v1/ec/dap", removeAll);
        // the legacy cart's "save cart to an existing wish list" (FolderSelectActivity): the customer's lists
        // (WishListFolderList, numbered as the account API's wl/ routes number them); the products go in by wl/apw
        s.route("GET", "/myaccount/v1/wl/gfl", r -> {
            Map<String, Object> customer = r.customer();
            if (customer == null) {
                return error(401, "sign in first");
            }
            List<Object> folders = new ArrayList<>();
            for (Map<String, Object> l : r.state.where("lists", "customerId", customer.get("id"))) {
                folders.add(obj("fn", str(l, "name"), "folderID", String.valueOf(Integer.parseInt(str(l, "id").replaceAll("\\D", "0")))));
            }
            return obj("folderList", folders);
        });
        // the legacy cart's recommendations (CatalogApiInterfaceV3, body [{"productId", "storeId"}]): the in-stock
        // products of the cart products' categories that the cart doesn't hold, most sold first (Recommendations)
        s.route("POST", "/catalog/recommendations/cart", r -> {
            List<Object> inCart = new ArrayList<>();
            List<Object> categories = new ArrayList<>();
            for (JsonNode line : r.json()) {
                Map<String, Object> p = r.state.product(line.path("productId").asInt());
                if (p != null) {
                    inCart.add(p.get("id"));
                    categories.addAll(ShopState.list(p, "categories"));
                }
            }
            List<Map<String, Object>> picks = new ArrayList<>();
            for (Map<String, Object> p : r.state.table("products")) {
                if (!inCart.contains(p.get("id")) && r.state.inStock(p)
                    && ShopState.list(p, "categories").stream().anyMatch(categories::contains)) {
                    picks.add(p);
                }
            }
            picks.sort(java.util.Comparator.comparing(p -> -num(p, "sold")));
            List<Object> products = new ArrayList<>();
            for (Map<String, Object> p : ShopState.page(picks, r.intQuery("page", 1), 12)) {
                products.add(CatalogRoutes.pascalProduct(r, p));
            }
            return obj("Products", products, "TotalNumberFound", picks.size(), "ResponseType", "cart");
        });
        // the suggestion strips: add products (AddToCartRequest {"pidQtyList": [...]})
        s.route("POST", "/v1/pr/pac", r -> {
            for (JsonNode line : r.json().path("pidQtyList")) {
                int pid = line.path("pid").asInt();
                setQuantity(r.state, pid, quantity(r.state, pid) + Math.max(1, line.path("qty").asInt(1)));
            }
            return cart(r);
        });
    }

    /** UpdateQuantityRequest / AddUpdateRequest {"pid", "qty"}; a quantity of 0 removes the line. */
    private static Object updateQuantity(Request r) throws Exception {
        JsonNode body = r.json();
        setQuantity(r.state, body.path("pid").asInt(-1), body.path("qty").asInt(0));
        return cart(r);
    }

    private static int quantity(ShopState state, int pid) {
        for (Map<String, Object> line : state.table("cart")) {
            if (integer(line, "pid") == pid) {
                return integer(line, "qty");
            }
        }
        return 0;
    }

    /** Sets a line's quantity (0 removes it); unknown products are ignored. */
    private static void setQuantity(ShopState state, int pid, int qty) {
        if (state.product(pid) == null) {
            return;
        }
        List<Map<String, Object>> lines = state.table("cart");
        lines.removeIf(line -> integer(line, "pid") == pid);
        if (qty > 0) {
            lines.add(obj("pid", pid, "qty", qty));
        }
    }

    /** POST /v1/ec/pac?couponCode: a code of the seed's "coupons" is applied (one at a time). */
    private static Object applyCoupon(Request r) {
        String code = String.valueOf(r.query("couponCode")).trim().toUpperCase(Locale.US);
        Map<String, Object> coupon = r.state.find("coupons", "code", code);
        if (coupon == null) {
            return obj("errCode", "InvalidCoupon", "errMsg", "The coupon code " + code + " is not valid", "toastType", 1);
        }
        r.state.table("cartCoupons").clear();
        r.state.table("cartCoupons").add(obj("code", code));
        return obj("appliedCouponsLst", List.of(appliedCoupon(r.state, coupon, totals(r.state))), "toastType", 3);
    }

    /** Item quantities, prices and weight of the cart lines. */
    static final class Totals {
        int count;
        double subTotal;
        double listTotal;
        double weight;
    }

    static Totals totals(ShopState state) {
        Totals t = new Totals();
        for (Map<String, Object> line : state.table("cart")) {
            Map<String, Object> p = state.product(integer(line, "pid"));
            if (p != null) {
                int qty = integer(line, "qty");
                t.count += qty;
                t.subTotal += state.price(p) * qty;
                t.listTotal += state.listPrice(p) * qty;
                t.weight += num(p, "weightLbs") * qty;
            }
        }
        return t;
    }

    /** The applied coupon's discount in dollars: 0 while the subtotal is under its minimum. */
    static double discount(Map<String, Object> coupon, Totals t) {
        if (coupon == null || t.subTotal < num(coupon, "minSubtotal")) {
            return 0;
        }
        return Math.min(t.subTotal, coupon.get("percentOff") != null
            ? Math.round(t.subTotal * num(coupon, "percentOff")) / 100.0 : num(coupon, "amountOff"));
    }

    static Map<String, Object> appliedCoupon(ShopState state) {
        List<Map<String, Object>> applied = state.table("cartCoupons");
        return applied.isEmpty() ? null : state.find("coupons", "code", str(applied.get(0), "code"));
    }

    private static Map<String, Object> appliedCoupon(ShopState state, Map<String, Object> coupon, Totals t) {
        boolean eligible = t.subTotal >= num(coupon, "minSubtotal");
        return obj("couponCode", str(coupon, "code"), "caption", str(coupon, "caption"),
            "amount", eligible ? "-" + state.money(discount(coupon, t)) : "--",
            "appliedToProductsCount", state.table("cart").size(), "displayRemoveDiscountButton", true,
            "eligibleMessage", eligible ? null : "Add " + state.money(num(coupon, "minSubtotal") - t.subTotal) + " more to use this code",
            "toastType", eligible ? 3 : 2, "warningMessage", obj("discountType", integer(coupon, "discountType"),
                "displayCode", str(coupon, "code"), "messageLevel", 1, "warningMsg", str(coupon, "caption"), "warningMsgType", 1));
    }

    /** The destination's shipping methods; a country that needs a ZIP code gets none for a malformed one. */
    static List<Map<String, Object>> methods(ShopState state, Totals t) {
        Map<String, Object> dest = destination(state);
        String country = str(dest, "country");
        String zipPattern = str(map(state.object("cartRules"), "zipPatterns"), country);
        List<Map<String, Object>> out = new ArrayList<>();
        if (!zipPattern.isEmpty() && !str(dest, "zip").isEmpty() && !str(dest, "zip").matches(zipPattern)) {
            return out;
        }
        for (Map<String, Object> m : state.table("shippingMethods")) {
            if (ShopState.list(m, "countries").contains(country)) {
                out.add(m);
            }
        }
        return out;
    }

    /** Shipping cost in dollars: base + per pound, free from the method's "freeOver" subtotal. */
    static double shippingCost(Map<String, Object> method, Totals t) {
        if (method.get("freeOver") != null && t.subTotal >= num(method, "freeOver")) {
            return 0;
        }
        return Math.round(100 * (num(method, "base") + num(method, "perLb") * Math.ceil(t.weight))) / 100.0;
    }

    /** The cart's destination; the region's country until the app names one. */
    static Map<String, Object> destination(ShopState state) {
        Map<String, Object> dest = state.object("cartShipping");
        dest.putIfAbsent("country", str(state.object("region"), "requestCountry"));
        return dest;
    }

    /** The method the customer chose when the destination still offers it, else the first one. */
    static Map<String, Object> chosenMethod(ShopState state, Totals t) {
        List<Map<String, Object>> methods = methods(state, t);
        for (Map<String, Object> m : methods) {
            if (str(m, "id").equals(str(destination(state), "serviceId"))) {
                return m;
            }
        }
        return methods.isEmpty() ? null : methods.get(0);
    }

    private static Map<String, Object> shipMethod(ShopState state, Map<String, Object> m, Totals t) {
        double cost = shippingCost(m, t);
        long day = 86_400_000L;
        List<Object> days = ShopState.list(m, "days");
        return obj("serviceID", str(m, "id"), "name", str(m, "name"), "desc", str(m, "name"),
            "price", cost == 0 ? "Free!" : state.money(cost), "isFree", cost == 0, "isAvailable", true,
            "fromDate", ShopState.isoTime(System.currentTimeMillis() + day * ((Number) days.get(0)).longValue(), "UTC") + "+00:00",
            "toDate", ShopState.isoTime(System.currentTimeMillis() + day * ((Number) days.get(1)).longValue(), "UTC") + "+00:00",
            "imgUrl", "", "imgUrlNew", "", "prepaidShippingCost", state.money(0), "trackingNbList", new ArrayList<>(),
            "shippingFreeDisplayName", str(m, "name") + " - Free", "showTax", true, "isDDP", false, "isDDU", false);
    }

    /** The cart in the shape of Cart / CartResponse: {"cart": {prodList, totals, ...}}. */
    static Object cart(Request r) {
        ShopState state = r.state;
        Map<String, Object> dest = destination(state);
        // the app sends its destination selection with the cart read
        if (r.query("countryCode") != null && !r.query("countryCode").isEmpty()) {
            dest.put("country", r.query("countryCode").toUpperCase(Locale.US));
        }
        if (r.query("zipCode") != null && !r.query("zipCode").isEmpty()) {
            dest.put("zip", r.query("zipCode"));
        }
        if (r.query("shippingServiceId") != null && !r.query("shippingServiceId").isEmpty()) {
            dest.put("serviceId", r.query("shippingServiceId"));
        }
        List<Object> prodList = new ArrayList<>();
        boolean outOfStock = false;
        for (Map<String, Object> line : state.table("cart")) {
            Map<String, Object> p = state.product(integer(line, "pid"));
            if (p == null) {
                continue;
            }
            int qty = integer(line, "qty");
            double price = state.price(p);
            double list = state.listPrice(p);
            boolean inStock = state.inStock(p);
            outOfStock |= !inStock;
            prodList.add(obj(
                "pid", String.valueOf(p.get("id")), "pn", str(p, "partNumber"), "prodName", str(p, "name"),
                "displayName", str(p, "name"), "brandName", str(p, "brand"), "frontImg", CatalogRoutes.imageUrl(r, p),
                "prodQty", String.valueOf(qty), "listPrice", state.money(list),
                "listPricePostDiscount", state.money(price), "originalPrice", state.money(list * qty),
                "totalPrice", state.money(price * qty), "discountPct", price < list ? state.percentOff(p) + "%" : null,
                "shipWeightLbs", String.format(Locale.US, "%.2f", num(p, "weightLbs")),
                "stockStatus", inStock ? "In Stock" : "Out of Stock", "isAvailable", inStock, "isOutOfStock", !inStock,
                "isDiscontinued", false, "maxAvailableQuantity", integer(p, "stock")));
        }
        Map<String, Object> customer = state.customerFor(r.header("Authorization"));
        Totals t = totals(state);
        Map<String, Object> coupon = appliedCoupon(state);
        double discount = discount(coupon, t);
        Map<String, Object> method = chosenMethod(state, t);
        double shipping = method == null ? 0 : shippingCost(method, t);
        Map<String, Object> country = state.find("countries", "code", dest.get("country"));
        double tax = Math.round((t.subTotal - discount) * num(map(state.object("cartRules"), "taxRates"), str(dest, "country")) * 100) / 100.0;
        double total = t.subTotal - discount + shipping + tax;
        // the shop's disclaimers on this cart ("cartDisclaimers": {toolTipTitle, toolTipMessage, message}, none in the
        // seed): with any, the answer carries them and asks for the pop-up (showGLPopupMsg); without, neither key
        List<Map<String, Object>> disclaimers = state.table("cartDisclaimers");
        return obj("cart", obj(
            "prodList", prodList, "prodQty", String.valueOf(t.count), "subTotal", state.money(t.subTotal),
            "savings", state.money(t.listTotal - t.subTotal + discount), "orderTotal", state.money(total),
            "orderTotalInUSD", String.format(Locale.US, "%.2f", total), "orderValue", state.money(t.subTotal - discount),
            "totalWeightLbs", String.format(Locale.US, "%.2f", t.weight),
            "appliedCouponsLst", coupon == null ? new ArrayList<>() : List.of(appliedCoupon(state, coupon, t)),
            "manualPromoDiscountsTotal", state.money(discount), "eligibleSubTotal", state.money(t.subTotal),
            "shippingMethod", method == null ? null : shipMethod(state, method, t),
            "serviceID", method == null ? null : str(method, "id"), "serviceName", method == null ? null : str(method, "name"),
            "shippingCost", state.money(shipping), "tax", state.money(tax), "hideTax", false,
            "salesTaxInfo", str(state.object("cartRules"), "taxInfo"), "countryDisplayName", str(country, "name"),
            "countryGeneralDescription", map(map(state.object("cartRules"), "countryInfo"), str(dest, "country")) == null ? null
                : str(map(map(state.object("cartRules"), "countryInfo"), str(dest, "country")), "general"),
            "countryShippingDescription", str(map(map(state.object("cartRules"), "countryInfo"), str(dest, "country")), "shipping"),
            "postCode", str(dest, "zip").isEmpty() ? null : str(dest, "zip"),
            "isCheckoutDisabled", prodList.isEmpty() || outOfStock || method == null,
            "customerId", customer != null ? String.valueOf(customer.get("id")) : "anonymous",
            "basketUrl", r.server.baseUrl() + "/web/basket",
            "orderDisclaimers", disclaimers.isEmpty() ? null : disclaimers, "showGLPopupMsg", disclaimers.isEmpty() ? null : true));
    }
}
