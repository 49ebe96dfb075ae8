package session

// The session store, under the name the home screen injects it by.
typealias SessionRepository = app.data.PlaybackControls
