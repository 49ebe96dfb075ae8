package app.model

import g7.b_2

/**
 * Missing keys leave id at 0 and showSection false.
 */
class Section {
    @b_2("id")
    var id:Long = 0
    @b_2("show_section")
    var showSection:Boolean = false
    @b_2("title")
    var title:String? = null
    @b_2("link")
    var link:String? = null
    @b_2("image")
    var image:String? = null
}
