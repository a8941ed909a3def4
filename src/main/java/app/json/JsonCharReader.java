/*
 * Tokenizer over a char buffer that is loaded in pieces. skipWhitespace passes spaces, tabs, CR,
 * LF, block comments and line comments, and calls prefetch whenever it reaches the end of the
 * loaded text. Each token method first calls ensureLoaded and skipWhitespace, then looks at the
 * char at the returned index. readByte and expectChar consume that char, peekByte leaves position
 * on it, and isNextNonSpace only tests it.
 */
package app.json;

import handlers.CorruptionHandler;

import kotlin.Pair;

import text.StringUtils;

public final class JsonCharReader extends JsonCharReaderBase {
    // Skips whitespace and comments, loading more input as needed; returns the next position or -1 at the end.
    @Override
    public final int skipWhitespace() {
        // Scans with a local index; this.position is written only before ensureLoaded, before the
        // error call and at the end.
        int current = this.position;
        while (true) {
            current = prefetch(current);
            if (current == -1) {
                break;
            }
            JsonCharSource jsonCharSource = this.source;
            char[] chars = jsonCharSource.chars;
            char chrCurr = chars[current];
            if (chrCurr == ' ' || chrCurr == '\n' || chrCurr == '\r' || chrCurr == '\t') {
                current++;
                continue;
            }
            if (chrCurr != '/') {
                break;
            }
            int next = current + 1;
            // A '/' that is the last loaded char is not taken as a comment start, and the scan
            // stops on it.
            if (next >= jsonCharSource.length) {
                break;
            }
            int searchFrom = current + 2;
            char chrCurr2 = chars[next];
            Pair<Integer, Boolean> result;
            comment: {
                if (chrCurr2 == '*') {
                    boolean retry = false;
                    while (true) {
                        if (current != -1) {
                            int end = StringUtils.indexOfString(jsonCharSource, "*/", searchFrom, false, 4);
                            if (end != -1) {
                                result = new Pair<>(end + 2, Boolean.TRUE);
                                break;
                            }
                            int length = jsonCharSource.length;
                            searchFrom = length - 1;
                            if (jsonCharSource.chars[searchFrom] != '*') {
                                // No trailing '*': load more and search again from the index
                                // prefetch returns. A -1 from prefetch leads to the EOF error.
                                searchFrom = prefetch(length);
                                current = searchFrom;
                                continue;
                            }
                            // The closing "*/" may be split across two loads: reload and search once more.
                            if (length - searchFrom <= threshold) {
                                // ensureLoaded runs with position on the trailing '*'. The search
                                // restarts at 0 only if position is 0 afterwards and text is
                                // loaded; otherwise searchFrom is -1 and the retry ends in the
                                // error.
                                this.position = searchFrom;
                                ensureLoaded();
                                if (this.position == 0 && jsonCharSource.length != 0) {
                                    searchFrom = 0;
                                } else {
                                    searchFrom = -1;
                                }
                            }
                            // retry allows one extra search through the trailing-'*' path;
                            // arriving here a second time ends in the error below.
                            if (!retry) {
                                retry = true;
                                current = searchFrom;
                                continue;
                            }
                        }
                        // Unterminated block comment: position moves to the end of the loaded
                        // text. throw null follows the call, so this path never returns.
                        this.position = jsonCharSource.length;
                        com.google.android.gms.internal.ads.g0_2.r(this, "Expected end of the block comment: \"*/\", but had EOF instead", 0, null, 6);
                        throw null;
                    }
                } else if (chrCurr2 == '/') {
                    // Line comment: skip to just past the next newline, loading more text while
                    // none is found.
                    while (current != -1) {
                        int end = StringUtils.indexOfChar(jsonCharSource, '\n', searchFrom, false, 4);
                        if (end == -1) {
                            searchFrom = prefetch(jsonCharSource.length);
                            current = searchFrom;
                            continue;
                        }
                        result = new Pair<>(end + 1, Boolean.TRUE);
                        break comment;
                    }
                    // Input ended inside a line comment. This is not an error, and -1 goes back to
                    // the outer loop.
                    result = new Pair<>(-1, Boolean.TRUE);
                } else {
                    // A '/' followed by any other char is not a comment, and the scan stops on the
                    // '/'.
                    result = new Pair<>(current, Boolean.FALSE);
                }
            }
            current = result.component1();
            if (!result.component2()) {
                break;
            }
        }
        this.position = current;
        return current;
    }

    @Override
    public final boolean isNextNonSpace() {
        ensureLoaded();
        int indexSkipWhitespace = skipWhitespace();
        JsonCharSource jsonCharSource = this.source;
        // Only tests the char: position is left on it. End of input gives false.
        return indexSkipWhitespace < jsonCharSource.length && indexSkipWhitespace != -1 && com.google.android.gms.internal.ads.g0_2.v(jsonCharSource.chars[indexSkipWhitespace]);
    }

    @Override
    public final byte readByte() {
        ensureLoaded();
        int indexSkipWhitespace = skipWhitespace();
        JsonCharSource jsonCharSource = this.source;
        if (indexSkipWhitespace >= jsonCharSource.length || indexSkipWhitespace == -1) {
            // No char left: returns the byte 10 and leaves position at the skip result.
            return (byte)10;
        }
        this.position = indexSkipWhitespace + 1;
        return OperationType.tokenOf(jsonCharSource.chars[indexSkipWhitespace]);
    }

    @Override
    public final void expectChar(char c) {
        ensureLoaded();
        int indexSkipWhitespace = skipWhitespace();
        JsonCharSource jsonCharSource = this.source;
        if (indexSkipWhitespace >= jsonCharSource.length || indexSkipWhitespace == -1) {
            this.position = -1;
            failExpected(c);
            throw null;
        }
        char chrCurr = jsonCharSource.chars[indexSkipWhitespace];
        // The char is consumed before the comparison, so position has moved past it even on a
        // mismatch.
        this.position = indexSkipWhitespace + 1;
        if (chrCurr != c) {
            failExpected(c);
            throw null;
        }
    }

    @Override
    public final byte peekByte() {
        ensureLoaded();
        int indexSkipWhitespace = skipWhitespace();
        JsonCharSource jsonCharSource = this.source;
        if (indexSkipWhitespace >= jsonCharSource.length || indexSkipWhitespace == -1) {
            return (byte)10;
        }
        // Position stays on the char, so a following readByte sees the same char.
        this.position = indexSkipWhitespace;
        return OperationType.tokenOf(jsonCharSource.chars[indexSkipWhitespace]);
    }

    public JsonCharReader(CorruptionHandler handler, char[] chars) {
        super(handler, chars);
    }
}
