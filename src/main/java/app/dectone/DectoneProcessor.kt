package app.dectone

/** The own-voice (dectone) settings stage of the hearing-aid chain. */
class DectoneProcessor
