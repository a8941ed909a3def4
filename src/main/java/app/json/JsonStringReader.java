/*
 * Tokenizer over a String held whole in source. skipWhitespace passes spaces, tabs, CR, LF, block
 * comments and line comments, and stores where it stops. readByte, expectChar and peekByte then
 * act on the char there, and isNextNonSpace tests it. No more input can be loaded, so an unclosed
 * block comment fails at once.
 */
package app.json;

import text.StringUtils;

public final class JsonStringReader extends JsonStringReaderBase {
    public JsonStringReader(String str) {
        super(str);
    }

    // Skips whitespace and comments; returns the next position or -1.
    @Override
    public final int skipWhitespace() {
        int iC0;
        int i = this.position;
        // -1, which expectChar stores at end of input, is returned without scanning.
        if (i == -1) {
            return i;
        }
        while (i < this.source.length()) {
            char cCharAt = this.source.charAt(i);
            if (cCharAt != ' ' && cCharAt != '\n' && cCharAt != '\r' && cCharAt != '\t') {
                if (cCharAt != '/') {
                    break;
                }
                int i2 = i + 1;
                // A '/' as the last char, or before anything but '*' or '/', is a token, and the
                // scan stops on it.
                if (i2 >= this.source.length()) {
                    break;
                }
                char cCharAt2 = this.source.charAt(i2);
                if (cCharAt2 == '*') {
                    i += 2;
                    iC0 = StringUtils.indexOfString(this.source, "*/", i, false, 4);
                    if (iC0 == -1) {
                        this.position = this.source.length();
                        com.google.android.gms.internal.ads.g0_2.r(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6);
                        throw null;
                    }
                    i = iC0 + 2;
                } else {
                    if (cCharAt2 != '/') {
                        break;
                    }
                    i += 2;
                    iC0 = StringUtils.indexOfChar(this.source, '\n', i, false, 4);
                    // A line comment with no newline runs to the end of the string; that is not an
                    // error.
                    if (iC0 == -1) {
                        i = this.source.length();
                    } else {
                        i = iC0 + 1;
                    }
                }
            } else {
                i++;
            }
        }
        this.position = i;
        return i;
    }

    @Override
    public final boolean isNextNonSpace() {
        int indexSkipWhitespace = skipWhitespace();
        return indexSkipWhitespace < this.source.length() && indexSkipWhitespace != -1 && com.google.android.gms.internal.ads.g0_2.v(this.source.charAt(indexSkipWhitespace));
    }

    @Override
    public final byte readByte() {
        int indexSkipWhitespace = skipWhitespace();
        // At end of input the byte 10 is returned and nothing is consumed.
        if (indexSkipWhitespace >= this.source.length() || indexSkipWhitespace == -1) {
            return (byte) 10;
        }
        this.position = indexSkipWhitespace + 1;
        return OperationType.tokenOf(this.source.charAt(indexSkipWhitespace));
    }

    @Override
    public final void expectChar(char chrCharAt) {
        int indexSkipWhitespace = skipWhitespace();
        if (indexSkipWhitespace >= this.source.length() || indexSkipWhitespace == -1) {
            this.position = -1;
            failExpected(chrCharAt);
            throw null;
        }
        char cCharAt = this.source.charAt(indexSkipWhitespace);
        // Consumed before the comparison, so position moves past the char even on a mismatch.
        this.position = indexSkipWhitespace + 1;
        if (cCharAt != chrCharAt) {
            failExpected(chrCharAt);
            throw null;
        }
    }

    @Override
    public final byte peekByte() {
        int indexSkipWhitespace = skipWhitespace();
        if (indexSkipWhitespace >= this.source.length() || indexSkipWhitespace == -1) {
            return (byte) 10;
        }
        // Peek: position stays on the char.
        this.position = indexSkipWhitespace;
        return OperationType.tokenOf(this.source.charAt(indexSkipWhitespace));
    }
}
