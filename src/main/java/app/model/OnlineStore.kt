package app.model

/** The home screen's online store block: a banner image and three photos. */
data class OnlineStore(val url: String?, val photoOne: String?, val photoTwo: String?, val photoThree: String?)
