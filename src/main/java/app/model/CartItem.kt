/*
 * Gson model of one cart line: product identity, text, stock and cart quantities, USD and LBP
 * prices with optional discounts, and the chosen color and size. equals and hashCode cover every
 * field, including the local isUpdating flag, so a change to any field changes equality.
 * clearEmployeeDiscount is the only method that changes state.
 */
package app.model

import com.google.gson.annotations.SerializedName

class CartItem {
    /**
     * Two separate numeric ids are read, item_id and id. Both default to 0 when absent, and both
     * take part in equality.
     */
    @SerializedName("item_id")
    var itemId: Long = 0L
    @SerializedName("id")
    var id: Long = 0L
    @SerializedName("name")
    var name: String? = null
    @SerializedName("sku")
    var sku: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("short_description")
    var shortDescription: String? = null
    @SerializedName("style_description")
    var styleDescription: String? = null
    @SerializedName("quantity")
    var quantity = 0
    @SerializedName("quantity_in_cart")
    var quantityInCart = 0
    @SerializedName("brand")
    var brand: String? = null
    /**
     * The USD price is non-null and defaults to 0.0. The USD discount and both LBP prices are
     * nullable and stay null when absent.
     */
    @SerializedName("price_usd")
    var priceUsd = 0.0
    @SerializedName("discount_price_usd")
    var discountPriceUsd: Double? = null
    @SerializedName("price_lbp")
    var priceLbp: Double? = null
    @SerializedName("discount_price_lbp")
    var discountPriceLbp: Double? = null
    /**
     * The discount percentage is kept as the raw string from the server, with no numeric parsing.
     */
    @SerializedName("discount_percentage")
    var discountPercentage: String? = null
    @SerializedName("main_image")
    var mainImage: String? = null
    @SerializedName("colors")
    var colors: Color2? = null
    @SerializedName("sizes")
    var sizes: SizeDto? = null
    @SerializedName("is_favorite")
    var isFavorite: Boolean = false
    @SerializedName("employee_discount")
    var employeeDiscount: Boolean = false
    /**
     * No SerializedName is given. The flag still counts in equals and hashCode, so flipping it
     * while the item is held in a hash set or used as a map key changes its hash.
     */
    var isUpdating = false

    /**
     * Only resets the flag; prices and discount fields are left as they are.
     */
    fun clearEmployeeDiscount() {
        employeeDiscount = false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CartItem) return false

        if (itemId != other.itemId) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (sku != other.sku) return false
        if (description != other.description) return false
        if (shortDescription != other.shortDescription) return false
        if (styleDescription != other.styleDescription) return false
        if (quantity != other.quantity) return false
        if (quantityInCart != other.quantityInCart) return false
        if (brand != other.brand) return false
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0. This
        // matches hashing priceUsd through doubleToLongBits below.
        if (java.lang.Double.compare(priceUsd, other.priceUsd) != 0) return false
        if (discountPriceUsd != other.discountPriceUsd) return false
        if (priceLbp != other.priceLbp) return false
        if (discountPriceLbp != other.discountPriceLbp) return false
        if (discountPercentage != other.discountPercentage) return false
        if (mainImage != other.mainImage) return false
        if (colors != other.colors) return false
        if (sizes != other.sizes) return false
        if (isFavorite != other.isFavorite) return false
        if (employeeDiscount != other.employeeDiscount) return false
        return isUpdating == other.isUpdating
    }

    override fun hashCode(): Int {
        // Each Long is folded into an Int by xoring its high and low 32 bits. For itemId
        // 0x100000002, the shift gives 1, the xor gives 0x100000003, and toInt keeps 3.
        var result = (itemId xor (itemId ushr 32)).toInt()
        result = 31 * result + (id xor (id ushr 32)).toInt()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (sku?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (shortDescription?.hashCode() ?: 0)
        result = 31 * result + (styleDescription?.hashCode() ?: 0)
        result = 31 * result + quantity
        result = 31 * result + quantityInCart
        result = 31 * result + (brand?.hashCode() ?: 0)
        val temp = java.lang.Double.doubleToLongBits(priceUsd)
        result = 31 * result + ((temp xor (temp ushr 32)).toInt())
        result = 31 * result + (discountPriceUsd?.hashCode() ?: 0)
        result = 31 * result + (priceLbp?.hashCode() ?: 0)
        result = 31 * result + (discountPriceLbp?.hashCode() ?: 0)
        result = 31 * result + (discountPercentage?.hashCode() ?: 0)
        result = 31 * result + (mainImage?.hashCode() ?: 0)
        result = 31 * result + (colors?.hashCode() ?: 0)
        result = 31 * result + (sizes?.hashCode() ?: 0)
        // 1231 and 1237 are the values java.lang.Boolean.hashCode gives for true and false.
        result = 31 * result + if (isFavorite) 1231 else 1237
        result = 31 * result + if (employeeDiscount) 1231 else 1237
        result = 31 * result + if (isUpdating) 1231 else 1237
        return result
    }

    override fun toString(): String {
        // Labels differ from field names: itemId prints as cartItemId, colors as color, sizes as
        // size, and isFavorite as favorite.
        return "CartItemDTO(" +
                "cartItemId=" + itemId +
                ", id=" + id +
                ", name=" + name +
                ", sku=" + sku +
                ", description=" + description +
                ", shortDescription=" + shortDescription +
                ", styleDescription=" + styleDescription +
                ", quantity=" + quantity +
                ", quantityInCart=" + quantityInCart +
                ", brand=" + brand +
                ", priceUsd=" + priceUsd +
                ", discountPriceUsd=" + discountPriceUsd +
                ", priceLbp=" + priceLbp +
                ", discountPriceLbp=" + discountPriceLbp +
                ", discountPercentage=" + discountPercentage +
                ", mainImage=" + mainImage +
                ", color=" + colors +
                ", size=" + sizes +
                ", favorite=" + isFavorite +
                ", employeeDiscount=" + employeeDiscount +
                ", updating=" + isUpdating +
                ")"
    }
}
