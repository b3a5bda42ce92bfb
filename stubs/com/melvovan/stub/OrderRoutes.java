/*
 * Shop stand-in endpoints (see ShopServer) for the orders part: the signed-in customer's order
 * history (MyAccountV2Api GET myacc/gohl, orders-1) and an order's detail (GET myacc/god, orders-3
 * and orders-4). Stands in for the shop's order API; each
 * answer is computed from ShopState's orders in the JSON shape of the app's model named at its
 * method.
 */
package com.melvovan.stub;

import static com.melvovan.stub.ShopServer.error;
import static com.melvovan.stub.ShopServer.obj;
import static com.melvovan.stub.ShopState.integer;
import static com.melvovan.stub.ShopState.num;
import static com.melvovan.stub.ShopState.records;
import static com.melvovan.stub.ShopState.str;

import com.melvovan.stub.ShopServer.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class OrderRoutes {

    /** OrderStatus.ORDER_STATUS_ALL: no filter. */
    private static final int ALL = 1337;

    private OrderRoutes() {
    }

    static void register(ShopServer s) {
        s.route("GET", "/myaccount/v1/myacc/gohl", OrderRoutes::history);
        s.route("GET", "/myaccount/v1/myacc/god", OrderRoutes::detail);
    }

    /** OrderHistoryList: the customer's orders, newest first, filtered by orderStatus, page p of ps. */
    private static Object history(Request r) {
        return AccountRoutes.withCustomer(r, c -> {
            int status = parse(r.query("orderStatus"), ALL);
            int page = parse(r.query("p"), 1);
            int size = parse(r.query("ps"), 10);
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> o : r.state.where("orders", "customerId", str(c, "id"))) {
                if (status == ALL || statusType(o) == status) {
                    orders.add(o);
                }
            }
            orders.sort(Comparator.comparing((Map<String, Object> o) -> str(o, "date")).reversed());
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> o : ShopState.page(orders, page, size)) {
                list.add(historyItem(r, o));
            }
            int pageCount = size < 1 ? 1 : (orders.size() + size - 1) / size;
            return obj("orderList", list, "orderCount", orders.size(), "pageCount", pageCount, "pageSize", size, "page", page);
        });
    }

    /** OrderHistoryListItem, its products as ProductJsonModel with the ordered quantity and line total. */
    private static Map<String, Object> historyItem(Request r, Map<String, Object> o) {
        String date = str(o, "date");
        return obj("on", str(o, "orderNumber"), "dateCreated", date, "dateCreatedFormatted", formatted(date),
            "status", str(o, "status"), "statusType", statusType(o), "orderTotal", r.state.money(total(o)),
            "canModifyOrder", processing(o), "prodList", products(r, o));
    }

    /** OrderDetailModel of one of the customer's orders (query "on"): address, totals, one package. */
    private static Object detail(Request r) {
        return AccountRoutes.withCustomer(r, c -> {
            Map<String, Object> o = r.state.find("orders", "orderNumber", r.query("on"));
            if (o == null || !str(o, "customerId").equals(str(c, "id"))) {
                return error(404, "no such order");
            }
            Map<String, Object> a = null;
            for (Map<String, Object> address : records(c, "addresses")) {
                if (str(address, "id").equals(str(o, "addressId"))) {
                    a = address;
                }
            }
            Map<String, Object> shipAddr = a == null ? null : obj("addrID", integer(a, "id"), "firstName", str(a, "firstName"),
                "lastName", str(a, "lastName"), "addr1", str(a, "line1"), "addr2", str(a, "line2"), "city", str(a, "city"),
                "region", str(a, "region"), "postalCode", str(a, "postalCode"), "countryCode", str(a, "countryCode"),
                "country", str(a, "countryCode"), "telNb", str(a, "phone"));
            double shipping = num(o, "shipping");
            Map<String, Object> pack = obj("status", str(o, "status"), "statusType", statusType(o), "prodList", products(r, o));
            Map<String, Object> cart = obj("subTotal", r.state.money(total(o) - shipping), "shippingCost", r.state.money(shipping),
                "orderTotal", r.state.money(total(o)), "currencyCode", str(r.state.currency(), "code"),
                "packList", List.of(pack));
            String date = str(o, "date");
            return obj("od", obj("on", str(o, "orderNumber"), "dateCreated", date, "dateCreatedFormatted", formatted(date),
                "status", str(o, "status"), "statusType", statusType(o), "canCancel", processing(o),
                "canModifAddr", processing(o), "canModifItems", processing(o), "canModifMethod", processing(o),
                "shipAddr", shipAddr, "orderCart", cart), "errCode", 0);
        });
    }

    /** The order's lines as ProductJsonModel with the ordered quantity and line total. */
    private static List<Object> products(Request r, Map<String, Object> o) {
        List<Object> products = new ArrayList<>();
        for (Map<String, Object> item : records(o, "items")) {
            Map<String, Object> p = r.state.product(item.get("productId"));
            if (p != null) {
                Map<String, Object> product = CatalogRoutes.legacyProduct(r, p);
                product.put("prodQty", integer(item, "qty"));
                product.put("totalPrice", r.state.money(num(item, "price") * integer(item, "qty")));
                products.add(product);
            }
        }
        return products;
    }

    /** Lines at their ordered prices plus shipping. */
    private static double total(Map<String, Object> o) {
        double total = num(o, "shipping");
        for (Map<String, Object> item : records(o, "items")) {
            total += num(item, "price") * integer(item, "qty");
        }
        return total;
    }

    private static boolean processing(Map<String, Object> o) {
        return statusType(o) == 99;
    }

    private static String formatted(String date) {
        return date.length() >= 10 ? date.substring(0, 10) : date;
    }

    /** OrderStatus codes: shipped or delivered 0, cancelled 1, anything else is still processing (99). */
    private static int statusType(Map<String, Object> o) {
        switch (str(o, "status")) {
            case "Shipped":
            case "Delivered":
                return 0;
            case "Cancelled":
                return 1;
            default:
                return 99;
        }
    }

    private static int parse(String value, int fallback) {
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
