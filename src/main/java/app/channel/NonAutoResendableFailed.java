/*
 * Holds a failed send outcome as a possibly null message plus its exception.
 */
package app.channel;

import com.google.android.gms.internal.measurement.i1_2;

public final class NonAutoResendableFailed extends i1_2 {
    public final A7.g_2 message;
    public final V6.b_2 e;

    public NonAutoResendableFailed(A7.g_2 baseMessage2, V6.b_2 sendbirdException) {
        this.message = baseMessage2;
        this.e = sendbirdException;
    }

    @Override
    public final String toString() {
        A7.g_2 baseMessage2 = this.message;
        // channelDeleted is true when the exception's code a is in the set z7.a_2.a; a null
        // message prints as null.
        return "NonAutoResendableFailed(message=" + (baseMessage2 != null ? baseMessage2.H() : null) + ", channelDeleted=" + z7.a_2.a.contains(Integer.valueOf(this.e.a)) + ", e=" + this.e + ')';
    }
}
