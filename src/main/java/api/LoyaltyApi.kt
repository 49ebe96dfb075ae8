/*
 * Declares the Retrofit endpoints of the loyalty backend: login, sign-up with PIN verification,
 * cards and balances, profile, reward cards, news, offers, events, surveys, redemption and movie
 * listings. Methods that take an accessToken send it as an AccessToken form field in a
 * form-encoded POST body, not as a header, and the GET methods take no token. Most methods return
 * an RxJava Observable. login, redeem and getMovieShowTimes are suspend functions that return the
 * parsed body directly and must be called from a coroutine.
 */
package api

import io.reactivex.Observable
import app.loyalty.LoginResponse
import app.cinema.Banner
import app.cinema.Cinema
import app.cinema.Notification2
import app.cinema.ShowTimes
import app.loyalty.AboutResponse
import app.loyalty.BalanceLoadResult
import app.loyalty.BalanceUpdate
import app.loyalty.ProfileSnapshotProvider
import app.loyalty.RewardCardsBalance
import app.loyalty.RewardCardsResponse
import app.loyalty.SignUpResponse
import app.model.City
import app.model.ExchangeRate
import app.model.LiveEntry
import app.model.MessageDto
import app.model.NewsPage
import app.model.TitledPrice
import app.model.UrlDto
import app.model.WalletBalance
import app.web.FetchedPage
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface LoyaltyApi {
    /**
     * This is the same Login request as the suspend login below, exposed as an Observable for
     * RxJava callers.
     */
    @FormUrlEncoded
    @POST("Login")
    fun loginRx(
        @Field("AccessToken") accessToken: String,
        @Field("PlayerId") playerId: String
    ): Observable<LoginResponse>

    @FormUrlEncoded
    @POST("GetCard")
    fun getCard(@Field("AccessToken") accessToken: String): Observable<BalanceLoadResult>

    /**
     * Paging example: offset 20 and limit 10 send Offset=20&RecordsCount=10 next to the token.
     */
    @FormUrlEncoded
    @POST("GetNews")
    fun getNews(
        @Field("AccessToken") accessToken: String,
        @Field("Offset") offset: Int,
        @Field("RecordsCount") limit: Int
    ): Observable<NewsPage>

    @GET("GetTerms")
    fun getTerms(): Observable<List<Notification2>>

    @GET("GetCities")
    fun getCities(): Observable<List<City>>

    @GET("GiftPrices")
    fun getGiftPrices(): Observable<List<TitledPrice>>

    @GET("PayTypes")
    fun getPayTypes(): Observable<List<ExchangeRate>>

    /**
     * Form keys are sent exactly as written, so these camelCase keys differ from the capitalised
     * keys of the other calls.
     */
    @FormUrlEncoded
    @POST("SignUp")
    fun signUp(
        @Field("mobileNumber") mobileNumber: String,
        @Field("instanceId") instanceId: String
    ): Observable<SignUpResponse>

    /**
     * It returns the same LoginResponse type as login, so both results can be handled by one code
     * path.
     */
    @FormUrlEncoded
    @POST("Verify")
    fun verify(
        @Field("RegistrationToken") registrationToken: String,
        @Field("PinCode") pinCode: String
    ): Observable<LoginResponse>

    /**
     * The Doubles are sent in their toString form, so 35.5 becomes 35.5. Longitude comes before
     * latitude in the argument order.
     */
    @FormUrlEncoded
    @POST("Checkin")
    fun checkin(
        @Field("AccessToken") accessToken: String,
        @Field("Longitude") longitude: Double,
        @Field("Latitude") latitude: Double
    ): Observable<BalanceLoadResult>

    /**
     * As a suspend call, a failure is thrown as an exception instead of being emitted as an
     * Observable error, so callers need try/catch.
     */
    @FormUrlEncoded
    @POST("Login")
    suspend fun login(
        @Field("AccessToken") accessToken: String,
        @Field("PlayerId") playerId: String
    ): LoginResponse

    /**
     * CardNumber is a String here, unlike in setCard, so leading zeros pass through unchanged.
     */
    @FormUrlEncoded
    @POST("GetBalance")
    fun getBalance(
        @Field("AccessToken") accessToken: String,
        @Field("CardNumber") cardNumber: String
    ): Observable<WalletBalance>

    @FormUrlEncoded
    @POST("GetProfile")
    fun getProfile(@Field("AccessToken") accessToken: String): Observable<ProfileSnapshotProvider>

    /**
     * All thirteen fields are non-null and always sent. Whatever the caller passes for a field,
     * even an empty string, goes into the body, so unchanged values must be supplied too.
     */
    @FormUrlEncoded
    @POST("SetProfile")
    fun setProfile(
        @Field("AccessToken") accessToken: String,
        @Field("Gender") gender: String,
        @Field("FirstName") firstName: String,
        @Field("LastName") lastName: String,
        @Field("Email") email: String,
        @Field("MobileNumber") mobileNumber: String,
        @Field("DateOfBirth") dateOfBirth: String,
        @Field("MaritalStatus") maritalStatus: String,
        @Field("Country") country: String,
        @Field("City") city: String,
        @Field("Street") street: String,
        @Field("Building") building: String,
        @Field("Floor") floor: String
    ): Observable<ProfileSnapshotProvider>

    /**
     * Current, used and expired reward cards come from three endpoints that share
     * RewardCardsResponse and take only the token.
     */
    @FormUrlEncoded
    @POST("GetRewardCards")
    fun getRewardCards(@Field("AccessToken") accessToken: String): Observable<RewardCardsResponse>

    @FormUrlEncoded
    @POST("GetUsedRewardCards")
    fun getUsedRewardCards(@Field("AccessToken") accessToken: String): Observable<RewardCardsResponse>

    @FormUrlEncoded
    @POST("GetExpiredRewardCards")
    fun getExpiredRewardCards(@Field("AccessToken") accessToken: String): Observable<RewardCardsResponse>

    @FormUrlEncoded
    @POST("GetOffers")
    fun getOffers(@Field("AccessToken") accessToken: String): Observable<List<Banner>>

    @FormUrlEncoded
    @POST("GetEvents")
    fun getEvents(
        @Field("AccessToken") accessToken: String,
        @Field("Archive") archive: Int
    ): Observable<List<Banner>>

    @FormUrlEncoded
    @POST("GetSurvey")
    fun getSurvey(@Field("AccessToken") accessToken: String): Observable<UrlDto>

    /**
     * CardNumber is an Int here, so it must fit in 32 bits and loses leading zeros. For example,
     * 0012345 is sent as 12345.
     */
    @FormUrlEncoded
    @POST("SetCard")
    fun setCard(
        @Field("AccessToken") accessToken: String,
        @Field("CardNumber") cardNumber: Int
    ): Observable<BalanceLoadResult>

    @FormUrlEncoded
    @POST("GetNewCard")
    fun getNewCard(@Field("AccessToken") accessToken: String): Observable<BalanceLoadResult>

    @GET("GetAbout")
    fun getAbout(): Observable<AboutResponse>

    @FormUrlEncoded
    @POST("SubmitSurvey")
    fun submitSurvey(
        @Field("AccessToken") accessToken: String,
        @Field("SurveyId") surveyId: Int
    ): Observable<MessageDto>

    /**
     * The Boolean is sent as the text true or false, so one endpoint serves both liking and
     * unliking.
     */
    @FormUrlEncoded
    @POST("LikeUnlikeNews")
    fun likeUnlikeNews(
        @Field("AccessToken") accessToken: String,
        @Field("NewsId") newsId: Int,
        @Field("Like") like: Boolean
    ): Observable<LiveEntry>

    /**
     * Balance is sent as an Int, and failures arrive as thrown exceptions.
     */
    @FormUrlEncoded
    @POST("Redeem")
    suspend fun redeem(
        @Field("AccessToken") accessToken: String,
        @Field("Balance") balance: Int
    ): BalanceUpdate

    @FormUrlEncoded
    @POST("GetRewardCardsBalance")
    fun getRewardCardsBalance(@Field("AccessToken") accessToken: String): Observable<RewardCardsBalance>

    @GET("GetMovies")
    fun getMovies(): Observable<List<Cinema>>

    /**
     * The ids become query parameters. For example, "7", "8" and "9" give
     * GetMovieShowTimes?MovieIdAchrafieh=7&MovieIdDbayeh=8&MovieIdVerdun=9, with the values
     * URL-encoded.
     */
    @GET("GetMovieShowTimes")
    suspend fun getMovieShowTimes(
        @Query("MovieIdAchrafieh") movieIdAchrafieh: String,
        @Query("MovieIdDbayeh") movieIdDbayeh: String,
        @Query("MovieIdVerdun") movieIdVerdun: String
    ): ShowTimes

    /**
     * With a bare GET the address comes from url. An absolute URL replaces the base URL, and a
     * relative one is resolved against it.
     */
    @GET
    fun fetchUrl(@Url url: String): Observable<FetchedPage>
}
