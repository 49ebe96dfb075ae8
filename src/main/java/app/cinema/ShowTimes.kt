package app.cinema

import g7.b_2

/**
 * Show times per location; each list stays null when missing.
 */
class ShowTimes {
     @field:b_2("ShowTimeAchrafieh")
     var showTimeAchrafieh: List<String>? = null
         private set

     @field:b_2("ShowTimeDbayeh")
     var showTimeDbayeh: List<String>? = null
         private set

     @field:b_2("ShowTimeVerdun")
     var showTimeVerdun: List<String>? = null
         private set
}
