/*
 * Converts memory sizes between bytes, kilobytes and megabytes using factors of 1024.
 */
package app.units;

import A0.e_2;

public enum ByteUnit {
    BYTE,
    KILOBYTE,
    MEGABYTE;

    private ByteUnit() {
    }

    public final long toByte(long memory) {
        switch (this) {
            case BYTE:
                return memory;
            case KILOBYTE:
                // Multiplication is not checked, so very large inputs wrap around in long
                // arithmetic.
                return memory * 1024;
            case MEGABYTE:
                return memory * 1024 * 1024;
            default:
                throw new e_2(22);
        }
    }

    public final long toKiloByte(long memory) {
        switch (this) {
            case BYTE:
                // Integer division drops the remainder: BYTE.toKiloByte(1500) gives 1, and
                // BYTE.toMegaByte(1048575) gives 0.
                return memory / 1024;
            case KILOBYTE:
                return memory;
            case MEGABYTE:
                return memory * 1024;
            default:
                // No current constant reaches the default branch, since all three have cases.
                throw new e_2(22);
        }
    }

    public final long toMegaByte(long memory) {
        switch (this) {
            case BYTE:
                return memory / (1024 * 1024);
            case KILOBYTE:
                return memory / 1024;
            case MEGABYTE:
                return memory;
            default:
                throw new e_2(22);
        }
    }

}
