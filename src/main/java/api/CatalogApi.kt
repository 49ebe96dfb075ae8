/*
 * Declares the Retrofit calls that fetch locations, the categories for one location, and stores
 * filtered by location, category and search text, each delivered as an RxJava Observable of a
 * list.
 */
package api

import io.reactivex.Observable
import app.model.LabelItem
import app.model.MediaItem
import app.model.Store
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

// ─── Store Locator ───────────────────────────────────────────────────────────────

interface CatalogApi {
    @GET("v1/get_locations.php")
    fun getLocations(): Observable<List<MediaItem>>

    @POST("v1/get_categories.php")
    @FormUrlEncoded
    fun getCategories(@Field("LocationID") locationID: String): Observable<List<LabelItem>>

    /**
     * All three form fields are non-null, so each is always sent, even as an empty string.
     */
    @POST("v1/get_stores.php")
    @FormUrlEncoded
    fun getStores(
        @Field("LocationID") locationID: String,
        @Field("CategoryID") categoryID: String,
        @Field("Search") search: String
    ): Observable<List<Store>>
}
