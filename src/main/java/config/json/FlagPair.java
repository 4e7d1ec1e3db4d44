/*
 * Mutable pair of booleans; the no-argument constructor leaves both false, Java's default.
 */
package config.json;

public final class FlagPair {
    public boolean first;
    public boolean second;

    public FlagPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }

    public FlagPair() {
    }
}
