// Stand-in for the device-profiling (fraud) SDK's entry point (com.dalsalio.TrustDefender.TrustDefender;
// its public classes are not in the tree nor served): a profiling request gets a fresh session id and
// completes at once on a background thread; nothing is collected or sent.
package com.dalsalio.TrustDefender;

import java.util.UUID;

public class TrustDefender {
    private static final TrustDefender INSTANCE = new TrustDefender();
    private Config config;

    public static TrustDefender getInstance() {
        return INSTANCE;
    }

    public void init(Config config) {
        this.config = config;
    }

    public Profile.Handle doProfileRequest(EndNotifier notifier) {
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        Profile.Status status = config == null ? Profile.Status.NOT_CONFIGURED : Profile.Status.OK;
        new Thread(() -> notifier.complete(new Profile.Result(status))).start();
        return new Profile.Handle(sessionId);
    }

    public void doPackageScan() {
    }
}
