// Stand-in for Zendesk Chat SDK (zendesk.chat.ProfileProvider): the visitor's profile. No network:
// nothing is sent, and the callback (the app passes null) is never called.
package zendesk.chat;

public class ProfileProvider {
    ProfileProvider() {
    }

    public void setVisitorInfo(VisitorInfo info, Object callback) {
    }
}
