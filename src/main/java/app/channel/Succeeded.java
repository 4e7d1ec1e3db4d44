/*
 * Holds a successful send outcome wrapping only the message; toString calls H() on it, so message
 * must be non-null.
 */
package app.channel;

import com.google.android.gms.internal.measurement.i1_2;

public final class Succeeded extends i1_2 {
    public final A7.g_2 message;

    public Succeeded(A7.g_2 baseMessage2) {
        this.message = baseMessage2;
    }

    @Override
    public final String toString() {
        return "Succeeded(message=" + this.message.H() + ')';
    }
}
