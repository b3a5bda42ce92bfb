// Stand-in for Zendesk Chat SDK (zendesk.chat.VisitorInfo): visitor details; the app sends an empty one.
package zendesk.chat;

public class VisitorInfo {
    private VisitorInfo() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        Builder() {
        }

        public VisitorInfo build() {
            return new VisitorInfo();
        }
    }
}
