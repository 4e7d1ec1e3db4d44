/*
 * Holds one shared ComposeFactory, built once at class load from DialogButtons.confirmTextButton.
 */
package app.dialog;

import compose.ComposeFactory;

public abstract class CustomerCodes {
    public static final ComposeFactory primary = new ComposeFactory(53119537, false, DialogButtons.confirmTextButton);
}
