// Stand-in for the device-profiling SDK's completion callback (com.dalsalio.TrustDefender.EndNotifier).
package com.dalsalio.TrustDefender;

public interface EndNotifier {
    void complete(Profile.Result result);
}
