// Stand-in for the LaunchDarkly Android SDK (com.launchdarkly.android.LDUser): the user flags are
// evaluated for. The stand-in evaluates nothing, so the attributes are accepted and unused.
package com.launchdarkly.android;

public class LDUser {
    private LDUser() {
    }

    public static class Builder {
        public Builder(String key) {
        }

        public Builder country(String country) {
            return this;
        }

        public Builder custom(String name, String value) {
            return this;
        }

        public LDUser build() {
            return new LDUser();
        }
    }
}
