/*
 * Gives callers access to a GestureController through one getter.
 */
package app.controller;

import com.alexvasilkov.gestures.GestureController;

public interface HasController {
    GestureController getController();
}
