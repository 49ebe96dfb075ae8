package app.model

import g7.b_2

class NewsPage {
    @b_2("NextOffset") var nextOffset: Int? = null

    /**
     * nextOffset stays null when the payload omits it, and news stays null instead of empty.
     */
    @b_2("News") var news: List<LiveEntry>? = null
}
