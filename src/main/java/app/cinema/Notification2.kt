package app.cinema

import g7.b_2

/**
 * Notification title and body read from JSON.
 */
class Notification2  {
    @field:b_2("Title")
     var title: String? = null
         private set

    @field:b_2("Body")
     var body: String? = null
         private set
}
