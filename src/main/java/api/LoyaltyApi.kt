package api

import Ld.l_2
import app.auth.LoginResponse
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

/**
 * Endpoint paths have no leading "/", so they resolve relative to the base URL path, not the host
 * root. Most calls send the access token as a form field rather than a header.
 */
interface LoyaltyApi {
    /**
     * Rx variant of login. The suspend login below posts the same fields to the same endpoint, so
     * both must change together.
     */
    @FormUrlEncoded
    @POST("Login")
    fun loginRx(
        @Field("AccessToken") accessToken: String,
        @Field("PlayerId") playerId: String
    ): l_2<LoginResponse>

    @FormUrlEncoded
    @POST("GetCard")
    fun getCard(@Field("AccessToken") accessToken: String): l_2<BalanceLoadResult>

    @FormUrlEncoded
    @POST("GetNews")
    fun getNews(
        @Field("AccessToken") accessToken: String,
        @Field("Offset") offset: Int,
        @Field("RecordsCount") limit: Int
    ): l_2<NewsPage>

    @GET("GetTerms")
    fun getTerms(): l_2<List<Notification2>>

    @GET("GetCities")
    fun getCities(): l_2<List<City>>

    @GET("GiftPrices")
    fun getGiftPrices(): l_2<List<TitledPrice>>

    @GET("PayTypes")
    fun getPayTypes(): l_2<List<ExchangeRate>>

    @FormUrlEncoded
    @POST("SignUp")
    fun signUp(
        @Field("mobileNumber") mobileNumber: String,
        @Field("instanceId") instanceId: String
    ): l_2<SignUpResponse>

    /**
     * The registration token comes from the SignUp response, and this call returns the same
     * LoginResponse as Login.
     */
    @FormUrlEncoded
    @POST("Verify")
    fun verify(
        @Field("RegistrationToken") registrationToken: String,
        @Field("PinCode") pinCode: String
    ): l_2<LoginResponse>

    @FormUrlEncoded
    @POST("Checkin")
    fun checkin(
        @Field("AccessToken") accessToken: String,
        @Field("Longitude") longitude: Double,
        @Field("Latitude") latitude: Double
    ): l_2<BalanceLoadResult>

    @FormUrlEncoded
    @POST("Login")
    suspend fun login(
        @Field("AccessToken") accessToken: String,
        @Field("PlayerId") playerId: String
    ): LoginResponse

    @FormUrlEncoded
    @POST("GetBalance")
    fun getBalance(
        @Field("AccessToken") accessToken: String,
        @Field("CardNumber") cardNumber: String
    ): l_2<WalletBalance>

    @FormUrlEncoded
    @POST("GetProfile")
    fun getProfile(@Field("AccessToken") accessToken: String): l_2<ProfileSnapshotProvider>

    /**
     * All thirteen fields are always sent. To keep a value unchanged, pass its current value.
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
    ): l_2<ProfileSnapshotProvider>

    @FormUrlEncoded
    @POST("GetRewardCards")
    fun getRewardCards(@Field("AccessToken") accessToken: String): l_2<RewardCardsResponse>

    @FormUrlEncoded
    @POST("GetUsedRewardCards")
    fun getUsedRewardCards(@Field("AccessToken") accessToken: String): l_2<RewardCardsResponse>

    @FormUrlEncoded
    @POST("GetExpiredRewardCards")
    fun getExpiredRewardCards(@Field("AccessToken") accessToken: String): l_2<RewardCardsResponse>

    @FormUrlEncoded
    @POST("GetOffers")
    fun getOffers(@Field("AccessToken") accessToken: String): l_2<List<Banner>>

    @FormUrlEncoded
    @POST("GetEvents")
    fun getEvents(
        @Field("AccessToken") accessToken: String,
        @Field("Archive") archive: Int
    ): l_2<List<Banner>>

    @FormUrlEncoded
    @POST("GetSurvey")
    fun getSurvey(@Field("AccessToken") accessToken: String): l_2<UrlDto>

    /**
     * CardNumber here is an Int, while getBalance sends it as a String. Numbers beyond the Int
     * range cannot be passed to this call.
     */
    @FormUrlEncoded
    @POST("SetCard")
    fun setCard(
        @Field("AccessToken") accessToken: String,
        @Field("CardNumber") cardNumber: Int
    ): l_2<BalanceLoadResult>

    @FormUrlEncoded
    @POST("GetNewCard")
    fun getNewCard(@Field("AccessToken") accessToken: String): l_2<BalanceLoadResult>

    @GET("GetAbout")
    fun getAbout(): l_2<AboutResponse>

    @FormUrlEncoded
    @POST("SubmitSurvey")
    fun submitSurvey(
        @Field("AccessToken") accessToken: String,
        @Field("SurveyId") surveyId: Int
    ): l_2<MessageDto>

    @FormUrlEncoded
    @POST("LikeUnlikeNews")
    fun likeUnlikeNews(
        @Field("AccessToken") accessToken: String,
        @Field("NewsId") newsId: Int,
        @Field("Like") like: Boolean
    ): l_2<LiveEntry>

    /**
     * This suspend call throws on HTTP errors instead of emitting them through a stream.
     */
    @FormUrlEncoded
    @POST("Redeem")
    suspend fun redeem(
        @Field("AccessToken") accessToken: String,
        @Field("Balance") balance: Int
    ): BalanceUpdate

    @FormUrlEncoded
    @POST("GetRewardCardsBalance")
    fun getRewardCardsBalance(@Field("AccessToken") accessToken: String): l_2<RewardCardsBalance>

    @GET("GetMovies")
    fun getMovies(): l_2<List<Cinema>>

    /**
     * The three movie IDs are sent as separate query parameters, and all of them are required.
     */
    @GET("GetMovieShowTimes")
    suspend fun getMovieShowTimes(
        @Query("MovieIdAchrafieh") movieIdAchrafieh: String,
        @Query("MovieIdDbayeh") movieIdDbayeh: String,
        @Query("MovieIdVerdun") movieIdVerdun: String
    ): ShowTimes

    @GET
    fun fetchUrl(@Url url: String): l_2<FetchedPage>
}
