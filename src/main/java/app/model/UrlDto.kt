package app.model

import g7.b_2

/**
 * Keys are capitalised; id falls back to 0 when missing.
 */
class UrlDto {
    @b_2("Id") var id: Int = 0

    @b_2("Url") var url: String? = null
}
