/*
 * Shop stand-in endpoints (see ShopServer) for the orders part: the signed-in customer's order
 * history (MyAccountV2Api GET myacc/gohl; its keyword search GET myacc/gohs) and an order's detail
 * (GET myacc/god). Stands in for the shop's order API; each answer is computed from ShopState's
 * orders in the JSON shape of the app's model named at its method.
 */
package com.melvovan.stub;

import static com.melvovan.stub.ShopServer.error;
import static com.melvovan.stub.ShopServer.obj;
import static com.melvovan.stub.ShopState.bool;
import static com.melvovan.stub.ShopState.integer;
import static com.melvovan.stub.ShopState.list;
import static com.melvovan.stub.ShopState.map;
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
        s.route("GET", "/myaccount/v1/myacc/gohs", OrderRoutes::search);
        s.route("GET", "/myaccount/v1/myacc/god", OrderRoutes::detail);
        s.route("GET", "/myaccount/v1/myacc/got", OrderRoutes::tracking);
        s.route("PUT", "/myaccount/v1/myacc/uco", OrderRoutes::cancel);
        s.route("PUT", "/myaccount/v1/myacc/uoq", OrderRoutes::reduceQuantities);
        s.route("GET", "/myaccount/v1/myacc/gsmo", OrderRoutes::shipMethods);
        s.route("PUT", "/myaccount/v1/myacc/uom", OrderRoutes::changeShipMethod);
        s.route("GET", "/myaccount/v1/myacc/grq", OrderRoutes::rmaQuestions);
        s.route("GET", "/myaccount/v1/myacc/gopl", OrderRoutes::rmaProducts);
        s.route("POST", "/myaccount/v1/myacc/prma", OrderRoutes::submitRma);
        s.route("POST", "/myaccount/v1/myacc/gsl/{rmaId}", OrderRoutes::rmaLabel);
        // the legacy cart (navigation.CartActivity, whose tab is the recycle bin): its read and its removal
        // (SecureCheckoutApiInterface.getShoppingCart, deleteProductCart: CartContainerModel), on the stand-in's cart
        s.route("GET", "/checkoutapi/v1/ec/gsc", CartRoutes::cart);
        s.route("DELETE", "/checkoutapi/v1/ec/dpc", r -> {
            r.state.table("cart").removeIf(line -> str(line, "pid").equals(r.query("pid")));
            return CartRoutes.cart(r);
        });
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
        Map<String, Object> t = map(o, "tracking");
        return obj("on", str(o, "orderNumber"), "dateCreated", date, "dateCreatedFormatted", formatted(date),
            "status", str(o, "status"), "statusType", statusType(o), "orderTotal", r.state.money(total(o)),
            "canModifyOrder", processing(o), "prodList", products(r, o), "methodTrackingList", t == null ? null
                : List.of(obj("shipServiceName", str(t, "carrier"), "trackingNbList", List.of(obj("trackNb", str(t, "trackingNumber"))))));
    }

    /** OrderHistorySearch: the products of the customer's orders whose name holds the keyword (query "kw"), newest first, page p of 10. */
    private static Object search(Request r) {
        return AccountRoutes.withCustomer(r, c -> {
            String keyword = String.valueOf(r.query("kw")).trim().toLowerCase(java.util.Locale.ROOT);
            List<Map<String, Object>> orders = r.state.where("orders", "customerId", str(c, "id"));
            orders.sort(Comparator.comparing((Map<String, Object> o) -> str(o, "date")).reversed());
            List<Object> found = new ArrayList<>();
            for (Map<String, Object> o : orders) {
                for (Map<String, Object> item : records(o, "items")) {
                    Map<String, Object> p = r.state.product(item.get("productId"));
                    if (p != null && str(p, "name").toLowerCase(java.util.Locale.ROOT).contains(keyword)) {
                        found.add(obj("name", str(p, "name"), "imageURL", CatalogRoutes.imageUrl(r, p),
                            "orderNumber", str(o, "orderNumber"), "orderDate", formatted(str(o, "date"))));
                    }
                }
            }
            return obj("searchResults", obj("keyWord", r.query("kw"), "pageCount", (found.size() + 9) / 10, "totalCount", found.size(),
                "productList", ShopState.page(found, parse(r.query("p"), 1), 10)));
        });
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
            Map<String, Object> t = map(o, "tracking");
            Map<String, Object> method = r.state.find("orderShipMethods", "serviceId", o.get("serviceId"));
            Map<String, Object> pack = obj("status", str(o, "status"), "statusType", statusType(o), "prodList", products(r, o),
                "orderExt", 1, "isDelayed", bool(o, "delayed"), "isCancelForNonDeliveryAutoRefund", bool(o, "autoRefund"), "actualDelivery", t == null ? null : t.get("delivered"),
                "actualDeliveryFormatted", t == null ? null : t.get("delivered"),
                "methodTracking", t == null ? null : obj("shipServiceName", str(t, "carrier"),
                    "trackNb", obj("trackNb", str(t, "trackingNumber"))));
            List<Object> reasons = new ArrayList<>();
            for (Map<String, Object> reason : r.state.table("orderCancelReasons")) {
                reasons.add(obj("cancelReasonCode", integer(reason, "code"), "cancelReasonDisplayText", str(reason, "text")));
            }
            Map<String, Object> cart = obj("subTotal", r.state.money(total(o) - shipping), "shippingCost", r.state.money(shipping),
                "orderTotal", r.state.money(total(o)), "currencyCode", str(r.state.currency(), "code"),
                "packList", List.of(pack));
            String date = str(o, "date");
            // a declined card is updated on the checkout site's page; an external payment still
            // to make is completed by posting its form to the payment site
            Map<String, Object> pay = map(o, "payment");
            boolean declined = bool(pay, "cardDeclined");
            boolean unpaid = !str(pay, "external").isEmpty() && !bool(pay, "paid");
            return obj("od", obj("on", str(o, "orderNumber"), "dateCreated", date, "dateCreatedFormatted", formatted(date),
                "status", str(o, "status"), "statusType", statusType(o), "canCancel", processing(o),
                "canModifAddr", processing(o), "canModifItems", processing(o), "canModifMethod", processing(o),
                "shipAddr", shipAddr, "orderCart", cart, "shipMethodList", method == null ? null : List.of(shipMethod(r, method)),
                "orderCancelReasonDescriptions", obj("cancelReasons", reasons, "otherReasonHintText", "Tell us why"),
                "canCreateRMA", statusType(o) == 0, "canCreateWholeOrderRMA", statusType(o) == 0, "RmaInfo", rmaInfos(o),
                "isWholeOrderDelayed", bool(o, "delayed"), "isAllRmaCustomerValidStatus", true,
                "canModifyCreditCard", declined,
                "modifyCreditCardUrl", declined ? r.url("checkout", "myaccount/updatepayment/" + str(o, "orderNumber")) : null,
                "paymMethod", unpaid ? obj("cardTypeDisplayName", str(pay, "external")) : null,
                "showExternalPanel", unpaid, "externalPaymentName", unpaid ? str(pay, "external") : null,
                "isExternalPaymentPost", unpaid, "externalPaymentBaseURL", unpaid ? r.url("payment", "external/pay") : null,
                "externalPaymentFormData", unpaid ? obj("additionalProperties", obj("on", str(o, "orderNumber"),
                    "amount", String.format(java.util.Locale.US, "%.2f", r.state.inCurrency(total(o))),
                    "returnUrl", r.url("checkout", "myaccount/ordersummary?on=" + str(o, "orderNumber") + "&payment_status=SUCCESS"))) : null), "errCode", 0);
        });
    }

    /** OrderTrackingDetailsModel of a customer's shipment (query "on": "<order>-<shipment>", an order's one package): its carrier, dates and scan events (no list when none is recorded). */
    private static Object tracking(Request r) {
        return AccountRoutes.withCustomer(r, c -> {
            Map<String, Object> o = r.state.find("orders", "orderNumber", String.valueOf(r.query("on")).replaceFirst("-\\d+$", ""));
            Map<String, Object> t = o == null || !str(o, "customerId").equals(str(c, "id")) ? null : map(o, "tracking");
            if (t == null) {
                return error(404, "no tracking for this order");
            }
            List<Object> events = new ArrayList<>();
            for (Map<String, Object> e : records(t, "events")) {
                events.add(obj("timestamp", str(e, "time").replace('T', ' '), "statusCode", str(e, "code"),
                    "location", str(e, "location"), "comments", str(e, "text")));
            }
            return obj("status", 0, "carrierName", str(t, "carrier"), "trackingNumber", str(t, "trackingNumber"),
                "trackingUrl", r.url("web", "tr/carrierTracking?tn=" + str(t, "trackingNumber")),
                "estimatedDeliveryDateStart", t.get("estimatedFrom"), "estimatedDeliveryDateEnd", t.get("estimatedTo"),
                "deliveryDate", t.get("delivered"), "trackingStatusList", t.get("events") == null ? null : events);
        });
    }

    /** ErrorJsonModel: a processing order becomes cancelled, keeping the reason; any other is refused with errMsg. */
    private static Object cancel(Request r) {
        return AccountRoutes.withCustomer(r, c -> {
            Map<String, Object> o = order(r, c);
            if (o == null) {
                return error(404, "no such order");
            }
            if (!processing(o)) {
                return obj("errCode", "1", "errMsg", "Order " + str(o, "orderNumber") + " can no longer be cancelled.");
            }
            o.put("status", "Cancelled");
            o.put("cancelReason", obj("code", r.query("cancelReasonCode"), "other", r.query("otherReason")));
            return obj("errCode", "0");
        });
    }

    /** PidQtyListModel {on, pidQtyList: [{pid, qty}]}: each qty is taken off that line; a line at 0 leaves the order. */
    private static Object reduceQuantities(Request r) throws java.io.IOException {
        com.fasterxml.jackson.databind.JsonNode body = r.json();
        return AccountRoutes.withCustomer(r, c -> {
            Map<String, Object> o = r.state.find("orders", "orderNumber", body.path("on").asText());
            if (o == null || !str(o, "customerId").equals(str(c, "id")) || !processing(o)) {
                return obj("errCode", "1", "errMsg", "This order can no longer be changed.");
            }
            for (com.fasterxml.jackson.databind.JsonNode line : body.path("pidQtyList")) {
                records(o, "items").removeIf(item -> {
                    if (str(item, "productId").equals(line.path("pid").asText())) {
                        item.put("qty", integer(item, "qty") - line.path("qty").asInt());
                        return integer(item, "qty") <= 0;
                    }
                    return false;
                });
            }
            return obj("errCode", "0");
        });
    }

    /** ShippingMethodListModel: the methods an order (query "on") may change to, its own marked by currServiceID. */
    private static Object shipMethods(Request r) {
        return AccountRoutes.withCustomer(r, c -> {
            Map<String, Object> o = order(r, c);
            if (o == null) {
                return error(404, "no such order");
            }
            List<Object> methods = new ArrayList<>();
            for (Map<String, Object> m : r.state.table("orderShipMethods")) {
                methods.add(shipMethod(r, m));
            }
            return obj("currServiceID", str(o, "serviceId"), "shipMethodList", methods, "errCode", 0);
        });
    }

    /** ModifyOrderModel {on, serviceID}: a processing order ships by the method, at its cost. */
    private static Object changeShipMethod(Request r) throws java.io.IOException {
        com.fasterxml.jackson.databind.JsonNode body = r.json();
        return AccountRoutes.withCustomer(r, c -> {
            Map<String, Object> o = r.state.find("orders", "orderNumber", body.path("on").asText());
            Map<String, Object> m = r.state.find("orderShipMethods", "serviceId", body.path("serviceID").asText());
            if (o == null || m == null || !str(o, "customerId").equals(str(c, "id")) || !processing(o)) {
                return error(400, "this order's shipping can't be changed");
            }
            o.put("serviceId", m.get("serviceId"));
            o.put("shipping", m.get("cost"));
            return obj("errCode", "0");
        });
    }

    /** RmaQuestionsModel: the issues a return can name, for the whole order or for items, with their options. */
    private static Object rmaQuestions(Request r) {
        Map<String, Object> q = r.state.object("rmaQuestions");
        List<Object> returnMethods = new ArrayList<>();
        for (Map<String, Object> m : records(q, "returnMethods")) {
            returnMethods.add(obj("Name", str(m, "name"), "Value", str(m, "value")));
        }
        List<Object> refundReship = new ArrayList<>();
        for (Map<String, Object> m : records(q, "refundReship")) {
            refundReship.add(obj("Name", str(m, "name"), "Value", str(m, "value"), "IsReship", bool(m, "reship")));
        }
        List<Object> orderLevel = new ArrayList<>();
        for (Map<String, Object> m : records(q, "order")) {
            orderLevel.add(obj("OrderReturnReason", integer(m, "reason"), "OrderReasonTitle", str(m, "title"), "ImageUpload", false,
                "MessageRequired", false, "ReturnRequired", false, "RefundReshipRequired", 1, "RefundReshipOptions", refundReship,
                "ReturnMethodOptions", returnMethods));
        }
        List<Object> itemLevel = new ArrayList<>();
        for (Map<String, Object> m : records(q, "item")) {
            itemLevel.add(obj("OrderItemReturnReason", integer(m, "reason"), "OrderReasonTitle", str(m, "title"), "ImageUpload", false,
                "MessageRequired", false, "ReturnRequired", true, "RefundReshipRequired", 1, "QuantityLabel", "Quantity",
                "RefundReshipOptions", refundReship, "ReturnMethodOptions", returnMethods));
        }
        return obj("RmaQuestions", obj("LanguageCode", "en-US", "Region", r.intQuery("region", 1),
            "OrderLevelQuestions", orderLevel, "ItemLevelQuestions", itemLevel));
    }

    /** The seed's return methods or refund/reship choices as ReturnMethodOption / RefundReshipOption. */
    private static List<Object> rmaOptions(Request r, String kind) {
        List<Object> options = new ArrayList<>();
        for (Map<String, Object> m : records(r.state.object("rmaQuestions"), kind)) {
            options.add(obj("Name", str(m, "name"), "Value", str(m, "value"), "IsReship", bool(m, "reship")));
        }
        return options;
    }

    /** RmaProductListResponse: the lines of the customer's order (query "on") a return can name. */
    private static Object rmaProducts(Request r) {
        return AccountRoutes.withCustomer(r, c -> {
            Map<String, Object> o = order(r, c);
            if (o == null) {
                return error(404, "no such order");
            }
            List<Object> list = new ArrayList<>();
            for (Object p : products(r, o)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> product = (Map<String, Object>) p;
                list.add(obj("pid", str(product, "pid"), "prodName", str(product, "prodName"), "frontImg", product.get("frontImg"),
                    "prodQty", str(product, "prodQty"), "totalPrice", str(product, "totalPrice"),
                    "outOfStock", integer(r.state.product(str(product, "pid")), "stock") <= 0));
            }
            return obj("prodList", list);
        });
    }

    /**
     * RmaSubmission {OrderNumber, OrderIssueType, Answers}. While an answer lacks its refund/reship choice (or, for
     * items, its return method), answers RmaValidation with the options to choose from (ClientOptions); else a new
     * return on the order, waiting for the item when an answer asks to send it back, for approval when one asks to
     * reship, else refunded at once; answered with its number (and, when refunded at once, the instant-refund messages).
     */
    private static Object submitRma(Request r) throws java.io.IOException {
        com.fasterxml.jackson.databind.JsonNode body = r.json();
        return AccountRoutes.withCustomer(r, c -> {
            Map<String, Object> o = r.state.find("orders", "orderNumber", body.path("OrderNumber").asText());
            if (o == null || !str(o, "customerId").equals(str(c, "id")) || statusType(o) != 0) {
                return obj("msg", "This order can't be returned.");
            }
            boolean items = body.path("OrderIssueType").asInt() != 1;
            List<Object> itemOptions = new ArrayList<>();
            boolean choose = false;
            for (com.fasterxml.jackson.databind.JsonNode a : body.path("Answers")) {
                choose |= a.path("RefundReship").asInt() == 0 || items && a.path("ReturnMethod").asInt() == 0;
                itemOptions.add(obj("ProductId", a.path("ProductId").asInt(), "RefundReshipOptions", rmaOptions(r, "refundReship")));
            }
            if (choose) {
                return obj("msg", "How should we resolve it?", "clientOptions", items
                    ? obj("ItemLevelOptions", obj("ReturnMethodOptions", rmaOptions(r, "returnMethods"), "ItemRefundReshipOptions", itemOptions))
                    : obj("OrderLevelOptions", obj("ReturnMethodOptions", List.of(), "RefundReshipOptions", rmaOptions(r, "refundReship"))));
            }
            boolean sendBack = false;
            boolean reship = false;
            List<Object> answers = new ArrayList<>();
            for (com.fasterxml.jackson.databind.JsonNode a : body.path("Answers")) {
                sendBack |= a.path("ReturnMethod").asInt() > 0;
                reship |= a.path("IsReship").asBoolean();
                answers.add(r.server.json.convertValue(a, Map.class));
            }
            int number = 7001;
            for (Map<String, Object> order : r.state.table("orders")) {
                for (Map<String, Object> rma : records(order, "rmas")) {
                    number = Math.max(number, integer(rma, "rmaNumber") + 1);
                }
            }
            Map<String, Object> rma = obj("rmaNumber", String.valueOf(number), "date", ShopState.isoTime(System.currentTimeMillis(), "UTC"),
                "statusCode", sendBack ? 2 : reship ? 1 : 4,
                "status", sendBack ? "Waiting for return" : reship ? "Waiting for approval" : "Refund processed",
                "issueType", body.path("OrderIssueType").asInt(), "answers", answers, "labels", new ArrayList<>());
            List<Object> rmas = new ArrayList<>(list(o, "rmas"));
            rmas.add(0, rma);
            o.put("rmas", rmas);
            // a refund with nothing to send back is refunded at once (RmaStatus.RefundProcessed; RmaValidation's Messages:
            // the instant-refund dialog)
            return obj("msg", "", "rmaNumbers", List.of(str(rma, "rmaNumber")), "messages", sendBack || reship ? null
                : obj("WelcomeMessage", "Order " + str(o, "orderNumber"), "ResultsHeader", "Return " + str(rma, "rmaNumber") + " refunded",
                    "ResultsBody", "The refund goes back to your payment method.", "ReturnProductMessage", "No need to send the item back."));
        });
    }

    /** RmaInfo of one of the customer's returns with a new shipping label (a PNG, Base64) added. */
    private static Object rmaLabel(Request r) {
        return AccountRoutes.withCustomer(r, c -> {
            for (Map<String, Object> o : r.state.where("orders", "customerId", str(c, "id"))) {
                for (Map<String, Object> rma : records(o, "rmas")) {
                    if (str(rma, "rmaNumber").equals(r.var("rmaId"))) {
                        List<Object> labels = new ArrayList<>(list(rma, "labels"));
                        labels.add("1Z" + str(rma, "rmaNumber") + "R" + (labels.size() + 1));
                        rma.put("labels", labels);
                        return rmaInfo(rma);
                    }
                }
            }
            return error(404, "no such return");
        });
    }

    private static List<Object> rmaInfos(Map<String, Object> o) {
        List<Object> infos = new ArrayList<>();
        for (Map<String, Object> rma : records(o, "rmas")) {
            infos.add(rmaInfo(rma));
        }
        return infos;
    }

    /** RmaInfo: a return, its labels as a drawn PNG each (the tracking number written as bars). */
    private static Map<String, Object> rmaInfo(Map<String, Object> rma) {
        List<Object> labels = new ArrayList<>();
        for (Object trackingNumber : list(rma, "labels")) {
            labels.add(obj("TrackingNumber", trackingNumber, "ShippingLabel", labelImage(String.valueOf(trackingNumber))));
        }
        return obj("RmaNumber", str(rma, "rmaNumber"), "DateCreated", str(rma, "date"), "Status", str(rma, "status"),
            "StatusCode", integer(rma, "statusCode"), "Message", rma.get("message"), "Labels", labels);
    }

    private static String labelImage(String trackingNumber) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(200, 100, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            boolean bar = ((trackingNumber.charAt(x / 8 % trackingNumber.length()) >> (x % 8 / 2)) & 1) == 1;
            for (int y = 0; y < 100; y++) {
                img.setRGB(x, y, bar && y > 20 && y < 80 ? 0x000000 : 0xFFFFFF);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** ShipMethod of the order detail and ShippingMethodModel of the method list. */
    private static Map<String, Object> shipMethod(Request r, Map<String, Object> m) {
        return obj("serviceID", str(m, "serviceId"), "name", str(m, "name"), "desc", str(m, "desc"), "isAvailable", true,
            "formattedFinalCost", r.state.money(num(m, "cost")));
    }

    /** The customer's order named by query "on", or null. */
    private static Map<String, Object> order(Request r, Map<String, Object> c) {
        Map<String, Object> o = r.state.find("orders", "orderNumber", r.query("on"));
        return o != null && str(o, "customerId").equals(str(c, "id")) ? o : null;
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
    static double total(Map<String, Object> o) {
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
