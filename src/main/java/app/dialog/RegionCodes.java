/*
 * Holds one shared ComposeFactory, built once at class load from DialogButtons.infoBlock.
 */
package app.dialog;

import compose.ComposeFactory;

public abstract class RegionCodes {
    public static final ComposeFactory primary = new ComposeFactory(90706197, false, DialogButtons.infoBlock);
}
