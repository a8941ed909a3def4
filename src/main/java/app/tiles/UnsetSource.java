/*
 * Tile source subtype with no state, told apart only by its class.
 */
package app.tiles;


public final class UnsetSource extends TileSource {

}
