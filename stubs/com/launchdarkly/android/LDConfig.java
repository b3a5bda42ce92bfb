// Stand-in for the LaunchDarkly Android SDK (com.launchdarkly.android.LDConfig): client settings,
// accepted and unused (the stand-in client does not connect).
package com.launchdarkly.android;

public class LDConfig {
    private LDConfig() {
    }

    public static class Builder {
        public Builder setMobileKey(String mobileKey) {
            return this;
        }

        public Builder setPollingIntervalMillis(int pollingIntervalMillis) {
            return this;
        }

        public Builder setStream(boolean enabled) {
            return this;
        }

        public LDConfig build() {
            return new LDConfig();
        }
    }
}
