package prefs

typealias PrefUtils = app.prefs.PrefUtils
