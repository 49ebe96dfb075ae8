package app.usecases

/** The movie use cases MoviesViewModel takes are the ones the DI factories build in app.movies. */
typealias GetMoviesSectionsUseCase = app.movies.GetMoviesSectionsUseCase

/**
 * Also an alias only, so both names are one type.
 */
typealias GetMovieShowtimesUseCase = app.movies.GetMovieShowtimesUseCase
