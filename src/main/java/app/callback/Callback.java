package app.callback;

/**
 * One task to run, such as the back key pressed while an EditTextEx has the keyboard open.
 */
public interface Callback {
    void runTask();
}
