/*
 * A callback that receives a single flag: selected or not.
 */
package app.payment4;

public abstract interface SelectionListener {
   public abstract void setSelection(final boolean selected);
}
