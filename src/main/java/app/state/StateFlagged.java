package app.state;

/**
 * A State carrying one boolean, which each implementation gives its own meaning.
 */
public interface StateFlagged extends State {
    /**
     * The boolean value of the {@link State}.
     *
     * @return a boolean flag
     */
    boolean isFlagged();
}
