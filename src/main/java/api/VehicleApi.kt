/*
 * Declares the Retrofit calls for listing, adding, deleting and submitting vehicles, plus a form
 * POST to a caller-given URL. Each call receives its authorization values and Accept header from
 * the caller as parameters. The request objects of the body-carrying calls are serialized by the
 * converter configured on the Retrofit instance.
 */
package api

import io.reactivex.Observable
import app.dto.AddVehicleRequest
import app.dto.DeleteVehicleRequest
import app.dto.SubmitVehicleRequest
import app.model.AuthResponse
import app.model.BaseResponse
import app.model.PlateInfoResponse
import app.model.UrlResponse
import app.model.VehiclesResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface VehicleApi {
    /**
     * No body parameter is declared, so Retrofit sends this POST with an empty body.
     */
    @POST("getVehicles")
    fun getVehicles(
        @Header("Authorization") token: String,
        @Header("abcauthorization") abcAuth: String,
        @Header("Accept") accept: String
    ): Observable<VehiclesResponse>

    /**
     * An absolute url replaces the base URL. The lowercase accept header name is equivalent to
     * Accept, because HTTP header names are case-insensitive.
     */
    @FormUrlEncoded
    @POST
    fun postToUrl(
        @Url url: String,
        @Field("AccessToken") accessToken: String,
        @Header("accept") accept: String
    ): Observable<AuthResponse>

    /**
     * This combines a caller-chosen URL with both authorization headers and a serialized
     * SubmitVehicleRequest body.
     */
    @POST
    fun submitVehicleToUrl(
        @Url url: String,
        @Header("Authorization") token: String,
        @Header("abcauthorization") abcAuth: String,
        @Body body: SubmitVehicleRequest,
        @Header("Accept") accept: String
    ): Observable<PlateInfoResponse>

    @POST("addVehicleABC")
    fun addVehicle(
        @Header("authorization") token: String,
        @Header("abcauthorization") abcAuth: String,
        @Body body: AddVehicleRequest,
        @Header("accept") accept: String
    ): Observable<UrlResponse>

    @POST("deleteVehicleABC")
    fun deleteVehicle(
        @Header("Authorization") token: String,
        @Header("abcauthorization") abcAuth: String,
        @Body body: DeleteVehicleRequest,
        @Header("Accept") accept: String
    ): Observable<BaseResponse>
}
