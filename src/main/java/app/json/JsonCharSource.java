/*
 * CharSequence over a char array; writing length can shorten its logical length below the array
 * size.
 */
package app.json;

import kotlin.text.StringsKt;

public final class JsonCharSource implements CharSequence {
    public final char[] chars;
    public int length;

    public JsonCharSource(char[] chars) {
        this.chars = chars;
        this.length = chars.length;
    }

    @Override
    public final char charAt(int index) {
        // Reads the array directly, so index is limited by the array bounds and not by length.
        return chars[index];
    }

    @Override
    public final int length() {
        return length;
    }

    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        // The end is clamped to length: with length 5, subSequence(2, 10) gives chars 2 to 4.
        int endIndexMin = Math.min(endIndex, length);
        return StringsKt.concatToString(chars, startIndex, endIndexMin);
    }

    @Override
    public final String toString() {
        int endIndex = Math.min(length, length);
        return StringsKt.concatToString(chars, 0, endIndex);
    }
}
