package app.tiles;

/** Base of the brush tile sources: none set, a default/alternate built-in one, or a bitmap. */
public abstract class TileSource {
}
