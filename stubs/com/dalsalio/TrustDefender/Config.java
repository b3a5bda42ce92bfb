// Stand-in for the device-profiling SDK's settings (com.dalsalio.TrustDefender.Config; the SDK's
// public classes are not in the tree nor served): keeps the values the app sets.
package com.dalsalio.TrustDefender;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class Config {
    String orgId;
    Context context;
    long timeoutMillis;
    String fpServer;
    String apiKey;
    boolean registerForLocationServices;

    public Config setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    public Config setContext(Context context) {
        this.context = context;
        return this;
    }

    public Config setTimeout(int timeout, TimeUnit unit) {
        this.timeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public Config setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public Config setApiKey(String apiKey) {
        this.apiKey = apiKey;
        return this;
    }

    public Config setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }
}
