/*
 * Shop stand-in endpoints (see ShopServer) for the core part: the catalog's shipping lists of
 * countries, states and cities (CatalogV3Api shipping/*, read by CclService when a region is saved
 * and by the address forms). Computed from ShopState's "countries" and the seed's "countryAreas" object
 * (per country code: label, zipRequired, states, cities), in the JSON shapes of the app's
 * CountryModels and Map<String, City> (City = list of CityItem).
 */
package com.melvovan.stub;

import static com.melvovan.stub.ShopServer.obj;
import static com.melvovan.stub.ShopState.bool;
import static com.melvovan.stub.ShopState.list;
import static com.melvovan.stub.ShopState.map;
import static com.melvovan.stub.ShopState.str;

import com.melvovan.stub.ShopServer.Request;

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
    }

    /** List<CountryModels>: the shop's countries with their shipping address rules. */
    static Object countries(Request r) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : r.state.table("countries")) {
            Map<String, Object> rules = map(r.state.object("countryAreas"), str(c, "code"));
            out.add(obj("code", str(c, "code"), "name", str(c, "name"), "isMetric", bool(c, "metric"),
                "isZipCodeRequired", bool(rules, "zipRequired"), "label", rules.get("label")));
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
}
