package app.domain

import app.cinema.Country
import app.parking.CountryRepository

/** The countries a car plate can come from. */
class GetCountriesUseCase(private val repository: CountryRepository) {
    /**
     * Returns whatever list the repository holds at the time of the call.
     */
    suspend fun execute(params: Unit): List<Country> = repository.countries.value
}
