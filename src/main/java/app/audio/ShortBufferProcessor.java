/*
 * Declares a contract that processes an input short buffer into an output buffer and maps an int
 * index.
 */
package app.audio;

import java.nio.ShortBuffer;

public interface ShortBufferProcessor {
    void processBuffers(ShortBuffer input, ShortBuffer output);

    int mapIndex(int index);
}
