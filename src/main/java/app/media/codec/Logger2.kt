package app.media.codec

/**
 * The pay-sheet's logger, made by ItemFactory.create with its log level (android.util.Log priorities).
 */
class Logger2(val level: Int)
