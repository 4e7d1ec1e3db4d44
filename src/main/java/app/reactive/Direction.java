/*
 * Two-valued direction, PREV or NEXT, whose ordinals key the DirectionSwitchMap table.
 */
package app.reactive;

public enum Direction {
    PREV,
    NEXT
}
