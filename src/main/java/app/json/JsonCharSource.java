package app.json;

import text.StringUtils2;

public final class JsonCharSource implements CharSequence {
    public final char[] chars;
    /**
     * Readers must stop at length, which may be below chars.length.
     */
    public int length;

    public JsonCharSource(char[] chars) {
        this.chars = chars;
        this.length = chars.length;
    }

    @Override
    public final char charAt(int index) {
        return chars[index];
    }

    @Override
    public final int length() {
        return length;
    }

    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        // endIndex is clamped to length, so a slice never includes chars past it.
        int endIndexMin = Math.min(endIndex, length);
        return StringUtils2.charsToString(chars, startIndex, endIndexMin);
    }

    @Override
    public final String toString() {
        int endIndex = Math.min(length, length);
        return StringUtils2.charsToString(chars, 0, endIndex);
    }
}
