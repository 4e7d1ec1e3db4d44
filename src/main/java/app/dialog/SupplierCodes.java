/*
 * Holds two shared ComposeFactory instances, built once at class load from
 * ConsultBannerLambda.titleSlot and ConsultBannerLambda.subtitleSlot.
 */
package app.dialog;

import compose.ComposeFactory;

public abstract class SupplierCodes {
    public static final ComposeFactory primary = new ComposeFactory(1645429920, false, ConsultBannerLambda.titleSlot);
    public static final ComposeFactory secondary = new ComposeFactory(2000094935, false, ConsultBannerLambda.subtitleSlot);
}
