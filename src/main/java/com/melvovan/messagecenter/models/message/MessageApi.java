/*
 * Bundles a filter type, a message type and a page of results under the keys FilterType,
 * MessageType and PaginationInfo for Jackson to read and write. Unknown keys are held in a side
 * map and written back out.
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
 * Null fields are omitted on writing, so an object with only some fields set writes only those
 * keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "FilterType",
        "MessageType",
        "PaginationInfo"
})
public class MessageApi {

    @JsonProperty("FilterType")
    private Integer filterType;
    @JsonProperty("MessageType")
    private Integer messageType;
    // The nested PaginationInfo carries the page numbers and the message list under Result.
    @JsonProperty("PaginationInfo")
    private PaginationInfo paginationInfo;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     * The filterType
     */
    @JsonProperty("FilterType")
    public Integer getFilterType() {
        return filterType;
    }

    /**
     * 
     * @param filterType
     * The FilterType
     */
    @JsonProperty("FilterType")
    public void setFilterType(Integer filterType) {
        this.filterType = filterType;
    }

    /**
     * 
     * @return
     * The messageType
     */
    @JsonProperty("MessageType")
    public Integer getMessageType() {
        return messageType;
    }

    /**
     * 
     * @param messageType
     * The MessageType
     */
    @JsonProperty("MessageType")
    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    /**
     * 
     * @return
     * The paginationInfo
     */
    @JsonProperty("PaginationInfo")
    public PaginationInfo getPaginationInfo() {
        return paginationInfo;
    }

    /**
     * 
     * @param paginationInfo
     * The PaginationInfo
     */
    @JsonProperty("PaginationInfo")
    public void setPaginationInfo(PaginationInfo paginationInfo) {
        this.paginationInfo = paginationInfo;
    }

    // Entries of the side map are written as top-level keys next to the three named ones.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Stores each key Jackson finds no field for; a repeated key keeps the last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
