package app.model

import g7.b_2

/**
 * id defaults to 0 when missing.
 */
class City {
    @b_2("id") var id: Int = 0

    @b_2("city") var city: String? = null
}
