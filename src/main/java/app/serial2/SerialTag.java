/*
 * Empty abstract base with no members, so it can only be subclassed.
 */
package app.serial2;

public abstract class SerialTag {}
