/*
 * Holds two shared ComposeFactory instances, built once at class load from
 * DialogButtons.cancelButton and DialogButtons.confirmButton.
 */
package app.dialog;

import compose.ComposeFactory;

public abstract class PriceCodes {
    public static final ComposeFactory primary = new ComposeFactory(1303280483, false, DialogButtons.cancelButton);
    public static final ComposeFactory secondary = new ComposeFactory(277463752, false, DialogButtons.confirmButton);
}
