/*
 * Receives an event's timestamp, parameters, name and origin, in that order.
 */
package app.measurement;

import android.os.Bundle;

public interface EventListener {
    void onEvent(long timestamp, Bundle params, String name, String origin);
}
