/*
 * Receives an event name together with its parameter bundle.
 */
package app.measurement;

import android.os.Bundle;

public interface EventCallback {
    void onEventReceived(String name, Bundle bundle);
}
