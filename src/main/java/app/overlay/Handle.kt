package app.overlay

/** The edge handle of an overlay frame that a touch grabbed; NONE when no handle is held. */
enum class Handle {
    NONE,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
}
