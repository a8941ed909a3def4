/*
 * Overrides p0_2's h, j, k and m for byte, int, long and short. Each builds one decimal string
 * from the value's bits and hands it to o when prettyPrint is true, otherwise to l.
 */
package app.json;

import androidx.appcompat.app.p0_2;

// Writes numbers as unsigned decimals.
public final class JsonStringWriter extends p0_2 {
    public final boolean prettyPrint;

    public JsonStringWriter(JsonOutput output, boolean prettyPrint) {
        super(output, (byte) 0);
        this.prettyPrint = prettyPrint;
    }

    @Override
    public final void h(byte value) {
        if (this.prettyPrint) {
            // Masking with 0xFF reads the bits as unsigned, so (byte) -1 prints "255".
            o(String.valueOf(value & 0xFF));
        } else {
            l(String.valueOf(value & 0xFF));
        }
    }

    @Override
    public final void j(int value) {
        boolean z = this.prettyPrint;
        // Widening to long and masking with 4294967295L gives the unsigned value, so -1 prints
        // "4294967295".
        String longCharsNative = Long.toString(4294967295L & value, 10);
        if (z) {
            o(longCharsNative);
        } else {
            l(longCharsNative);
        }
    }

    @Override
    public final void k(long value) {
        String longCharsNative;
        int i = 63;
        if (this.prettyPrint) {
            if (value == 0) {
                longCharsNative = "0";
            } else if (value > 0) {
                longCharsNative = Long.toString(value, 10);
            } else {
                // A negative long is above Long.MAX_VALUE when read unsigned, so signed division
                // can't be used. (value >>> 1) / 5 is the unsigned quotient by 10, and value - j *
                // 10 gives the last digit. For -1 that is j = 1844674407370955161 and last digit
                // 5, which prints "18446744073709551615". The 64-char buffer holds the at most 20
                // digits.
                char[] chArr = new char[64];
                long j = (value >>> 1) / 5;
                chArr[63] = Character.forDigit((int) (value - (j * 10)), 10);
                while (j > 0) {
                    i--;
                    chArr[i] = Character.forDigit((int) (j % 10), 10);
                    j /= 10;
                }
                longCharsNative = new String(chArr, i, 64 - i);
            }
            o(longCharsNative);
        } else {
            if (value == 0) {
                longCharsNative = "0";
            } else if (value > 0) {
                longCharsNative = Long.toString(value, 10);
            } else {
                // Same unsigned conversion as the prettyPrint branch; only the final call differs.
                char[] chArr2 = new char[64];
                long j2 = (value >>> 1) / 5;
                chArr2[63] = Character.forDigit((int) (value - (j2 * 10)), 10);
                while (j2 > 0) {
                    i--;
                    chArr2[i] = Character.forDigit((int) (j2 % 10), 10);
                    j2 /= 10;
                }
                longCharsNative = new String(chArr2, i, 64 - i);
            }
            l(longCharsNative);
        }
    }

    @Override
    public final void m(short value) {
        if (this.prettyPrint) {
            // The 0xFFFF mask makes (short) -1 print "65535".
            o(String.valueOf(value & 0xFFFF));
        } else {
            l(String.valueOf(value & 0xFFFF));
        }
    }
}
