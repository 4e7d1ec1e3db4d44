/*
 * Three cases: a UTC offset, a time zone, or no time offset set.
 */
package app.proto;

public enum TimeOffsetCase {
    UTC_OFFSET,
    TIME_ZONE,
    TIMEOFFSET_NOT_SET
}
