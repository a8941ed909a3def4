/*
 * A reader filter that scans characters through a small state machine. It rewrites numeric
 * character references and passes other text on, replaying held characters through the pushback
 * buffer. The state, value and digits fields persist between read calls, but the held characters
 * are local, and each call returns with none left held.
 */
package garrobex;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;

public final class EntityDecodingReader extends PushbackReader {

    /**
     * state is 0 for plain text, 1 after '&', 2 after "&#", 3 while reading hex digits, 4 while
     * reading decimal digits, and 5 while replaying a rejected sequence. value and digits build
     * the number being read.
     */
    public int state;
    public int value;
    public int digits;

    public EntityDecodingReader(Reader reader) {
        // The pushback size of 8 covers the longest sequence ever held. That is "&#x" plus four
        // hex digits plus the deciding character, or "&#" plus five decimal digits plus one more;
        // both are 8 characters.
        super(reader, 8);
        this.state = 0;
        this.value = 0;
        this.digits = 0;
    }

    // Decodes numeric character references (&#..; and &#x..;) and turns control characters into spaces;
    // incomplete references are pushed back and passed through unchanged.
    @Override // java.io.PushbackReader, java.io.FilterReader, java.io.Reader
    public final int read(char[] cArr, int i, int i2) throws IOException {
        // cArr2 holds the characters of a reference in progress and i4 counts them; i3 counts
        // characters written to cArr.
        char[] cArr2 = new char[8];
        int i3 = 0;
        int i4 = 0;
        boolean z3;
        loop:
        while (true) {
            z3 = true;
            while (z3 && i3 < i2) {
                z3 = super.read(cArr2, i4, 1) == 1;
                if (z3) {
                    char c = cArr2[i4];
                    int i5 = this.state;
                    if (i5 == 0) {
                        if (c == '&') {
                            this.state = 1;
                        }
                    } else if (i5 == 1) {
                        if (c == '#') {
                            this.state = 2;
                        } else {
                            this.state = 5;
                        }
                    } else if (i5 == 2) {
                        // Hex references reset value to 0 here, while decimal ones take value from
                        // their first digit.
                        if (c == 'x') {
                            this.value = 0;
                            this.digits = 0;
                            this.state = 3;
                        } else if ('0' <= c && c <= '9') {
                            this.value = Character.digit(c, 10);
                            this.digits = 1;
                            this.state = 4;
                        } else {
                            this.state = 5;
                        }
                    } else if (i5 == 4) {
                        if ('0' <= c && c <= '9') {
                            this.value *= 10;
                            this.value = Character.digit(c, 10) + this.value;
                            int i6 = this.digits + 1;
                            this.digits = i6;
                            // More than five decimal digits abandons the reference; for example,
                            // "&#123456" falls back to text at the sixth digit.
                            this.state = i6 <= 5 ? 4 : 5;
                        } else if (c != ';' || !DialogCallback.isControlChar((char) this.value)) {
                            this.state = 5;
                        } else {
                            this.state = 0;
                            c = (char) this.value;
                        }
                    } else if (i5 == 3) {
                        if (('0' <= c && c <= '9') || (('a' <= c && c <= 'f') || ('A' <= c && c <= 'F'))) {
                            // Example: "&#x41;" builds value 4 and then 4*16+1 = 65. Decoding then
                            // needs ';' and DialogCallback.isControlChar accepting the value;
                            // otherwise state 5 replays the text.
                            this.value *= 16;
                            this.value = Character.digit(c, 16) + this.value;
                            int i7 = this.digits + 1;
                            this.digits = i7;
                            // At most four hex digits are kept. A fifth digit moves to state 5,
                            // and the whole sequence is replayed as text.
                            this.state = i7 <= 4 ? 3 : 5;
                        } else if (c != ';' || !DialogCallback.isControlChar((char) this.value)) {
                            this.state = 5;
                        } else {
                            this.state = 0;
                            c = (char) this.value;
                        }
                    } else if (i5 == 5) {
                        // Only the first replayed char is emitted unexamined. The rest are scanned
                        // again, so in "&&#9;" the second '&' can still start a reference.
                        this.state = 0;
                    }
                    int i8 = this.state;
                    if (i8 == 0) {
                        if (DialogCallback.isControlChar(c)) {
                            c = ' ';
                        }
                        cArr[i] = c;
                        i3++;
                        i++;
                        i4 = 0;
                    } else if (i8 == 5) {
                        // The current character joins the held ones, and all of them are pushed
                        // back in their original order. The next reads therefore see the sequence
                        // again, starting with its '&'.
                        i4++;
                        unread(cArr2, 0, i4);
                        i4 = 0;
                    } else {
                        i4++;
                    }
                } else if (i4 > 0) {
                    // At end of input, a partial reference such as a trailing "&#12" is pushed
                    // back, and state 5 replays it as text before the end is reported.
                    unread(cArr2, 0, i4);
                    this.state = 5;
                    i4 = 0;
                    continue loop;
                }
            }
            // Returns -1 only when nothing was copied and the underlying reader is exhausted. A
            // request for 0 characters returns 0.
            return (i3 <= 0 && !z3) ? -1 : i3;
        }
    }
}
