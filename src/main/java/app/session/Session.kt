package app.session

// The session store, under the name some screens inject it by.
typealias Session = app.data.PlaybackControls
