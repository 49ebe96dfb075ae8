package app.parking

/** The countries of the phone number metadata; NetworkFactory builds it from the PhoneNumberUtil. */
typealias CountryRepository = app.prefs.ProfileHelper
