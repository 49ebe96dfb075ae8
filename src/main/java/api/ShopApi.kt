/*
 * Declares the Retrofit endpoints of the online shop: home page content, categories, product
 * search and details, sizes, the cart with coupons, address and checkout, order history and
 * cancellation, settings, email and favourites. Requests are plain GETs or form-encoded POSTs.
 * Nullable form parameters are left out of the body when null, which is how optional filters and
 * product options are expressed.
 */
package api

import io.reactivex.Observable
import app.dto.AuthResult
import app.model.CartInfo
import app.model.CartItem
import app.model.Category
import app.model.CustomerToken
import app.model.Description
import app.model.MainPageImages
import app.model.Order
import app.model.OrderHistory
import app.model.PagedResponse
import app.model.PromoCodeUpdate
import app.model.Section
import app.model.ShippingAddress
import app.model.ShopItem
import app.model.SizeDto
import app.model.StatusInfo
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Tag

interface ShopApi {
    @GET("main_page_images")
    fun getMainPageImages(): Observable<MainPageImages>

    @GET("categories")
    fun getCategories(): Observable<List<Category>>

    /**
     * Because Retrofit skips null fields, search "bag" with a null subCategoryId and isFeatured 1
     * sends only search=bag&is_featured=1.
     */
    @FormUrlEncoded
    @POST("products")
    fun searchProducts(
        @Field("search") search: String?,
        @Field("sub_category_id") subCategoryId: Long?,
        @Field("is_featured") isFeatured: Int?
    ): Observable<PagedResponse<ShopItem>>

    @GET("popup")
    fun getPopup(): Observable<Section>

    @GET("privacy")
    fun getPrivacy(): Observable<Description>

    /**
     * The token header is passed explicitly. TokenInterceptor only adds its stored token when no
     * token header exists, so this value is the one sent.
     */
    @FormUrlEncoded
    @POST("customer_token")
    fun setCustomerToken(
        @Header("token") token: String,
        @Field("card_type") cardType: String,
        @Field("card_number") cardNumber: Int?
    ): Observable<CustomerToken>

    /**
     * This uses the same products endpoint with paging. search is non-null and always sent, while
     * a null page or subCategoryId is omitted.
     */
    @FormUrlEncoded
    @POST("products")
    fun getProducts(
        @Field("sub_category_id") subCategoryId: Long?,
        @Field("page") page: Int?,
        @Field("search") search: String
    ): Observable<PagedResponse<ShopItem>>

    /**
     * The sku is URL-encoded into the path, so a slash inside it does not add a path segment.
     */
    @GET("products/single/{sku}")
    fun getProductBySku(@Path("sku") sku: String): Observable<ShopItem>

    /**
     * Passing customer_token_not_needed as the tag makes TokenInterceptor skip adding its token
     * header. Any other string leaves the header logic unchanged.
     */
    @FormUrlEncoded
    @POST("products/single/get_sizes")
    fun getSizes(
        @Field("sku") sku: String,
        @Field("color_option_value") colorOptionValue: Long?,
        @Field("color_option_id") colorOptionId: Long?,
        @Tag tag: String
    ): Observable<List<SizeDto>>

    /**
     * The option fields are nullable, so a product without colour or size sends only sku and
     * quantity.
     */
    @FormUrlEncoded
    @POST("cart/add_item")
    fun addCartItem(
        @Field("sku") sku: String,
        @Field("quantity") quantity: Int,
        @Field("color_option_id") colorOptionId: Long?,
        @Field("color_option_value") colorOptionValue: Long?,
        @Field("size_option_id") sizeOptionId: Long?,
        @Field("size_option_value") sizeOptionValue: Long?
    ): Observable<Unit>

    @FormUrlEncoded
    @POST("cart/info")
    fun getCartInfo(@Field("is_employee") isEmployee: Int?): Observable<CartInfo>

    /**
     * withoutDiscount is always sent, unlike the optional is_employee flag of getCartInfo.
     */
    @FormUrlEncoded
    @POST("cart/items")
    fun getCartItems(@Field("without_discount") withoutDiscount: Int): Observable<List<CartItem>>

    /**
     * itemId names the existing cart line. The options follow the same null-omission rule as
     * addCartItem.
     */
    @FormUrlEncoded
    @POST("cart/update_item")
    fun updateCartItem(
        @Field("item_id") itemId: Long,
        @Field("sku") sku: String,
        @Field("quantity") quantity: Int,
        @Field("color_option_id") colorOptionId: Long?,
        @Field("color_option_value") colorOptionValue: Long?,
        @Field("size_option_id") sizeOptionId: Long?,
        @Field("size_option_value") sizeOptionValue: Long?
    ): Observable<Unit>

    /**
     * Deletion is a GET with the id in the path, so itemId 42 requests cart/delete_item/42.
     */
    @GET("cart/delete_item/{item_id}")
    fun deleteCartItem(@Path("item_id") itemId: Long): Observable<Unit>

    @FormUrlEncoded
    @POST("cart/coupon_code")
    fun applyCouponCode(@Field("coupon_code") couponCode: String): Observable<PromoCodeUpdate>

    @GET("cart/remove_coupon_code")
    fun removeCouponCode(): Observable<PromoCodeUpdate>

    @GET("address")
    fun getAddress(): Observable<ShippingAddress>

    @FormUrlEncoded
    @POST("address/set")
    fun setAddress(
        @Field("country") country: String,
        @Field("city") city: String,
        @Field("street") street: String,
        @Field("building") building: String,
        @Field("floor") floor: String
    ): Observable<Unit>

    /**
     * Every field is non-null and always sent, so the gift fields need values, such as empty
     * strings, even when they do not apply.
     */
    @FormUrlEncoded
    @POST("cart/book")
    fun bookCart(
        @Field("payment_type") paymentType: String,
        @Field("country") country: String,
        @Field("city") city: String,
        @Field("street") street: String,
        @Field("building") building: String,
        @Field("floor") floor: String,
        @Field("is_gift") isGift: Int,
        @Field("gift_from") giftFrom: String,
        @Field("gift_to") giftTo: String,
        @Field("card_message") cardMessage: String,
        @Field("delivery_notes") deliveryNotes: String
    ): Observable<Order>

    @GET("cart/history")
    fun getCartHistory(): Observable<List<OrderHistory>>

    @FormUrlEncoded
    @POST("cancel_order")
    fun cancelOrder(@Field("order_id") orderId: Long): Observable<Unit>

    @GET("settings")
    fun getSettings(): Observable<AuthResult>

    /**
     * A null cardNumber drops card_number and sends only email.
     */
    @FormUrlEncoded
    @POST("set_email")
    fun setEmail(
        @Field("card_number") cardNumber: Int?,
        @Field("email") email: String
    ): Observable<StatusInfo>

    @GET("favorites")
    fun getFavorites(): Observable<List<ShopItem>>

    @FormUrlEncoded
    @POST("favorites/action")
    fun updateFavorite(
        @Field("sku") sku: String,
        @Field("action") action: String
    ): Observable<Unit>
}
