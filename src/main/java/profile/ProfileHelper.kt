package profile

typealias ProfileHelper = app.prefs.ProfileHelper
