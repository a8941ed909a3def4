/*
 * Callback interface that receives a single boolean value each time it changes.
 */
package app.gallery.ui;

public interface BooleanCallback {
    void onChanged(boolean value);
}
