/*
 * Shop stand-in routes of the cart (part "cart"): the shopping cart the app reads and edits through
 * CartApiR / CartApi ("/v1/ec/..." and "/v1/pr/pac", registered at the root because their Retrofit
 * paths start with '/'). The cart lives in the state's "cart" table, one record per line
 * {"pid": id, "qty": n}; every answer is the cart recomputed from those lines and the products.
 * Not app code.
 */
package com.melvovan.stub;

import static com.melvovan.stub.ShopServer.obj;
import static com.melvovan.stub.ShopState.integer;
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
        // cart-2 (new cart), cart-6 (checkout cart editor), checkout-1 (order review reads the cart)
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
        s.route("DELETE", "/v1/ec/dap", r -> {
            r.state.table("cart").clear();
            return obj();
        });
        // cart-7 and the suggestion strips: add products (AddToCartRequest {"pidQtyList": [...]})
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

    /** The cart in the shape of Cart / CartResponse: {"cart": {prodList, totals, ...}}. */
    static Object cart(Request r) {
        ShopState state = r.state;
        List<Object> prodList = new ArrayList<>();
        int count = 0;
        double subTotal = 0;
        double listTotal = 0;
        double weight = 0;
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
            count += qty;
            subTotal += price * qty;
            listTotal += list * qty;
            weight += num(p, "weightLbs") * qty;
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
        return obj("cart", obj(
            "prodList", prodList, "prodQty", String.valueOf(count), "subTotal", state.money(subTotal),
            "savings", state.money(listTotal - subTotal), "orderTotal", state.money(subTotal),
            "orderValue", state.money(subTotal), "totalWeightLbs", String.format(Locale.US, "%.2f", weight),
            "isCheckoutDisabled", prodList.isEmpty() || outOfStock,
            "customerId", customer != null ? String.valueOf(customer.get("id")) : "anonymous",
            "basketUrl", r.server.baseUrl() + "/web/basket"));
    }
}
