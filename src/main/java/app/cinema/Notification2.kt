/*
 * Gson-decoded notification text whose title and body are read-only outside deserialization.
 */
package app.cinema

import com.google.gson.annotations.SerializedName

class Notification2  {
    @field:SerializedName("Title")
     var title: String? = null
         private set

    @field:SerializedName("Body")
     var body: String? = null
         private set
}
