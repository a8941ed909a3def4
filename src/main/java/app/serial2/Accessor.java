/*
 * Abstract accessor for a position and a value; advance adds one to the position using only the
 * getter and setter.
 */
package app.serial2;

public abstract class Accessor {
    public abstract int getPosition();
    public abstract void setPosition(int position);
    public abstract Object getValue();
    public static void advance(Accessor accessor) {
        accessor.setPosition(accessor.getPosition() + 1);
    }
}
