/*
 * Declares a final SharedStatementHelper subclass that passes its kind and options straight to the
 * parent.
 */
package app.descriptors;

import app.fenmeria.Kind;
import app.fenmeria.Options;
import app.fenmeria.SharedStatementHelper;

final public class PrimaryRef extends SharedStatementHelper {
    public PrimaryRef(Kind kind, Options options) {
        super(kind, options);
    }
}
