/*
 * Holds tile settings and derives a sample count from the size fraction and the current source.
 * The spacing and size setters reject values outside 0..1. sampleCount scales sampleIndex by the
 * shared static scale and clamps the result to at least 1.
 */
package app.tiles;



public final class TileLayout {
    public float spacing;

    public float offset;

    public TileSource source = SourceTypes.DEFAULT_SOURCE;

    public float size = 0.1f;

    public float zoom = 1.0f;

    public float brightness = 1.0f;

    public int variant;

    public boolean enabled;

    /**
     * Static, so changing it affects sampleCount in every TileLayout.
     */
    public static float scale = 1.0f;

    public final int sampleCount() {
        // With the default size 0.1 and no bitmap, round(79 * 0.1 + 1) = round(8.9) = 9, and 9
        // times scale 1.0 gives 9.
        return Math.max(1, (int) (TileLayout.scale * (sampleIndex(this.size))));
    }

    public final void setSpacing(float value) {
        // The negated form also rejects NaN, because NaN fails both comparisons.
        if (!(0.0d <= value && value <= 1.0d)) {
            throw new IllegalArgumentException("spacing must be between 0 and 1");
        }
        this.spacing = value;
    }

    public final void setSize(float value) {
        if (!(0.0d <= value && value <= 1.0d)) {
            throw new IllegalArgumentException("size must be between 0 and 1");
        }
        this.size = value;
    }

    // Maps the size fraction onto 1..shorter bitmap side, or 1..80 without a bitmap.
    public final int sampleIndex(float size) {
        TileSource current = this.source;
        if (current instanceof BitmapSource) {
            // For example, a 100x50 bitmap with size 0.5 gives round(1 + 49 * 0.5) = round(25.5) =
            // 26.
            return Math.round(1.0f + (float) ((int) Math.min(((BitmapSource) current).bitmap.getWidth(), ((BitmapSource) current).bitmap.getHeight()) - 1) * size);
        } else {
            return Math.round((float) ((80 - 1) * size) + 1.0f);
        }
    }
}
