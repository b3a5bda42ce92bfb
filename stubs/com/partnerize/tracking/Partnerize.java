// Stand-in for the Partnerize SDK (com.partnerize.tracking.Partnerize): the client that turns an
// affiliate click (the deep link the app was opened with) into a conversion id. No network: the
// click is handed back with no conversion id. Written from the app's calls; the library is not
// served by the Maven registry.
package com.partnerize.tracking;

import android.content.Context;
import android.net.Uri;

public class Partnerize {

    public Partnerize(Context context) {
    }

    public void beginConversion(Uri uri, CompletableClick completableClick) {
        completableClick.complete(uri, null);
    }
}
