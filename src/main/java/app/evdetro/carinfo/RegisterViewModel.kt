package app.evdetro.carinfo

/** The EV registration screen's view model under the name the register callback (ReportCallback kind 0) uses. */
typealias RegisterViewModel = EvdetroRegisterViewModel
