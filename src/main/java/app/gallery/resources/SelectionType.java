/*
 * Two-valued selection kind, RANGE or PATH, with no extra state.
 */
package app.gallery.resources;

public enum SelectionType {
	RANGE,
	PATH,
	;

	SelectionType() {
	}
}
