package app.model

/** Where a recording comes from; it picks the prefix of the recording's name. */
enum class RecordSource { LOCAL, INTERNET, LAN, AUDIO, VIDEO }
