package app.model

import g7.b_2

/**
 * url stays null if the payload has no such key.
 */
class UrlResponse : BaseResponse() {
    @b_2("url") var url: String? = null
}
