// Stand-in for Zendesk Messaging SDK (zendesk.messaging.MessagingActivity): the chat screen. No
// network and no conversation: the builder starts this activity, which shows an empty screen.
// Written from the app's calls; the library is not served by the Maven registry.
package zendesk.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MessagingActivity extends Activity {
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        Builder() {
        }

        public Builder withEngines(Engine... engines) {
            return this;
        }

        /** Starts the messaging screen from {@code context}. */
        public void show(Context context) {
            Intent intent = new Intent(context, MessagingActivity.class);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
