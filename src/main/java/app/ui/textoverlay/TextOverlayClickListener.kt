package app.ui.textoverlay

/**
 * Marks the host that receives clicks on transform overlays (the text editor fragment): a tap on
 * an already active text overlay shows the host's text frame.
 */
interface TextOverlayClickListener
