package app.data

// The session store, under the name some screens inject it by.
typealias Session = PlaybackControls
