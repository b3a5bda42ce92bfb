/*
 * Holds the single nested "brandsOfTheWeek" object of a JSON response for Jackson. Any other
 * top-level keys are collected into a map by the any-setter and emitted again by the any-getter,
 * so they survive a read and write. Because of NON_NULL, the nested key is left out when it is
 * unset.
 */
package com.melvovan.api.catalog.v2.models.brandsoftheweek;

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
    "brandsOfTheWeek"
})
public class BrandsOfTheWeek {

    @JsonProperty("brandsOfTheWeek")
    private BrandsOfTheWeekJsonModel brandsOfTheWeek;
    // Excluded from normal property binding; it is filled only through setAdditionalProperty, and
    // a repeated key overwrites the earlier value.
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

    @JsonProperty("brandsOfTheWeek")
    public BrandsOfTheWeekJsonModel getBrandsOfTheWeek() {
        return brandsOfTheWeek;
    }

    @JsonProperty("brandsOfTheWeek")
    public void setBrandsOfTheWeek(BrandsOfTheWeekJsonModel brandsOfTheWeek) {
        this.brandsOfTheWeek = brandsOfTheWeek;
    }

}
