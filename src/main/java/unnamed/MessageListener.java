package unnamed;

/**
 * Receives the decoded replies of a BaseMessage: a notification status, or a response code.
 */
public interface MessageListener {
    void onNotification(BaseMessage message, int status);

    void onResponse(BaseMessage message, int code);
}
