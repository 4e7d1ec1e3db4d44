/*
 * Callbacks for connection up and down, a typed failure, and batches of received messages.
 */
package app.channel;

import java.util.Collection;

public interface ConnectionListener {
    void onConnected();

    void onDisconnected();

    void onFailure(a7.r commandType, a7.a_2 e);

    void onMessagesReceived(Collection messages);
}
