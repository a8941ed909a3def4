package app.gallery.ui2;

/**
 * Declares no members. It only tags implementing types.
 */
public interface ViewMarker {

}
