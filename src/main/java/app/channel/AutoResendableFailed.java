/*
 * Holds a failed send outcome as a message plus its exception. toString calls H() on the message
 * directly, so message must be non-null.
 */
package app.channel;

import com.google.android.gms.internal.measurement.i1_2;

public final class AutoResendableFailed extends i1_2 {
    public final A7.g_2 message;
    public final V6.b_2 e;

    public AutoResendableFailed(A7.g_2 baseMessage2, V6.b_2 sendbirdException) {
        this.message = baseMessage2;
        this.e = sendbirdException;
    }

    @Override
    public final String toString() {
        return "AutoResendableFailed(message=" + this.message.H() + ", e=" + this.e + ')';
    }
}
