/*
 * Carries the result of an email reset request: the email address, whether the token may be used,
 * and an error code. Jackson maps these by the listed names, omits nulls on output, and sends
 * unknown keys to additionalProperties.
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
@JsonPropertyOrder({
    "resetEmail",
    "canUseToken",
    "errCode"
})
public class ResetEmailModel {

    @JsonProperty("resetEmail")
    private String resetEmail;
    // This is a boxed Boolean, so a missing canUseToken stays null, and unboxing it to a boolean
    // would throw.
    @JsonProperty("canUseToken")
    private Boolean canUseToken;
    // Stays null unless it is set or present in the JSON, and while null it is left out of Jackson
    // output.
    @JsonProperty("errCode")
    private String errCode;
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * No args constructor for use in serialization
     * 
     */
    public ResetEmailModel() {
    }

    // This constructor does not set errCode, so it stays null.
    public ResetEmailModel(String resetEmail, Boolean canUseToken) {
        this.resetEmail = resetEmail;
        this.canUseToken = canUseToken;
    }

    /**
     * 
     * @return
     *     The additionalProperties
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    /**
     * Adds an entry to the additionalProperties.
     * 
     * @param name
     * @param value
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A name that is already present has its earlier value overwritten.
        this.additionalProperties.put(name, value);
    }

    /**
     * 
     * @return
     *     The resetEmail
     */
    @JsonProperty("resetEmail")
    public String getResetEmail() {
        return resetEmail;
    }

    /**
     * 
     * @param resetEmail
     *     The resetEmail
     */
    @JsonProperty("resetEmail")
    public void setResetEmail(String resetEmail) {
        this.resetEmail = resetEmail;
    }

    /**
     * 
     * @return
     *     The canUseToken
     */
    @JsonProperty("canUseToken")
    public Boolean getCanUseToken() {
        return canUseToken;
    }

    /**
     * 
     * @param canUseToken
     *     The canUseToken
     */
    @JsonProperty("canUseToken")
    public void setCanUseToken(Boolean canUseToken) {
        this.canUseToken = canUseToken;
    }

    /**
     *
     * @param errCode
     *     The errCode
     */
    @JsonProperty("errCode")
    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    /**
     *
     * get error code
     */
    @JsonProperty("errCode")
    public String getErrCode() {
        return errCode;
    }

}
