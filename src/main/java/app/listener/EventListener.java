/*
 * Contract for a callback that receives an AnalyticsConnector in handle and acts on it.
 */
package app.listener;

import analytics.AnalyticsConnector;

public interface EventListener {
    void handle(AnalyticsConnector connector);
}
