/*
 * Holds four Compose lambda wrappers built once when the class loads. Each is a
 * ComposableLambdaImpl that pairs a fixed integer key with a block from UseCase or
 * ChatErrorHandler and has tracking turned off.
 */
package app.settings2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SettingsComposableGroupOne {

    public static final ComposableLambdaImpl lambdaOne = new ComposableLambdaImpl(1023750590, false, UseCase.groupOneLambdaOne);
    public static final ComposableLambdaImpl lambdaTwo = new ComposableLambdaImpl(-276307339, false, UseCase.groupOneLambdaTwo);
    public static final ComposableLambdaImpl lambdaThree = new ComposableLambdaImpl(730615350, false, UseCase.groupOneLambdaThree);
    public static final ComposableLambdaImpl lambdaFour = new ComposableLambdaImpl(981876442, false, ChatErrorHandler.groupOneLambdaFour);

}
