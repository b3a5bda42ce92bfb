/*
 * Jackson wrapper whose single declared key, cart, holds a CartModel; any other top-level key is
 * kept in the additional-properties map and written back on output.
 */
package com.melvovan.models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "cart"
})
public class CartContainerModel {

    // Null when the JSON has no cart key, and then omitted on output because of NON_NULL.
    @JsonProperty("cart")
    private CartModel cart;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("cart")
    public CartModel getCart() {
        return cart;
    }

    @JsonProperty("cart")
    public void setCart(CartModel cart) {
        this.cart = cart;
    }

}
