/*
 * Wraps the "flashDeals" object of a JSON response for Jackson. Top-level keys other than
 * flashDeals land in an additional-properties map through the any-setter, and the any-getter
 * writes them back out. NON_NULL drops the flashDeals key when the field is null.
 */
package com.melvovan.api.catalog.v2.models.flashdeals;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({FlashDeals.PN_FLASH_DEALS})
public class FlashDeals {

    // Shared by the property order and both accessors, so renaming the JSON key needs only this
    // one change.
    static final String PN_FLASH_DEALS = "flashDeals";

    // Only setAdditionalProperty fills this map. A repeated key keeps the last value seen.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty(PN_FLASH_DEALS)
    private FlashDealsModel flashDeals = null;

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty(PN_FLASH_DEALS)
    public FlashDealsModel getFlashDeals() {
        return flashDeals;
    }

    @JsonProperty(PN_FLASH_DEALS)
    public void setFlashDeals(FlashDealsModel flashDeals) {
        this.flashDeals = flashDeals;
    }
}
