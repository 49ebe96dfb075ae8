package storage

typealias PrefUtils = app.prefs.PrefUtils
