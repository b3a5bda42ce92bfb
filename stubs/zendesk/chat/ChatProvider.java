// Stand-in for Zendesk Chat SDK (zendesk.chat.ChatProvider): chat settings. No network: nothing is
// sent, and the callback (the app passes null) is never called.
package zendesk.chat;

public class ChatProvider {
    ChatProvider() {
    }

    public void setDepartment(String departmentName, Object callback) {
    }
}
