// Stand-in for the device-profiling SDK's profile types (com.dalsalio.TrustDefender.Profile): the
// handle of a started profiling run and its result.
package com.dalsalio.TrustDefender;

public final class Profile {
    private Profile() {
    }

    public enum Status {
        OK("profiled (stand-in: nothing collected or sent)"),
        NOT_CONFIGURED("init was not called");

        private final String desc;

        Status(String desc) {
            this.desc = desc;
        }

        public String getDesc() {
            return desc;
        }
    }

    public static final class Handle {
        private final String sessionId;

        Handle(String sessionId) {
            this.sessionId = sessionId;
        }

        public String getSessionID() {
            return sessionId;
        }
    }

    public static final class Result {
        private final Status status;

        Result(Status status) {
            this.status = status;
        }

        public Status getStatus() {
            return status;
        }
    }
}
