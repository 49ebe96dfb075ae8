package app.survey

import api.LoyaltyApi
import app.data.PlaybackControls
import app.data.genre
import io.reactivex.Observable

/**
 * The member's survey on the loyalty server: the survey on offer and the claim once it is filled
 * in, both sent with the loyalty access token.
 */
class SurveyRepository(private val api: LoyaltyApi, private val session: PlaybackControls) {

    /** The survey on offer as its id and the hash the survey SDK opens. */
    fun getSurvey(): Observable<Pair<Int, String>> =
        api.getSurvey(session.genre).map { Pair(it.id, it.url.orEmpty()) }

    /** Records the filled-in survey [surveyId]; emits the server's message. */
    fun fetchMessage(surveyId: Int): Observable<String> =
        api.submitSurvey(session.genre, surveyId).map { it.message.orEmpty() }
}
