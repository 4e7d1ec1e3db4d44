/*
 * Plain mutable holder for attempt and error counters, a last-update time, a state code and a
 * concurrent map of values.
 */
package app.push2;

import java.util.concurrent.ConcurrentHashMap;

public final class Metrics {
    public int attempts;
    public int errors;
    public long lastUpdated;
    public int state;
    public final ConcurrentHashMap values = new ConcurrentHashMap<>();
}
