// Stand-in for the Partnerize tracking SDK (com.partnerize.tracking.PartnerizeException): why a
// click conversion failed.
package com.partnerize.tracking;

public class PartnerizeException extends Exception {
    public PartnerizeException(String message) {
        super(message);
    }
}
