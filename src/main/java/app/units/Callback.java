/*
 * Declares one action that takes no arguments and returns nothing.
 */
package app.units;

public interface Callback {
    void execute();
}
