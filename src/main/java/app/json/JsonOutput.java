/*
 * Output target with four write methods: a char, raw text, a string and a long.
 */
package app.json;

public interface JsonOutput {
    void writeChar(char c);

    void writeRaw(String str);

    void writeString(String str);

    void writeLong(long j);
}
