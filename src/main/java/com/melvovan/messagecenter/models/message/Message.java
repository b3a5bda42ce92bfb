/*
 * Holds one message as exchanged in JSON, with each field mapped to a capitalised key such as
 * Subject or IsRead. Jackson fills the object through the annotated setters and reads it through
 * the getters. Keys it has no field for are kept in a side map and written back out. The list
 * adapter reads it through MessageInterface.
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
 * When the object is written, null fields are left out and the others appear in the listed key
 * order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "MessageId",
        "CustomerId",
        "MessageType",
        "Subject",
        "Body",
        "DateCreated",
        "IsRead",
        "IsDeleted"
})
public class Message implements MessageInterface{

    // Boxed types let each field stay null when its key is missing from the JSON.
    @JsonProperty("MessageId")
    private String messageId;
    @JsonProperty("CustomerId")
    private String customerId;
    @JsonProperty("MessageType")
    private Integer messageType;
    @JsonProperty("Subject")
    private String subject;
    @JsonProperty("Body")
    private String body;
    // Kept as the raw string; the list adapter parses it with a UTC month-day-year-and-time format
    // when it shows the row.
    @JsonProperty("DateCreated")
    private String dateCreated;
    // The list adapter treats null as well as true as read, and only false makes the row bold.
    @JsonProperty("IsRead")
    private Boolean isRead;
    @JsonProperty("IsDeleted")
    private Boolean isDeleted;
    // Left out of the named properties; it receives only keys that match none of the fields above.
    @JsonIgnore
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     * The messageId
     */
    @JsonProperty("MessageId")
    public String getMessageId() {
        return messageId;
    }

    /**
     * 
     * @param messageId
     * The MessageId
     */
    @JsonProperty("MessageId")
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * 
     * @return
     * The customerId
     */
    @JsonProperty("CustomerId")
    public String getCustomerId() {
        return customerId;
    }

    /**
     * 
     * @param customerId
     * The CustomerId
     */
    @JsonProperty("CustomerId")
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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
     * The subject
     */
    @JsonProperty("Subject")
    public String getSubject() {
        return subject;
    }

    /**
     * 
     * @param subject
     * The Subject
     */
    @JsonProperty("Subject")
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * 
     * @return
     * The body
     */
    @JsonProperty("Body")
    public String getBody() {
        return body;
    }

    /**
     * 
     * @param body
     * The Body
     */
    @JsonProperty("Body")
    public void setBody(String body) {
        this.body = body;
    }

    /**
     * 
     * @return
     * The dateCreated
     */
    @JsonProperty("DateCreated")
    public String getDateCreated() {
        return dateCreated;
    }

    /**
     * 
     * @param dateCreated
     * The DateCreated
     */
    @JsonProperty("DateCreated")
    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }

    /**
     * 
     * @return
     * The isRead
     */
    @JsonProperty("IsRead")
    public Boolean getIsRead() {
        return isRead;
    }

    /**
     * 
     * @param isRead
     * The IsRead
     */
    @JsonProperty("IsRead")
    public void setIsRead(Boolean isRead) {
        this.isRead = isRead;
    }

    /**
     * 
     * @return
     * The isDeleted
     */
    @JsonProperty("IsDeleted")
    public Boolean getIsDeleted() {
        return isDeleted;
    }

    /**
     * 
     * @param isDeleted
     * The IsDeleted
     */
    @JsonProperty("IsDeleted")
    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    // On writing, each entry of this map is emitted as a top-level key beside the named ones.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        // Returns the live map itself, so changes callers make to it show up in what is written.
        return this.additionalProperties;
    }

    // Jackson calls this for each unknown key on reading; a repeated key overwrites the earlier
    // value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}
