/*
 * Jackson model for a push-notification payload with one named property, "notifInfo", plus a map
 * that keeps every other key. When reading, unknown keys go through the any-setter into the map.
 * When writing, the any-getter emits them again as top-level properties, and NON_NULL leaves out a
 * null notifInfo.
 */
package com.melvovan.activities.myaccount.notification.model;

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
        "notifInfo"
})
public class PushNotificationJsonModel {

    @JsonProperty("notifInfo")
    private NotificationInfo notifInfo;
    // Excluded as a field so the map is not written under its own name; its entries are flattened
    // by the any-getter instead.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the map itself, so changes made by callers change what gets serialized.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated key replaces the earlier value.
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("notifInfo")
    public NotificationInfo getNotifInfo() {
        return notifInfo;
    }

    @JsonProperty("notifInfo")
    public void setNotifInfo(NotificationInfo notifInfo) {
        this.notifInfo = notifInfo;
    }
}
