/*
 * Empty marker interface; extending Cloneable lets implementers use Object.clone.
 */
package xmp.schema;

public interface SchemaMarker extends Cloneable {

}
