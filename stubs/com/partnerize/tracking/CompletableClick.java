// Stand-in for the Partnerize tracking SDK (com.partnerize.tracking.CompletableClick): the callback
// of a click conversion. Written from the app's calls; the library is not served by the Maven registry.
package com.partnerize.tracking;

import android.net.Uri;

public interface CompletableClick {
    void complete(Uri uri, String conversionId);

    void error(PartnerizeException e);
}
