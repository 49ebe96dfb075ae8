/*
 * Maps one shop item's JSON to a value object with USD and LBP prices, image and media links,
 * color and size options, a size chart and a favorite flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * isFavorite is the only var, so it can be changed after parsing; LBP prices are nullable while
 * USD prices are not.
 */
data class ShopItemDTO(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("sku") val sku: String,
    @SerializedName("description") val description: String?,
    @SerializedName("short_description") val shortDescription: String,
    @SerializedName("style_description") val styleDescription: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("price_usd") val priceUsd: Double,
    @SerializedName("discount_price_usd") val discountPriceUsd: Double,
    @SerializedName("price_lbp") val priceLbp: Double?,
    @SerializedName("discount_price_lbp") val discountPriceLbp: Double?,
    @SerializedName("discount_percentage") val discountPercentage: String?,
    @SerializedName("main_image") val mainImage: String?,
    @SerializedName("media") val media: List<Media>,
    @SerializedName("colors") val colors: List<Color2>?,
    @SerializedName("sizes") val sizes: List<SizeDto>?,
    @SerializedName("is_favorite") var isFavorite: Boolean?,
    @SerializedName("size_chart") val sizeChart: String?
)
