package app.parking

import api.VehicleApi
import app.session.ParkingRepository
import app.data.PlaybackControls
import app.data.genre
import app.data.path
import app.di.BackendConfig
import app.dto.AddVehicleRequest
import app.dto.DeleteVehicleRequest
import app.dto.SubmitVehicleRequest
import app.model.BaseResponse
import app.prefs.PrefUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import models.RecordInfo

/**
 * The EV parking (vehicles) repository. The EV token is the session's path; it goes in
 * Authorization, the loyalty token in abcauthorization. Calls run on the io scheduler.
 */
class VehicleRepository(
    private val service: VehicleApi,
    private val prefUtils: PrefUtils,
    private val session: PlaybackControls
) : ParkingRepository {

    /**
     * A getter, so every call reads the session's current path and picks up a renewed EV token.
     */
    private val bearer get() = "Bearer " + session.path

    /** The registered cars as (plate, country of origin, car name). */
    override fun listAll(): Observable<List<RecordInfo>> =
        service.getVehicles(bearer, session.genre, ACCEPT).map { response ->
            checked(response).vehicles.orEmpty().map { RecordInfo(it.plateNumber, it.plateCountryOfOrigin, it.carName) }
        }.subscribeOn(Schedulers.io())

    /** Reads the plate from a Base64 JPEG photo: (plate, country of origin, null). */
    override fun findItem(name: String): Observable<RecordInfo> =
        service.submitVehicleToUrl(BackendConfig.url(BASE_URL + "plateInfoABC"), bearer, session.genre, SubmitVehicleRequest(name), ACCEPT)
            .map { checked(it).let { r -> RecordInfo(r.plateNumber, r.plateCoo, null) } }.subscribeOn(Schedulers.io())

    /** Adds the car; answers the URL of the page where its payment card is added. */
    override fun buildUrl(base: String, name: String, region: String): Observable<String> =
        service.addVehicle(bearer, session.genre, AddVehicleRequest(base, name, region), ACCEPT)
            .map { checked(it).url.orEmpty() }.subscribeOn(Schedulers.io())

    /** Deletes the car with this plate and country of origin; answers the server's message. */
    override fun buildPath(scheme: String?, host: String?): Observable<String> =
        service.deleteVehicle(bearer, session.genre, DeleteVehicleRequest(scheme, host), ACCEPT)
            .map { checked(it).message }.subscribeOn(Schedulers.io())

    /** Registers the loyalty member (AccessToken) with the EV service; answers the EV access token. */
    override fun currentName(): Observable<String> =
        service.postToUrl(BackendConfig.url(BASE_URL + "loginABC"), session.genre, ACCEPT).map { response ->
            if (response.status != 1) throw ApiStatusException(response.message.orEmpty())
            // A missing token becomes an empty string, not an error.
            response.accessToken.orEmpty()
        }.subscribeOn(Schedulers.io())

    /**
     * Empty when no payment URL has been stored under this key.
     */
    override fun paymentUrl(): String = prefUtils.sharedPreferences.getString("pref_evdetro_payment_url", null).orEmpty()

    /**
     * The same two tokens the API calls send: the EV token with the Bearer prefix, the loyalty
     * token as it is.
     */
    override fun headers(): Map<String, String> = mapOf("Authorization" to bearer, "abcauthorization" to session.genre)

    /**
     * Any status other than 1 fails the stream with the server's message; status 1 passes the
     * reply through unchanged.
     */
    private fun <T : BaseResponse> checked(response: T): T {
        if (response.status != 1) throw ApiStatusException(response.message)
        return response
    }

    /** A reply whose status is not 1: its message is shown to the user. */
    class ApiStatusException(message: String) : RuntimeException(message)

    companion object {
        /**
         * Only the plate reading and login endpoints are built from this base, and both go through
         * BackendConfig.url.
         */
        const val BASE_URL = "https://apiv2.backend.example/api/"
        /**
         * Sent as the Accept header on every call.
         */
        const val ACCEPT = "application/json"
    }
}
