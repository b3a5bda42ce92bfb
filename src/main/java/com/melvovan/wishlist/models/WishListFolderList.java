/*
 * Jackson model for the folder list reply: the "folderList" array maps to Folder objects, unknown
 * keys are ignored, and a null list is left out when the object is written.
 */
package com.melvovan.wishlist.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * The customer's wish-list folders (GET wl/gfl).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class WishListFolderList {
    @JsonProperty("folderList")
    private List<Folder> folderList;

    @JsonProperty("folderList")
    public List<Folder> getFolderList() {
        return folderList;
    }

    @JsonProperty("folderList")
    public void setFolderList(List<Folder> folderList) {
        this.folderList = folderList;
    }
}
