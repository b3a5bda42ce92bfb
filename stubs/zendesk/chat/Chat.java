// Stand-in for Zendesk Chat SDK (zendesk.chat.Chat): the chat singleton. No network: init only
// records the account key and makes the providers available. Written from the app's calls; the
// library is not served by the Maven registry.
package zendesk.chat;

import android.content.Context;

public enum Chat {
    INSTANCE;

    private Providers providers;

    public void init(Context context, String accountKey) {
        if (providers == null) providers = new Providers();
    }

    /** The providers, or null before init. */
    public Providers providers() {
        return providers;
    }
}
