/*
 * Holds two shared ComposeFactory instances, built once at class load from
 * DialogButtons.cancelTextButton and DialogButtons.confirmPlainButton.
 */
package app.dialog;

import compose.ComposeFactory;

public abstract class DateCodes {
    public static final ComposeFactory primary = new ComposeFactory(-204852551, false, DialogButtons.cancelTextButton);
    public static final ComposeFactory secondary = new ComposeFactory(1583000112, false, DialogButtons.confirmPlainButton);
}
