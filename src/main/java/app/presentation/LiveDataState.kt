package app.presentation

/** A LiveDataUseCase seen by MessageObserver: its live data, loading switch and retry action. */
typealias LiveDataState<T, P> = LiveDataUseCase<T, P>
