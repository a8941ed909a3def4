/*
 * A single callback an owner calls to make an object refresh itself.
 */
package app.payment4;

public abstract interface Refreshable {
   public abstract void refresh();
}
