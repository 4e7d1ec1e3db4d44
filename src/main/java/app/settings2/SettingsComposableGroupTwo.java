/*
 * Keeps two shared ComposableLambdaImpl wrappers, each built once at class load around a
 * ChatErrorHandler block under its own fixed key, with tracking off.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SettingsComposableGroupTwo {

    public static final ComposableLambdaImpl lambdaOne = new ComposableLambdaImpl(592400187, false, ChatErrorHandler.groupTwoLambdaOne);
    public static final ComposableLambdaImpl lambdaTwo = new ComposableLambdaImpl(-53654478, false, ChatErrorHandler.groupTwoLambdaTwo);

}
