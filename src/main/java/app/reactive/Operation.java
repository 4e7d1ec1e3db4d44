/*
 * Three operation kinds, CONSTRUCTOR, FETCH and DISPOSE, one of which each Task records.
 */
package app.reactive;

public enum Operation {
    CONSTRUCTOR,
    FETCH,
    DISPOSE
}
