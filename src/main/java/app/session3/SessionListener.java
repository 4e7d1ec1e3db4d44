/*
 * Callback contract for a session keyed by a string: start, key-value update, reconnect with an
 * attempt count, and close.
 */
package app.session3;

import dns.WebSocketEvent;

public interface SessionListener {
    void startSession(String key, boolean flag, WebSocketEvent webSocketEvent, V6.b_2 exception);

    void updateKey(String key, String value);

    void reconnect(String key, boolean flag, V6.b_2 exception, int attempt);

    void closeSession(String key, WebSocketEvent webSocketEvent);
}
