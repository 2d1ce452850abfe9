package events

/** Posted by VideoPlayActivity on finish: the playback position (ms) the opening screen seeks to. */
data class PlayerSeekEvent(val position: Int)
