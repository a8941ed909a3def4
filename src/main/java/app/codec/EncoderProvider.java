/*
 * An encoder that can also build another encoder set up for given options.
 */
package app.codec;

public interface EncoderProvider extends FileEncoder {
   FileEncoder createEncoder(Options options);
}
