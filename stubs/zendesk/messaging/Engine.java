// Stand-in for Zendesk Messaging SDK (zendesk.messaging.Engine): what answers in a messaging screen.
package zendesk.messaging;

public interface Engine {
}
