/*
 * Empty interface with no members, so implementing it adds no behaviour.
 */
package app.gallery2;

public interface ComponentMarker {
}
