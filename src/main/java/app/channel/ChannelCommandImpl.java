/*
 * Concrete subclass that forwards channel, message, outcome and two functions unchanged to its
 * superclass.
 */
package app.channel;

public final class ChannelCommandImpl extends a7.c_2 {
    public ChannelCommandImpl(S6.f_2 baseChannel, A7.c_2 baseMessage, u6.h_2 outcome, Lc.g_2 contentFunction4, Lc.g_2 contentFunction42) {
        super(baseChannel, baseMessage, outcome, contentFunction4, contentFunction42);
    }
}
