/*
 * Holds one shared integer constant, DEFAULT, equal to zero.
 */
package app.state;

public interface StateDefaults {
    int DEFAULT = 0;
}
