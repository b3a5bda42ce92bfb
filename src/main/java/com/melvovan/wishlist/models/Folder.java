package com.melvovan.wishlist.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One wish-list folder of GET wl/gfl: its name ("fn") and id ("folderID", read back by
 * FolderSelectActivity from the folders written out as JSON).
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Folder {
    @JsonProperty("fn")
    private String fn;
    @JsonProperty("folderID")
    private String folderID;

    @JsonProperty("fn")
    public String getFn() {
        return fn;
    }

    @JsonProperty("fn")
    public void setFn(String fn) {
        this.fn = fn;
    }

    @JsonProperty("folderID")
    public String getFolderID() {
        return folderID;
    }

    @JsonProperty("folderID")
    public void setFolderID(String folderID) {
        this.folderID = folderID;
    }
}
