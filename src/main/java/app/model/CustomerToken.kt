package app.model

import g7.b_2

class CustomerToken {

    /**
     * Left null when the response lacks customer_token.
     */
    @b_2("customer_token") var customerToken: String? = null

}
