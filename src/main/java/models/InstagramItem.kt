package models

/** One post of the venue's Instagram feed: its picture and its link. */
data class InstagramItem(val image: String?, val link: String?)
