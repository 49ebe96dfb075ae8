/*
 * Wraps one page of Gson-parsed items together with the URL of the next page.
 */
package app.model

import com.google.gson.annotations.SerializedName

class PagedResponse<T>(
    @SerializedName("data") val data: List<T>?,
    @SerializedName("next_page_url") val nextPageUrl: String?
)
