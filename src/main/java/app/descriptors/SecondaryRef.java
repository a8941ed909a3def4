/*
 * Declares a final SharedStatementHelper subclass that passes its kind and options straight to the
 * parent.
 */
package app.descriptors;

import app.fenmeria.Kind;
import app.fenmeria.Options;
import app.fenmeria.SharedStatementHelper;

final public class SecondaryRef extends SharedStatementHelper {
    public SecondaryRef(Kind kind, Options options) {
        super(kind, options);
    }
}
