package app.codec;

import engine.Resource;

import java.io.IOException;

/**
 * Turns a source into a Resource at a requested width and height.
 */
public interface ResourceDecoder {
   Resource decode(Object source, int width, int height, Options options) throws IOException;

   /**
    * Reports whether decode can take this source under these options.
    */
   boolean handles(Object source, Options options) throws IOException;
}
