package app.util

/** Which long operation a progress dialog reports. */
enum class ProgressType {
    Copy,
    Move,
    Delete,
}
