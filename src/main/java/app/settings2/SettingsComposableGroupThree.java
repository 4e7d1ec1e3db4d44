/*
 * Keeps one shared, untracked ComposableLambdaImpl around ChatErrorHandler.groupThreeLambdaOne
 * under a fixed key.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SettingsComposableGroupThree {

    public static final ComposableLambdaImpl lambdaOne = new ComposableLambdaImpl(-1262221468, false, ChatErrorHandler.groupThreeLambdaOne);

}
