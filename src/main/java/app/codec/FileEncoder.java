/*
 * Writes a data object to a file under the given options and reports the outcome as a boolean.
 */
package app.codec;

import java.io.File;

public interface FileEncoder {
   boolean encode(Object data, File file, Options options);
}
