/*
 * Declares getter and setter pairs for a message's id, customer id, type, subject, body, creation
 * date string and read and deleted flags. Message implements them, and the list adapter reads
 * messages through this interface.
 */
package com.melvovan.messagecenter.models.message;

public interface MessageInterface {

    public String getMessageId();

    public void setMessageId(String messageId);

    public String getCustomerId();

    public void setCustomerId(String customerId);

    public Integer getMessageType();

    public void setMessageType(Integer messageType);

    public String getSubject();

    public void setSubject(String subject);

    public String getBody();

    public void setBody(String body);

    public String getDateCreated();

    public void setDateCreated(String dateCreated);

    public Boolean getIsRead();

    public void setIsRead(Boolean isRead);

    public Boolean getIsDeleted();

    public void setIsDeleted(Boolean isDeleted);
}
