/*
 * JSON model of a product's wish list folders: a single folderList object, left out when null,
 * with any other keys collected into a map and written back on output.
 */
package com.melvovan.catalog.productdetails.models.wishlistfolders;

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
        "folderList"
})
public class WishListFoldersForProductModel {

    @JsonProperty("folderList")
    private FolderList folderList;
    // Filled through setAdditionalProperty for every key other than folderList, so unknown fields
    // survive a read and write round trip.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("folderList")
    public FolderList getFolderList() {
        return folderList;
    }

    @JsonProperty("folderList")
    public void setFolderList(FolderList folderList) {
        this.folderList = folderList;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
