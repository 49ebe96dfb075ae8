package app.model

import g7.b_2

/**
 * The capitalised key "Message" differs from the lowercase key in BaseResponse.
 */
class MessageDto {
    @b_2("Message") var message: String? = null
}
