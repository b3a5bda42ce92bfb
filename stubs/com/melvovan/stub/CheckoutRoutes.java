/*
 * Shop stand-in routes of the native checkout (part "checkout"): customer preferences, the address
 * book, shipping services, credit cards and payment options, the order preview and placing an order
 * (checkout web domain; the app's Retrofit paths start with '/api/...', so they arrive at the root).
 * Addresses are the customer's "addresses" records (isDefault marks the default), cards its
 * "creditCards", shipping services the cart's "shippingMethods" (CartRoutes' pricing by weight). Placing an order moves the cart
 * ("cart" lines, CartRoutes) into "orders" in the shape OrderRoutes reads. Also the address form's
 * fields per country (from "countries" and "countryAreas"), the card form's accepted card brands
 * ("paymentOptions" cardBrands), a card's edit, pickup services ("pickup": chosen on the locker map)
 * and services delivered at place ("dap": the review asks to agree to their terms), customs forms
 * of services with "customsFields" and the customer's answers ("customs"; Korean orders: "ssn" and "customsIds"). A new card arrives Adyen-encrypted
 * under the stand-in's own test public key (the card form's publicKey); the matching private key is here. Not app code.
 */
package com.melvovan.stub;

import static com.melvovan.stub.AccountRoutes.withCustomer;
import static com.melvovan.stub.ShopServer.error;
import static com.melvovan.stub.ShopServer.obj;
import static com.melvovan.stub.ShopServer.reply;
import static com.melvovan.stub.ShopState.bool;
import static com.melvovan.stub.ShopState.integer;
import static com.melvovan.stub.ShopState.list;
import static com.melvovan.stub.ShopState.num;
import static com.melvovan.stub.ShopState.records;
import static com.melvovan.stub.ShopState.str;

import com.fasterxml.jackson.databind.JsonNode;
import com.melvovan.stub.ShopServer.Request;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.RSAPrivateKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CheckoutRoutes {

    /** OrderReviewFragment's checkout error code for a missing card. */
    private static final int MISSING_CREDIT_CARD_ID = 2;

    private CheckoutRoutes() {
    }

    static void register(ShopServer s) {
        s.route("GET", "/api/customers/preferences", r -> withCustomer(r, c -> preferences(r, c)));
        s.route("PATCH", "/api/customers/preferences", r -> withCustomer(r, c -> patchPreferences(r, c)));
        s.route("PATCH", "/api/customers/consent", r -> withCustomer(r, c -> reply(204, null)));
        s.route("GET", "/api/address", r -> withCustomer(r, c -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : records(c, "addresses")) {
                if (r.query("addressType") == null || str(a, "type").isEmpty() || str(a, "type").equalsIgnoreCase(r.query("addressType"))) {
                    out.add(address(r, a));
                }
            }
            return out;
        }));
        // the address form's fields for a country (before "/api/address/{id}", which would take the path)
        s.route("GET", "/api/address/UserAddressForm", CheckoutRoutes::addressForm);
        s.route("GET", "/api/address/{id}", r -> withCustomer(r, c -> {
            Map<String, Object> a = addressOf(c, r.var("id"));
            return a == null ? error(404, "no such address") : address(r, a);
        }));
        s.route("POST", "/api/address", r -> withCustomer(r, c -> {
            Map<String, Object> a = obj("id", nextId(records(c, "addresses"), "id", 1));
            fill(a, r.json());
            records(c, "addresses").add(a);
            return String.valueOf(a.get("id"));
        }));
        s.route("PUT", "/api/address/{id}", r -> withCustomer(r, c -> {
            Map<String, Object> a = addressOf(c, r.var("id"));
            if (a == null) {
                return error(404, "no such address");
            }
            fill(a, r.json());
            return reply(204, null);
        }));
        s.route("DELETE", "/api/address/{id}", r -> withCustomer(r, c -> {
            boolean removed = records(c, "addresses").removeIf(a -> str(a, "id").equals(r.var("id")));
            return removed ? reply(204, null) : error(404, "no such address");
        }));
        s.route("GET", "/api/shipping/service-list", CheckoutRoutes::services);
        s.route("GET", "/api/creditcards/v2/creditcards", r -> withCustomer(r, c -> {
            List<Object> cards = new ArrayList<>();
            for (Map<String, Object> card : records(c, "creditCards")) {
                cards.add(card(card));
            }
            return obj("creditCards", cards);
        }));
        s.route("GET", "/api/creditcards/v2/creditcards/{id}", r -> withCustomer(r, c -> {
            Map<String, Object> card = find(records(c, "creditCards"), "id", r.var("id"));
            return card == null ? error(404, "no such card") : card(card);
        }));
        // a new card from the card form; its number and expiry come Adyen-encrypted (adyenField)
        s.route("POST", "/api/creditcards/v2/creditcards", r -> withCustomer(r, c -> {
            JsonNode body = r.json();
            String number;
            int month;
            int year;
            try {
                number = adyenField(r, body.path("cardNumber").asText(), "number");
                month = Integer.parseInt(adyenField(r, body.path("expirationMonth").asText(), "expiryMonth"));
                year = Integer.parseInt(adyenField(r, body.path("expirationYear").asText(), "expiryYear"));
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                return reply(400, obj("cardNumber", List.of("The card details could not be read.")));
            }
            if (addressOf(c, body.path("billingAddressId").asText()) == null) {
                return reply(400, obj("billingAddressId", List.of("No such billing address.")));
            }
            String[] brand = {"", "CARD", "Card"};
            for (String[] b : BRANDS) {
                if (number.matches("(" + b[0] + ").*")) {
                    brand = b;
                    break;
                }
            }
            Map<String, Object> card = obj("id", nextId(records(c, "creditCards"), "id", 7001), "type", brand[1], "name", brand[2],
                "holder", body.path("cardHolderName").asText(), "last4", number.substring(number.length() - 4),
                "expMonth", month, "expYear", year, "billingAddressId", body.path("billingAddressId").asInt(), "isDefault", false);
            records(c, "creditCards").add(card);
            return obj("creditCardId", str(card, "id"), "paymentId", "token-" + str(card, "id"));
        }));
        // the card is kept for orders to this shipping address
        s.route("POST", "/api/creditcards/v2/creditcardshippingaddress", r -> withCustomer(r, c -> {
            JsonNode body = r.json();
            Map<String, Object> card = find(records(c, "creditCards"), "id", body.path("creditCardId").asText(null));
            if (card == null || addressOf(c, body.path("shippingAddressId").asText()) == null) {
                return reply(400, obj("creditCardId", List.of("No such card or address.")));
            }
            card.put("shippingAddressId", body.path("shippingAddressId").asInt());
            return reply(204, null);
        }));
        // the edit page saves the card (CreditCardsItem) with its billing address
        s.route("PATCH", "/api/creditcards/v2/creditcards/{id}", r -> withCustomer(r, c -> {
            Map<String, Object> card = find(records(c, "creditCards"), "id", r.var("id"));
            if (card == null) {
                return error(404, "no such card");
            }
            JsonNode body = r.json();
            if (body.hasNonNull("billingAddressId") && addressOf(c, body.get("billingAddressId").asText()) == null) {
                return reply(400, obj("billingAddressId", "No such billing address."));
            }
            if (body.hasNonNull("billingAddressId")) {
                card.put("billingAddressId", body.get("billingAddressId").asInt());
            }
            if (body.hasNonNull("nickName")) {
                card.put("nickName", body.get("nickName").asText());
            }
            return reply(204, null);
        }));
        s.route("DELETE", "/api/creditcards/v2/creditcards/{id}", r -> withCustomer(r, c -> {
            boolean removed = records(c, "creditCards").removeIf(card -> str(card, "id").equals(r.var("id")));
            return removed ? reply(204, null) : error(404, "no such card");
        }));
        // the card form's accepted card logos (PaymentMethodModel list of the country)
        s.route("GET", "/api/v2/services", CheckoutRoutes::paymentServices);
        s.route("GET", "/api/paymentoptions/{country}/{currency}", CheckoutRoutes::paymentOptions);
        s.route("GET", "/api/paymentoptions/{country}", CheckoutRoutes::paymentOptions); // no currency chosen yet
        // wallet accounts (payment domain): list, bind (a pending account and the wallet's page), confirm with the auth code, delete
        s.route("GET", "/api/users/{userId}/accounts", r -> withCustomer(r, c -> accounts(c, a -> true)));
        s.route("GET", "/api/users/accounts", r -> withCustomer(r, c -> accounts(c, a -> true))); // the session's user
        s.route("GET", "/api/Accounts/{id}", r -> withCustomer(r, c -> {
            List<Object> found = accounts(c, a -> str(a, "paymentAccountId").equals(r.var("id")));
            return found.isEmpty() ? error(404, "no such account") : found.get(0);
        }));
        s.route("DELETE", "/api/Accounts/{id}", r -> withCustomer(r, c -> {
            boolean removed = list(c, "paymentAccounts").removeIf(a -> str(cast(a), "paymentAccountId").equals(r.var("id")));
            return removed ? reply(204, null) : error(404, "no such account");
        }));
        s.route("POST", "/api/Accounts", r -> withCustomer(r, c -> {
            JsonNode body = r.json();
            String id = "PA" + (list(c, "paymentAccounts").size() + 1) + "-" + str(c, "id");
            c.computeIfAbsent("paymentAccounts", k -> new ArrayList<>());
            list(c, "paymentAccounts").add(obj("paymentAccountId", id, "paymentType", body.path("PaymentType").asText(), "userId", str(c, "id"),
                "Status", "Pending", "accountData", obj("nickName", body.path("NickName").asText(null), "userEmail", body.path("UserEmail").asText(null))));
            String page = r.url("payment", "wallet/authorize?paymentAccountId=" + id + "&returnUrl="
                + java.net.URLEncoder.encode(body.path("accountBindingReturnUrl").asText(""), "UTF-8"));
            return obj("paymentAccountId", id, "paymentType", body.path("PaymentType").asText(), "redirectUrl", page,
                "transactionStatus", "Pending", "actionType", "Redirect");
        }));
        s.route("POST", "/api/Accounts/{id}/Bind", r -> withCustomer(r, c -> {
            List<Object> found = accounts(c, a -> str(a, "paymentAccountId").equals(r.var("id")));
            if (found.isEmpty() || r.json().path("authCode").asText("").isEmpty()) {
                return error(400, "binding refused");
            }
            Map<String, Object> account = cast(found.get(0));
            account.put("Status", "Active");
            return obj("paymentAccountId", r.var("id"), "paymentType", str(account, "paymentType"), "transactionStatus", "Active");
        }));
        // customs: a service with "customsFields" asks for them (the form), the customer's
        // answers are kept per service name under "customs"
        s.route("GET", "/api/shipping/service/{serviceName}/customs", r -> {
            Map<String, Object> service = r.state.find("shippingMethods", "name", r.var("serviceName"));
            if (service == null || service.get("customsFields") == null || !list(service, "countries").contains(r.query("countryCode"))) {
                return error(404, "no customs form");
            }
            return obj("fields", service.get("customsFields"), "showRegex", service.get("customsShowRegex")); // fields per option
        });
        s.route("GET", "/api/customs/v1/{serviceName}", r -> withCustomer(r, c -> {
            Object data = customs(c).get(r.var("serviceName"));
            return obj("countryCode", r.query("countryCode"), "serviceName", r.var("serviceName"),
                "customsData", data == null ? Map.of() : data);
        }));
        s.route("PUT", "/api/customs/v1/{serviceName}", r -> withCustomer(r, c -> {
            customs(c).put(r.var("serviceName"), r.server.json.convertValue(r.json().path("customsData"), Map.class));
            return reply(204, null);
        }));
        // Korean orders (KoreaHandler): the personal customs clearance code, or a passport, kept per shipping address
        // as an SSN record ("ssn") and an ID validation record ("customsIds"), each updated through its token
        s.route("GET", "/api/customs/ssn", r -> withCustomer(r, c -> {
            Map<String, Object> ssn = find(rows(c, "ssn"), "shippingAddressId", r.query("addressId"));
            return ssn == null ? error(404, "no customs record") : ssn;
        }));
        s.route("POST", "/api/customs/ssn", r -> withCustomer(r, c -> saveSsn(r, c, obj("ssnTokenId", "SSN" + (rows(c, "ssn").size() + 1)))));
        s.route("PUT", "/api/customs/ssn/{tokenId}", r -> withCustomer(r, c -> {
            Map<String, Object> ssn = find(rows(c, "ssn"), "ssnTokenId", r.var("tokenId"));
            return ssn == null ? error(404, "no customs record") : saveSsn(r, c, ssn);
        }));
        s.route("GET", "/api/customs/customsIdValidation", r -> withCustomer(r, c -> {
            Map<String, Object> id = find(rows(c, "customsIds"), "addressId", r.query("shippingAddressId"));
            return id == null ? error(404, "no customs record") : id;
        }));
        s.route("POST", "/api/customs/customsIdValidation", r -> withCustomer(r, c ->
            saveCustomsId(r, c, obj("tokenId", "CID" + (rows(c, "customsIds").size() + 1)))));
        s.route("PUT", "/api/customs/customsIdValidation/{tokenId}", r -> withCustomer(r, c -> {
            Map<String, Object> id = find(rows(c, "customsIds"), "tokenId", r.var("tokenId"));
            return id == null ? error(404, "no customs record") : saveCustomsId(r, c, id);
        }));
        // the customs forms' passport countries (a path of the cart API): the shop's countries
        s.route("GET", "/V1/country/GetAllCountriesMiniListAsync", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> country : r.state.table("countries")) {
                out.add(obj("countryCode", str(country, "code"), "displayName", str(country, "name"), "priority", out.size() + 1));
            }
            return out;
        });
        s.route("GET", "/api/checkout/order/v2/preview", r -> withCustomer(r, c -> preview(r, c)));
        s.route("POST", "/api/checkout/order", r -> withCustomer(r, c -> placeOrder(r, c)));
        // the PayPal page the review opens (OrderReviewViewModel.getPayPalPaymentUrl); its links go back to the shop's
        // checkout site, which the app's page client takes: ppstatus 1 paid, else cancelled
        s.route("GET", "/checkout/transactions/checkout/PAYPAL", r -> new ShopServer.Reply(200, ("<html><body><h1>PayPal</h1>"
            + "<a href=\"https://checkout.melvovan.example/transactions/checkout?ppstatus=1\">Pay</a> "
            + "<a href=\"https://checkout.melvovan.example/transactions/checkout?ppstatus=0\">Cancel</a></body></html>")
            .getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8"));
        // the receipt, customers also bought, the post-order survey
        s.route("GET", "/checkoutapi/v1/co/gor", r -> withCustomer(r, c -> receipt(r, c)));
        s.route("GET", "/catapi/v2/ctg/gcab", CheckoutRoutes::alsoBought);
        // the Alipay SDK's order string for an unpaid Alipay order of the customer (BaseActivity.getAlipayPaymentQuery)
        s.route("GET", "/checkoutapi/v1/utl/gapq", r -> withCustomer(r, c -> {
            Map<String, Object> o = r.state.find("orders", "orderNumber", r.query("orderNumber"));
            Map<String, Object> pay = ShopState.map(o, "payment");
            if (o == null || !str(o, "customerId").equals(str(c, "id")) || !"Alipay".equals(str(pay, "external")) || bool(pay, "paid")) {
                return error(404, "no Alipay payment due");
            }
            return obj("on", str(o, "orderNumber"), "alipayQuery", "out_trade_no=" + str(o, "orderNumber") + "&total_amount="
                + String.format(Locale.US, "%.2f", OrderRoutes.total(o)) + "&subject=MelvoVan order " + str(o, "orderNumber"));
        }));
        s.route("GET", "/myaccount/v1/survey/gsvy", r -> withCustomer(r, c -> {
            // no survey id: the survey the screens offer after a while (SurveyBottomSheetDialog)
            Map<String, Object> survey = r.query("sid") == null ? r.state.find("surveys", "offered", true)
                : r.state.find("surveys", "surveyId", r.query("sid"));
            return survey == null ? error(404, "no such survey") : obj("survey", survey);
        }));
        s.route("POST", "/myaccount/v1/survey/psvy", r -> withCustomer(r, c -> {
            JsonNode body = r.json();
            r.state.table("surveyAnswers").add(obj("customerId", str(c, "id"), "surveyId", body.path("surveyId").asInt(),
                "orderNumber", body.path("orderNumber").asText(null), "answers", r.server.json.convertValue(body.path("answers"), List.class)));
            return obj();
        }));
    }

    // --- preferences and addresses ---

    /** CustomerPreferences: the default address is the one marked isDefault, the default card likewise. */
    private static Object preferences(Request r, Map<String, Object> c) {
        Map<String, Object> address = defaultOf(records(c, "addresses"));
        Map<String, Object> card = defaultOf(records(c, "creditCards"));
        return obj("languageCode", str(c, "languageCode"), "currencyCode", str(c, "currencyCode"),
            "countryCode", str(c, "countryCode"), "defaultAddressId", address == null ? null : str(address, "id"),
            "defaultCreditCardId", card == null ? null : str(card, "id"),
            "defaultShippingServiceId", c.get("defaultShippingServiceId") == null ? null : str(c, "defaultShippingServiceId"));
    }

    private static Object patchPreferences(Request r, Map<String, Object> c) throws Exception {
        JsonNode body = r.json();
        if (body.hasNonNull("defaultAddressId") && addressOf(c, body.get("defaultAddressId").asText()) != null) {
            markDefault(records(c, "addresses"), body.get("defaultAddressId").asText());
        }
        if (body.hasNonNull("defaultCreditCardId")) {
            markDefault(records(c, "creditCards"), body.get("defaultCreditCardId").asText());
        }
        if (body.hasNonNull("defaultShippingServiceId")) {
            c.put("defaultShippingServiceId", body.get("defaultShippingServiceId").asText());
        }
        for (String key : new String[] {"languageCode", "currencyCode", "countryCode"}) {
            if (body.hasNonNull(key)) {
                c.put(key, body.get(key).asText());
            }
        }
        return reply(204, null);
    }

    private static Map<String, Object> defaultOf(List<Map<String, Object>> rows) {
        for (Map<String, Object> row : rows) {
            if (bool(row, "isDefault")) {
                return row;
            }
        }
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static void markDefault(List<Map<String, Object>> rows, String id) {
        for (Map<String, Object> row : rows) {
            row.put("isDefault", str(row, "id").equals(id));
        }
    }

    static Map<String, Object> addressOf(Map<String, Object> c, String id) {
        return find(records(c, "addresses"), "id", id);
    }

    /** A seed address in the shape of the app's Address (and the preview's ShippingAddress). */
    static Map<String, Object> address(Request r, Map<String, Object> a) {
        Map<String, Object> country = r.state.find("countries", "code", str(a, "countryCode"));
        return obj("addressId", str(a, "id"), "addressLine1", str(a, "line1"), "addressLine2", str(a, "line2"),
            "addressType", str(a, "type").isEmpty() ? "Shipping" : str(a, "type"), "city", str(a, "city"),
            "countryCode", str(a, "countryCode"), "countryName", country == null ? str(a, "countryCode") : str(country, "name"),
            "firstName", str(a, "firstName"), "lastName", str(a, "lastName"),
            "fullName", (str(a, "firstName") + " " + str(a, "lastName")).trim(), "phoneNumber", str(a, "phone"),
            "postalCode", str(a, "postalCode"), "regionName", str(a, "region"), "verifiedStatus", "1");
    }

    /** The preview's and the placed order's ShippingAddress number the type: 0 shipping, 6 pickup. */
    private static Map<String, Object> numbered(Map<String, Object> address) {
        address.put("addressType", "PickupAddress".equals(address.get("addressType")) ? 6 : 0);
        return address;
    }

    /** Copies an Address body (the app's field names) into a seed address. */
    private static void fill(Map<String, Object> a, JsonNode body) {
        String[][] names = {{"addressLine1", "line1"}, {"addressLine2", "line2"}, {"city", "city"}, {"regionName", "region"},
            {"postalCode", "postalCode"}, {"countryCode", "countryCode"}, {"phoneNumber", "phone"}, {"firstName", "firstName"},
            {"lastName", "lastName"}, {"addressType", "type"}};
        for (String[] n : names) {
            if (body.hasNonNull(n[0])) {
                a.put(n[1], body.get(n[0]).asText());
            }
        }
        if (body.hasNonNull("fullName") && !body.hasNonNull("firstName")) {
            String[] parts = body.get("fullName").asText().trim().split("\\s+", 2);
            a.put("firstName", parts[0]);
            a.put("lastName", parts.length > 1 ? parts[1] : "");
        }
    }

    /**
     * AddressFormModel {fields} for a country: name, address lines, the city (a list where the
     * country has "cities"), the region under the country's label (a list where it has "states"),
     * the postal code (required where "zipRequired") and the phone number.
     */
    private static Object addressForm(Request r) {
        String code = String.valueOf(r.query("countryCode")).toUpperCase(Locale.US);
        if (r.state.find("countries", "code", code) == null) {
            return error(404, "no such country");
        }
        Map<String, Object> area = ShopState.map(r.state.object("countryAreas"), code);
        boolean states = !list(area, "states").isEmpty();
        List<Object> fields = new ArrayList<>();
        fields.add(field("countryCode", "Country", "dropdown", true, null));
        fields.add(field("firstName", "First Name", "text", true, null));
        fields.add(field("lastName", "Last Name", "text", true, null));
        fields.add(field("addressLine1", "Address Line 1", "text", true, null));
        fields.add(field("addressLine2", "Address Line 2", "text", false, null));
        fields.add(field("city", "City", list(area, "cities").isEmpty() ? "text" : "dropdown", true, null));
        fields.add(field("regionName", str(area, "label").isEmpty() ? "Region" : str(area, "label"), states ? "dropdown" : "text", states, null));
        fields.add(field("postalCode", "Postal Code", "text", bool(area, "zipRequired"), null));
        fields.add(field("phoneNumber", "Phone Number", "text", true, "number"));
        return obj("fields", fields);
    }

    /** A form Field; a required one carries the rule that it is not blank. */
    private static Map<String, Object> field(String key, String title, String type, boolean required, String keyboardType) {
        return obj("key", key, "title", title, "type", type, "required", required, "keyboardType", keyboardType,
            "validation", required ? List.of(obj("regex", "\\S", "error", title + " is required.")) : new ArrayList<>());
    }

    /** The row of a list whose key equals the value (as text), or null. */
    static Map<String, Object> find(List<Map<String, Object>> rows, String key, Object value) {
        for (Map<String, Object> row : rows) {
            if (value != null && String.valueOf(value).equals(str(row, key))) {
                return row;
            }
        }
        return null;
    }

    static int nextId(List<Map<String, Object>> rows, String key, int first) {
        int next = first;
        for (Map<String, Object> row : rows) {
            next = Math.max(next, integer(row, key) + 1);
        }
        return next;
    }

    // --- card encryption (Adyen CSE) ---

    /** Card brands by number prefix: the prefix pattern, the shop's card type code, its name. */
    private static final String[][] BRANDS = {{"4", "VISA", "Visa"}, {"5[1-5]|2[2-7]", "MC", "Mastercard"},
        {"3[47]", "AMEX", "American Express"}, {"6011|65", "DSC", "Discover"}, {"35", "JCB", "JCB"}};

    /**
     * The stand-in's own Adyen test key pair (RSA 2048): CreditCardFormFragment's publicKey is
     * "10001|" + this modulus; the private exponent stays here, with the stand-in.
     */
    private static final BigInteger CARD_KEY_MODULUS = new BigInteger(
        "AF1CFA016EC0EF4E668B923DF11DA25FE4DD0D332F46F50A6A959AF1709DA9C33878FDF168A30ABFDD5E2554CFD3EDEBCDF9C803CAD4B21554DB571F390FDE264A3E2F68C5EEC6857EB308832E025262BF8BAAC2EA69D7FE4744D2469BC1ED89105E988A923816522432573A1C59F19280FC53C44103048A50E710EB8AA88C6F4DADA43FE545A1A70654029BFF725C3C1EA26DE9C0C57F6B96127BFA8030240B81F6B198D7CB1D9AED8F2C0D5058325D8489B9ABB3DCBDBF03AF9EB88061CE1F188E9B3FC34A46CF1535210ED4812724774F2E2AD5D7EEFB058602B16A95D22F6AF3B4EE4DB3AAB4AF8FD84EB2E752EB83FCF1672F448A3174A5926A546BAEDF", 16);
    private static final BigInteger CARD_KEY_PRIVATE_EXPONENT = new BigInteger(
        "2E0E8BFED6776E398BA507F8BCB313A2EF19E8BFDE9E6612B047DAF1C7B1E0159583D51EAA6BBF87091D1AEA7CA2FBFFBA3409145E43A4F71153834D95FF836944BBA8528144B4F82583C728617080E4B206750A410747A4FC6FB0729BC2DCCBE0FF505599F1A0854839E9514265B1B0DBB601FE2B2F35018017D60E6D70B946994732683C990D4AEAB3C0796AA652AA6792A131092FEEAFAC2158FB09B55DA4382FB4467F5819F30DEA37338948FBFCD3FD1A489CE5BDA40D19F77442F08A9F9E024DC0473E7D584545CB95FC11AF0CA861FCB8ED4C56F11E3B636E77982588412CB59071B591D7990361430195FAD926DCA5D5AB1BC702E3FF19AB118DACE9", 16);

    /**
     * The value under the key of the card JSON that an Adyen CSE token holds: "adyenan0_1_1$", the
     * AES key encrypted with the public key (RSA, PKCS#1), "$", the 12-byte nonce and the AES-CCM
     * ciphertext with its 8-byte tag (both Base64).
     */
    static String adyenField(Request r, String token, String key) throws GeneralSecurityException {
        String[] parts = token.split("\\$");
        if (parts.length != 3 || !parts[0].equals("adyenan0_1_1")) {
            throw new GeneralSecurityException("not an Adyen CSE token");
        }
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(
            new RSAPrivateKeySpec(CARD_KEY_MODULUS, CARD_KEY_PRIVATE_EXPONENT)));
        SecretKeySpec aes = new SecretKeySpec(rsa.doFinal(Base64.getDecoder().decode(parts[1])), "AES");
        byte[] sealed = Base64.getDecoder().decode(parts[2]);
        int length = sealed.length - 12 - 8;
        // CCM (RFC 3610), nonce of 12 bytes so a 3-byte length/counter: counter block i = 0x02 | nonce | i;
        // block 0's key stream masks the tag, the blocks after it the text
        byte[] block = new byte[16];
        block[0] = 2;
        System.arraycopy(sealed, 0, block, 1, 12);
        byte[] masked = new byte[16 + length];
        System.arraycopy(sealed, 12 + length, masked, 0, 8);
        System.arraycopy(sealed, 12, masked, 16, length);
        Cipher ctr = Cipher.getInstance("AES/CTR/NoPadding");
        ctr.init(Cipher.DECRYPT_MODE, aes, new IvParameterSpec(block));
        byte[] open = ctr.doFinal(masked);
        // the tag: CBC-MAC of block B0 (flags: 8-byte tag, no associated data; the text's length) and the zero-padded text
        block[0] = 0x1A;
        block[13] = (byte) (length >> 16);
        block[14] = (byte) (length >> 8);
        block[15] = (byte) length;
        byte[] macInput = new byte[16 + (length + 15) / 16 * 16];
        System.arraycopy(block, 0, macInput, 0, 16);
        System.arraycopy(open, 16, macInput, 16, length);
        Cipher cbc = Cipher.getInstance("AES/CBC/NoPadding");
        cbc.init(Cipher.ENCRYPT_MODE, aes, new IvParameterSpec(new byte[16]));
        byte[] mac = cbc.doFinal(macInput);
        if (!MessageDigest.isEqual(Arrays.copyOfRange(mac, mac.length - 16, mac.length - 8), Arrays.copyOf(open, 8))) {
            throw new GeneralSecurityException("the card's tag doesn't match");
        }
        try {
            return r.server.json.readTree(new String(open, 16, length, StandardCharsets.UTF_8)).path(key).asText();
        } catch (java.io.IOException e) {
            throw new GeneralSecurityException(e);
        }
    }

    // --- shipping services ---

    /** ShippingMethodModel list for a saved address (shippingAddressId) or a country (countryCode). */
    private static Object services(Request r) {
        String country = r.query("countryCode");
        Map<String, Object> a = null;
        if (r.query("shippingAddressId") != null) {
            Map<String, Object> c = r.customer();
            a = c == null ? null : addressOf(c, r.query("shippingAddressId"));
            if (a == null) {
                return error(404, "no such address");
            }
            country = str(a, "countryCode");
        }
        // the carriers' labels take Latin script: an address written in another can't go by them
        boolean unsupported = a != null && !String.join(" ", str(a, "firstName"), str(a, "lastName"), str(a, "line1"),
            str(a, "line2"), str(a, "city")).matches("[\\p{IsLatin}\\p{IsCommon}\\p{M}]*");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> s : servicesTo(r.state, country)) {
            double cost = cost(r.state, s);
            out.add(obj("serviceId", str(s, "id"), "serviceName", str(s, "name"), "serviceDisplayName", str(s, "name"),
                "formattedFinalCost", r.state.money(cost), "finalCost", r.state.inCurrency(cost),
                "currencyCode", str(r.state.currency(), "code"), "isAvailable", true, "isFree", cost == 0,
                "addressContainsUnsupportedCharacter", unsupported, "deliveryRangeFrom", days(s, 0), "deliveryRangeTo", days(s, 1),
                "orderDeliveryRangeFrom", days(s, 0), "orderDeliveryRangeTo", days(s, 1),
                "isCustomsInformationRequired", s.get("customsFields") != null, "customsInformationType", 0,
                // a pickup service (lockers) is chosen on a map
                "serviceType", bool(s, "pickup") ? "PICK_UP" : null, "pickupDisplayType", bool(s, "pickup") ? List.of("MAP") : null));
        }
        return out;
    }

    /** SsnInfo of a shipping address: the code or passport number (KoreaHandler's "ssn") and the name. */
    private static Object saveSsn(Request r, Map<String, Object> c, Map<String, Object> ssn) throws Exception {
        JsonNode body = r.json();
        if (addressOf(c, body.path("addressId").asText()) == null) {
            return reply(400, obj("addressId", List.of("No such address.")));
        }
        ssn.putAll(obj("shippingAddressId", body.path("addressId").asInt(), "dataValue", body.path("ssn").asText(),
            "customerName", body.path("name").asText(), "isPcc", body.path("ssn").asText().startsWith("P")));
        if (!rows(c, "ssn").contains(ssn)) {
            rows(c, "ssn").add(ssn);
        }
        return ssn;
    }

    /** An ID validation record of a shipping address: the form's values (type, code or passport and its country, name). */
    private static Object saveCustomsId(Request r, Map<String, Object> c, Map<String, Object> id) throws Exception {
        JsonNode body = r.json();
        if (addressOf(c, body.path("addressId").asText()) == null) {
            return reply(400, obj("addressId", List.of("No such address.")));
        }
        body.fields().forEachRemaining(field -> id.put(field.getKey(), field.getValue().asText()));
        if (!rows(c, "customsIds").contains(id)) {
            rows(c, "customsIds").add(id);
        }
        return reply(204, null);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Map<String, Object> c, String key) {
        return (List<Map<String, Object>>) c.computeIfAbsent(key, k -> new ArrayList<>());
    }

    /** The customer's customs answers by service name. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> customs(Map<String, Object> c) {
        return (Map<String, Object>) c.computeIfAbsent("customs", k -> new LinkedHashMap<String, Object>());
    }

    static List<Map<String, Object>> servicesTo(ShopState state, String country) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> s : state.table("shippingMethods")) {
            if (country != null && list(s, "countries").contains(country.toUpperCase(Locale.US))) {
                out.add(s);
            }
        }
        return out;
    }

    /** The service's cost for the cart, as the cart prices it: base + per started pound, free from "freeOver" on. */
    static double cost(ShopState state, Map<String, Object> service) {
        double weight = 0;
        for (Map<String, Object> line : state.table("cart")) {
            weight += num(state.product(integer(line, "pid")), "weightLbs") * integer(line, "qty");
        }
        if (service.get("freeOver") != null && subTotal(state) >= num(service, "freeOver")) {
            return 0;
        }
        return Math.round(100 * (num(service, "base") + num(service, "perLb") * Math.ceil(weight))) / 100.0;
    }

    private static String days(Map<String, Object> service, int i) {
        List<Object> days = list(service, "days");
        return days.size() > i ? String.valueOf(days.get(i)) : "";
    }

    // --- cards and payment options ---

    /** A card record in the shape of CreditCardsItem. */
    private static Map<String, Object> card(Map<String, Object> card) {
        return obj("creditCardId", str(card, "id"), "cardType", str(card, "type"),
            "displayName", card.containsKey("name") ? str(card, "name") : str(card, "type"),
            "cardHolderName", str(card, "holder"), "nickName", str(card, "nickName"), "cardDigits", str(card, "last4"),
            "expirationMonth", str(card, "expMonth"), "expirationYear", str(card, "expYear"),
            "billingAddressId", str(card, "billingAddressId"), "isExpired", false, "currencyCode", "USD");
    }

    /** PaymentOptionModel list: the options whose countries include the path's country. */
    private static Object paymentOptions(Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : r.state.table("paymentOptions")) {
            if (list(o, "countries").contains(r.var("country").toUpperCase(Locale.US))) {
                out.add(obj("id", o.get("id"), "name", str(o, "name"), "code", str(o, "code"),
                    "externalPaymentTypeId", o.get("externalPaymentTypeId"), "logo", r.url("static", "payment/" + str(o, "code") + ".png")));
            }
        }
        return out;
    }

    /** PaymentMethodModel list: the options serving the country; cards ("CreditCard") with a logo per accepted brand. */
    private static Object paymentServices(Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : r.state.table("paymentOptions")) {
            if (list(o, "countries").contains(String.valueOf(r.query("countryCode")).toUpperCase(Locale.US))) {
                Map<String, Object> brands = new java.util.LinkedHashMap<>();
                for (Object brand : list(o, "cardBrands")) {
                    brands.put(String.valueOf(brand), obj("logo", r.url("static", "payment/" + brand + ".png")));
                }
                out.add(obj("paymentType", "CREDITCARD".equals(str(o, "code")) ? "CreditCard" : str(o, "code"),
                    "serviceName", str(o, "name"), "logo", r.url("static", "payment/" + str(o, "code") + ".png"),
                    "paymentSubType", brands.isEmpty() ? null : brands));
            }
        }
        return out;
    }

    /** The customer's wallet accounts (PaymentAccountsModel) that pass the filter. */
    private static List<Object> accounts(Map<String, Object> c, java.util.function.Predicate<Map<String, Object>> filter) {
        List<Object> out = new ArrayList<>();
        for (Object a : list(c, "paymentAccounts")) {
            if (filter.test(cast(a))) {
                out.add(a);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    // --- order preview and placing the order ---

    private static double subTotal(ShopState state) {
        double total = 0;
        for (Map<String, Object> line : state.table("cart")) {
            Map<String, Object> p = state.product(integer(line, "pid"));
            if (p != null) {
                total += state.price(p) * integer(line, "qty");
            }
        }
        return total;
    }

    /** The shipping service the order would go by: the one asked for when it serves the country, else the cheapest. */
    private static Map<String, Object> serviceFor(ShopState state, String serviceId, String country) {
        List<Map<String, Object>> services = servicesTo(state, country);
        Map<String, Object> best = null;
        for (Map<String, Object> s : services) {
            if (str(s, "id").equals(serviceId)) {
                return s;
            }
            if (best == null || num(s, "base") < num(best, "base")) {
                best = s;
            }
        }
        return best;
    }

    /** Whether the shop takes this payment type without a card: a payment option paid on its own site (PayPal). */
    private static boolean external(ShopState state, String code) {
        Map<String, Object> option = find(state.table("paymentOptions"), "code", code);
        return option != null && option.get("externalPaymentTypeId") != null;
    }

    /** OrderReviewModel of the cart sent to the address by the service, paid by the card or an external payment. */
    private static Object preview(Request r, Map<String, Object> c) {
        ShopState state = r.state;
        Map<String, Object> a = addressOf(c, r.query("shippingAddressId"));
        if (a == null) {
            return error(400, "no such shipping address");
        }
        Map<String, Object> service = serviceFor(state, r.query("shippingServiceId"), str(a, "countryCode"));
        Map<String, Object> card = find(records(c, "creditCards"), "id", r.query("creditCardId"));
        List<Object> lines = new ArrayList<>();
        for (Map<String, Object> line : state.table("cart")) {
            Map<String, Object> p = state.product(integer(line, "pid"));
            if (p != null) {
                int qty = integer(line, "qty");
                lines.add(obj("quantity", qty, "originalQuantity", qty, "unitPrice", state.inCurrency(state.price(p)),
                    "retailPrice", state.inCurrency(state.listPrice(p)), "adjustedTotal", state.inCurrency(state.price(p) * qty),
                    "product", obj("productId", p.get("id"), "partNumber", str(p, "partNumber"), "displayName", str(p, "name"),
                        "urlName", CatalogRoutes.slug(str(p, "name")), "productImageUrl", CatalogRoutes.imageUrl(r, p),
                        "shippingWeight", num(p, "weightLbs"), "restrictedInCA", bool(p, "restrictedInCA"),
                        "prop65Message", p.get("prop65Message"))));
            }
        }
        double subTotal = subTotal(state);
        double shipping = service == null ? 0 : cost(state, service);
        // outside the sales-tax countries (US, AU, CH, NZ) the order owes duties at the destination's rate
        // (the seed's cartRules.taxRates, as the cart's tax); the stand-in's prices hold none, so they add to the total
        double duties = List.of("US", "AU", "CH", "NZ").contains(str(a, "countryCode")) ? 0
            : Math.round(subTotal * num(ShopState.map(state.object("cartRules"), "taxRates"), str(a, "countryCode")) * 100) / 100.0;
        List<Object> errors = new ArrayList<>();
        if (card == null && !external(state, r.query("paymentType"))) {
            errors.add(obj("errorCode", MISSING_CREDIT_CARD_ID, "errorMessage", "Please add a payment method."));
        }
        Map<String, Object> method = service == null ? null : obj("serviceID", integer(service, "id"),
            "serviceName", str(service, "name"), "serviceDisplayName", str(service, "name"), "cost", state.inCurrency(shipping),
            "finalCost", state.inCurrency(shipping), "shippingCost", state.money(shipping), "deliveryRangeFrom", days(service, 0),
            "deliveryRangeTo", days(service, 1), "isAvailable", true, "enabled", true,
            "currencyCode", str(state.currency(), "code"));
        return obj("lineItems", lines, "shippingAddress", numbered(address(r, a)), "shippingMethod", method,
            "creditCardInfo", card == null ? null : obj("creditCardID", integer(card, "id"), "cardType", str(card, "type"),
                "cardDigit", str(card, "last4"), "cardHolderName", str(card, "holder"), "expirationMonth", integer(card, "expMonth"),
                "expirationYear", integer(card, "expYear"), "billingAddressID", integer(card, "billingAddressId")),
            "checkoutErrors", errors, "cartErrors", new ArrayList<>(), "subtotal", state.money(subTotal),
            "adjustedSubtotal", state.money(subTotal), "shippingTotal", state.money(shipping), "taxTotal", state.money(0),
            "discountTotal", state.money(0), "total", state.money(subTotal + shipping + duties), "rawTotal", state.inCurrency(subTotal + shipping + duties),
            "duties", state.inCurrency(duties), "customsDutyTotal", duties > 0 ? state.money(duties) : null, "unifiedPricing", duties > 0 ? "none" : null,
            "customerNeedTermsAgreement", false, "taxCountry", str(a, "countryCode"), "isCanadaDDP", "CA".equals(str(a, "countryCode")),
            // a service delivered at place ("dap": duties paid on delivery) asks the customer to agree to its terms
            "needCustomerAgreementToDAP", service != null && bool(service, "dap"));
    }

    /**
     * Places the order (PlaceOrderModel): the cart's lines at today's prices go into "orders" as
     * OrderRoutes reads them ({orderNumber, customerId, date, status, addressId, shipping, items, and serviceId:
     * the service's namesake among the methods an order may change to, "orderShipMethods"}),
     * and the cart is emptied. Answers PlaceOrderResponse.
     */
    private static Object placeOrder(Request r, Map<String, Object> c) throws Exception {
        ShopState state = r.state;
        JsonNode body = r.json();
        Map<String, Object> a = addressOf(c, body.path("shippingAddressId").asText(null));
        Map<String, Object> card = find(records(c, "creditCards"), "id", body.path("creditCardId").asText(null));
        String external = external(state, body.path("accountType").asText(null)) ? body.path("accountType").asText() : null;
        if (state.table("cart").isEmpty()) {
            return error(400, "the cart is empty");
        }
        if (a == null || card == null && external == null) {
            return reply(400, obj("errorCode", "400", "errorMessage", a == null ? "Please choose a shipping address." : "Please add a payment method."));
        }
        Map<String, Object> service = serviceFor(state, body.path("shippingServiceId").asText(null), str(a, "countryCode"));
        double subTotal = subTotal(state);
        double shipping = service == null ? 0 : cost(state, service);
        List<Object> items = new ArrayList<>();
        int count = 0;
        for (Iterator<Map<String, Object>> it = state.table("cart").iterator(); it.hasNext(); ) {
            Map<String, Object> line = it.next();
            Map<String, Object> p = state.product(integer(line, "pid"));
            if (p != null) {
                items.add(obj("productId", p.get("id"), "qty", integer(line, "qty"), "price", state.price(p)));
                count += integer(line, "qty");
                p.put("stock", Math.max(0, integer(p, "stock") - integer(line, "qty")));
            }
            it.remove();
        }
        Map<String, Object> method = state.find("orderShipMethods", "name", str(service, "name"));
        String number = String.valueOf(nextId(state.table("orders"), "orderNumber", 500100001));
        String date = ShopState.isoTime(System.currentTimeMillis(), "UTC");
        state.table("orders").add(obj("orderNumber", number, "customerId", str(c, "id"), "date", date, "status", "Processing",
            "addressId", integer(a, "id"), "shipping", shipping, "items", items, "creditCardId", card == null ? null : str(card, "id"),
            "payment", external == null ? null : obj("external", external, "paid", true),
            "shippingServiceId", service == null ? null : str(service, "id"),
            "serviceId", method == null ? null : method.get("serviceId")));
        return obj("orderNumber", number, "dateCreated", date, "customerId", str(c, "id"), "itemCount", count,
            "productSubTotal", state.inCurrency(subTotal), "total", state.inCurrency(subTotal + shipping), "orderTotal", state.money(subTotal + shipping),
            "shippingTotal", state.money(shipping), "currencyCode", str(state.currency(), "code"), "paymentStatus", "AUTHORISED",
            "shippingAddress", numbered(address(r, a)), "shippingServiceId", service == null ? null : integer(service, "id"));
    }

    /** OrderReceipt {receiptInfo} of one of the customer's orders (query "on"). */
    private static Object receipt(Request r, Map<String, Object> c) {
        ShopState state = r.state;
        Map<String, Object> o = state.find("orders", "orderNumber", r.query("on"));
        if (o == null || !str(o, "customerId").equals(str(c, "id"))) {
            return error(404, "no such order");
        }
        Map<String, Object> a = addressOf(c, str(o, "addressId"));
        Map<String, Object> card = find(records(c, "creditCards"), "id", o.get("creditCardId"));
        Map<String, Object> service = state.find("shippingMethods", "id", o.get("shippingServiceId"));
        List<Object> lines = new ArrayList<>();
        double subTotal = 0;
        for (Map<String, Object> item : records(o, "items")) {
            Map<String, Object> p = state.product(item.get("productId"));
            if (p != null) {
                double line = num(item, "price") * integer(item, "qty");
                subTotal += line;
                lines.add(obj("pid", str(p, "id"), "pn", str(p, "partNumber"), "prodName", str(p, "name"),
                    "price", state.money(num(item, "price")), "pricePostDiscount", state.money(num(item, "price")),
                    "quantity", str(item, "qty"), "total", state.money(line), "frontImg", CatalogRoutes.imageUrl(r, p)));
            }
        }
        double total = subTotal + num(o, "shipping");
        Map<String, Object> address = a == null ? null : obj("fullName", (str(a, "firstName") + " " + str(a, "lastName")).trim(),
            "addressLine1", str(a, "line1"), "addressLine2", str(a, "line2"), "city", str(a, "city"), "regionName", str(a, "region"),
            "postalCode", str(a, "postalCode"), "countryName", str(a, "countryCode"), "telNumber", str(a, "phone"));
        return obj("receiptInfo", obj("orderNumber", str(o, "orderNumber"), "email", str(c, "email"), "dateCreated", str(o, "date"),
            "shippingAddress", address, "billingAddress", address, "subTotal", state.money(subTotal),
            "shippingAdjustedTotal", state.money(num(o, "shipping")), "discountTotal", state.money(0), "tax", state.money(0),
            "orderTotal", state.money(total), "lineItems", lines,
            "paymentMethod", card == null ? null : obj("accountType", str(card, "type"), "accountDigits", str(card, "last4"),
                "expirationDate", str(card, "expMonth") + "/" + str(card, "expYear")),
            "shippingMethod", service == null ? null : obj("serviceDisplayName", str(service, "name"),
                "estimatedDelivery", days(service, 0) + "-" + days(service, 1)),
            "analytics", obj("countryCode", a == null ? null : str(a, "countryCode"), "currencyCode", str(state.currency(), "code"),
                "orderTotal", state.inCurrency(total), "shipping", state.inCurrency(num(o, "shipping")), "tax", 0.0, "totalDiscounts", 0.0, "newCustomer", false)));
    }

    /** CustomersAlsoBoughtModel {related}: products bought in the same orders as the first pid, most bought first. */
    private static Object alsoBought(Request r) {
        String pid = String.valueOf(r.query("pid")).split(",")[0];
        Map<Object, Integer> counts = new java.util.LinkedHashMap<>();
        for (Map<String, Object> o : r.state.table("orders")) {
            List<Map<String, Object>> items = records(o, "items");
            if (items.stream().anyMatch(i -> str(i, "productId").equals(pid))) {
                for (Map<String, Object> i : items) {
                    if (!str(i, "productId").equals(pid)) {
                        counts.merge(i.get("productId"), integer(i, "qty"), Integer::sum);
                    }
                }
            }
        }
        List<Object> related = new ArrayList<>();
        counts.entrySet().stream().sorted((x, y) -> y.getValue() - x.getValue()).limit(r.intQuery("items", 12))
            .forEach(e -> related.add(CatalogRoutes.legacyProduct(r, r.state.product(e.getKey()))));
        return obj("related", related);
    }
}
