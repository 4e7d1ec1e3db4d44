/*
 * Extends p_2 with a data start offset and a position-to-time lookup.
 */
package app.selvovio;

import f9.p_2;

public interface PositionSelvoVio extends p_2 {
    long getDataStartPosition();

    long getTimeUsAtPosition(long j);
}
