/*
 * Holds three integer counts read from JSON under the keys Important, Order and Account, with any
 * other keys kept in a side map and written back out.
 */
package com.melvovan.messagecenter.models.message;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * On writing, null counts are omitted and the others follow the listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "Important",
        "Order",
        "Account"
})
public class NewMessages {

    // Integer rather than int, so a key absent from the JSON leaves the count null rather than 0.
    @JsonProperty("Important")
    private Integer important;
    @JsonProperty("Order")
    private Integer order;
    @JsonProperty("Account")
    private Integer account;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     * The important
     */
    @JsonProperty("Important")
    public Integer getImportant() {
        return important;
    }

    /**
     * 
     * @param important
     * The Important
     */
    @JsonProperty("Important")
    public void setImportant(Integer important) {
        this.important = important;
    }

    /**
     * 
     * @return
     * The order
     */
    @JsonProperty("Order")
    public Integer getOrder() {
        return order;
    }

    /**
     * 
     * @param order
     * The Order
     */
    @JsonProperty("Order")
    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * 
     * @return
     * The account
     */
    @JsonProperty("Account")
    public Integer getAccount() {
        return account;
    }

    /**
     * 
     * @param account
     * The Account
     */
    @JsonProperty("Account")
    public void setAccount(Integer account) {
        this.account = account;
    }

    // Side-map entries are emitted as extra top-level keys when the object is written.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Receives each unmatched key on reading; a later duplicate overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
