package app.source

/** Where the chain's sound is captured from. */
interface CaptureSource
