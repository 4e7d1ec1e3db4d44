/*
 * Holds one shared ComposeFactory, built once at class load from ConsultBannerLambda.imageSlot.
 */
package app.dialog;

import compose.ComposeFactory;

public abstract class CalendarCodes {
    public static final ComposeFactory primary = new ComposeFactory(-753962591, false, ConsultBannerLambda.imageSlot);
}
