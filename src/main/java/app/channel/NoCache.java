/*
 * Stateless subclass of d_2 exposed as one shared instance, EMPTY.
 */
package app.channel;

import com.bumptech.glide.d_2;

public final class NoCache extends d_2 {
    public static final NoCache EMPTY = new NoCache();
}
