package app.dictaphone

/**
 * Where the hearing-aid playback session stands: IDLE before its capture is opened, INITIALIZED once
 * it is, PLAYBACK while captured sound is played, PLAYBACK_PAUSED while stopped for a while, RELEASED
 * after it was shut down (it may be opened again).
 */
enum class DictaphoneState { IDLE, INITIALIZED, PLAYBACK, PLAYBACK_PAUSED, RELEASED }
