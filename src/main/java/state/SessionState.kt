package state

/** The hearing-aid session's state; one enum, app.dictaphone.DictaphoneState. */
typealias SessionState = app.dictaphone.DictaphoneState
