package app.presentation

/**
 * Loads through a use case into a LiveData of Resource; the same task as tasks.FetchTask.
 */
typealias CityLoadTask = tasks.FetchTask
