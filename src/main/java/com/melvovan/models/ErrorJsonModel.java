/*
 * Carries an error returned in JSON, bound by Jackson: an error code, an error message and a toast
 * message. Keys other than these three are kept in additionalProperties on read and written back
 * out alongside them, and null fields are left out on write.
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
@JsonPropertyOrder({ "errCode", "errMsg", "toastMsg" })
public class ErrorJsonModel {



    @JsonProperty("errCode")
    private String errCode;
    @JsonProperty("errMsg")
    private String errMsg;
    @JsonProperty("toastMsg")
    private String toastMsg;
    // getAdditionalProperties returns this live map, so changes made through the returned
    // reference alter what is serialized.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    // Jackson calls this for every JSON key that matches no declared property; a repeated key
    // overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     *
     * @return
     * The errCode
     */
    @JsonProperty("errCode")
    public String getErrorCode() {
        // The @JsonProperty on this getter keeps the JSON key errCode even though the bean name
        // derived from the method would be errorCode; the other accessors here are bound the same
        // way.
        return errCode;
    }

    /**
     *
     * @param errCode
     * The errCode
     */
    @JsonProperty("errCode")
    public void setErrorCode(String errCode) {
        this.errCode = errCode;
    }

    /**
     *
     * @return
     * The errMsg
     */
    @JsonProperty("errMsg")
    public String getErrorMessage() {
        return errMsg;
    }

    /**
     *
     * @param errMsg
     * The errMsg
     */
    @JsonProperty("errMsg")
    public void setErrorMessage(String errMsg) {
        this.errMsg = errMsg;
    }

    /**
     *
     * @return
     * The toastMsg
     */
    @JsonProperty("toastMsg")
    public String getToastMessage() {
        return toastMsg;
    }

    /**
     *
     * @param toastMsg
     * The toastMsg
     */
    @JsonProperty("toastMsg")
    public void setToastMessage(String toastMsg) {
        this.toastMsg = toastMsg;
    }



}
