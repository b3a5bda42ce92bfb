/*
 * Carries one page of a paged message result: the total count, the current page number, the number
 * of pages and the messages on the page. Jackson maps these to the keys TotalCount,
 * CurrentPageNumber, TotalNumberOfPages and Result. Other keys go to a side map and are written
 * back out.
 */
package com.melvovan.messagecenter.models.message;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "TotalCount",
        "CurrentPageNumber",
        "TotalNumberOfPages",
        "Result"
})
public class PaginationInfo {

    // Boxed, so each count stays null when its key is absent.
    @JsonProperty("TotalCount")
    private Integer totalCount;
    @JsonProperty("CurrentPageNumber")
    private Integer currentPageNumber;
    @JsonProperty("TotalNumberOfPages")
    private Integer totalNumberOfPages;
    // The JSON key is Result, though the field and its accessors are named message. It stays null,
    // not empty, until a Result key is read or setMessage is called.
    @JsonProperty("Result")
    private List<Message> message = null;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     * The totalCount
     */
    @JsonProperty("TotalCount")
    public Integer getTotalCount() {
        return totalCount;
    }

    /**
     * 
     * @param totalCount
     * The TotalCount
     */
    @JsonProperty("TotalCount")
    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * 
     * @return
     * The currentPageNumber
     */
    @JsonProperty("CurrentPageNumber")
    public Integer getCurrentPageNumber() {
        return currentPageNumber;
    }

    /**
     * 
     * @param currentPageNumber
     * The CurrentPageNumber
     */
    @JsonProperty("CurrentPageNumber")
    public void setCurrentPageNumber(Integer currentPageNumber) {
        this.currentPageNumber = currentPageNumber;
    }

    /**
     * 
     * @return
     * The totalNumberOfPages
     */
    @JsonProperty("TotalNumberOfPages")
    public Integer getTotalNumberOfPages() {
        return totalNumberOfPages;
    }

    /**
     * 
     * @param totalNumberOfPages
     * The TotalNumberOfPages
     */
    @JsonProperty("TotalNumberOfPages")
    public void setTotalNumberOfPages(Integer totalNumberOfPages) {
        this.totalNumberOfPages = totalNumberOfPages;
    }

    /**
     * 
     * @return
     * The message
     */
    @JsonProperty("Result")
    public List<Message> getMessage() {
        // May return null, so callers must check before iterating.
        return message;
    }

    /**
     * 
     * @param message
     * The Result
     */
    @JsonProperty("Result")
    public void setMessage(List<Message> message) {
        this.message = message;
    }

    // Unmatched keys from the side map are written as top-level keys of this object.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Collects each key that matches no field on reading; a repeated key keeps the last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
