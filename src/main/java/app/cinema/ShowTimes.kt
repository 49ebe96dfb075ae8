/*
 * Gson-decoded show times under three keys. Each is a nullable list of strings, left null when its
 * key is absent.
 */
package app.cinema

import com.google.gson.annotations.SerializedName

class ShowTimes {
     @field:SerializedName("ShowTimeAchrafieh")
     var showTimeAchrafieh: List<String>? = null
         private set

     @field:SerializedName("ShowTimeDbayeh")
     var showTimeDbayeh: List<String>? = null
         private set

     @field:SerializedName("ShowTimeVerdun")
     var showTimeVerdun: List<String>? = null
         private set
}
