/*
 * Builds five Compose content lambdas once, when the class loads, and keeps them in static fields
 * so every use shares the same instances. Two wrap contract icon content and three wrap button
 * labels (cancel, complete and edit).
 */
package app.album;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContractOptions {
    public static final ComposableLambdaImpl OPTION_FIVE;
    public static final ComposableLambdaImpl OPTION_FOUR;
    public static final ComposableLambdaImpl OPTION_ONE;
    public static final ComposableLambdaImpl OPTION_THREE;
    public static final ComposableLambdaImpl OPTION_TWO;

    static {
        // Each wrapper gets its own fixed integer key and is created untracked (false). The static
        // final fields mean no wrapper is ever replaced, so the keys should stay distinct from one
        // another.
        ComposableLambdaImpl composableSingletons$ContractOptionsKt = new ComposableLambdaImpl(1858805624, false, ContractIconContent.ICON_PRIMARY);
        OPTION_ONE = composableSingletons$ContractOptionsKt;
        ComposableLambdaImpl composableSingletons$ContractOptionsKt2 = new ComposableLambdaImpl(716128591, false, ContractIconContent.ICON_SECONDARY);
        OPTION_TWO = composableSingletons$ContractOptionsKt2;
        ComposableLambdaImpl composableSingletons$ContractOptionsKt3 = new ComposableLambdaImpl(-871864804, false, ContractButtonLabel.CANCEL_LABEL);
        OPTION_THREE = composableSingletons$ContractOptionsKt3;
        ComposableLambdaImpl composableSingletons$ContractOptionsKt4 = new ComposableLambdaImpl(-171413357, false, ContractButtonLabel.COMPLETE_LABEL);
        OPTION_FOUR = composableSingletons$ContractOptionsKt4;
        ComposableLambdaImpl composableSingletons$ContractOptionsKt5 = new ComposableLambdaImpl(-317359423, false, ContractButtonLabel.EDIT_LABEL);
        OPTION_FIVE = composableSingletons$ContractOptionsKt5;
    }
}
