/*
 * Four states a session can be in: idle, closed, connecting and connected.
 */
package app.session3;

public enum SessionState {
    IDLE,
    CLOSED,
    CONNECTING,
    CONNECTED
}
