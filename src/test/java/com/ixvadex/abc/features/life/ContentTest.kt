/*
 * Content tests that act through the screens and then check the server's records. The news test
 * likes an item from the list, unlikes it on the details screen, and returns the result to the
 * list. Both intents go through parceled(), so their extras are read as if they had crossed a
 * process. The survey test posts the web form itself with OkHttp and fires onPageFinished by hand.
 * The movies test checks showtimes, the base screen's progress and error views, the share page,
 * and a details screen opened with no extras.
 */
package com.ixvadex.abc.features.life

import android.content.Intent
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.ixvadex.abc.R
import com.ixvadex.abc.features.movies.MovieDetailsActivity
import com.ixvadex.abc.features.movies.MoviesActivity
import com.ixvadex.abc.features.survey.SurveyActivity
import com.ixvadex.abc.features.web.WebViewActivity
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import support.Backend
import support.compose
import support.app
import support.idle
import support.launch
import support.screen
import support.newMember

// Content jobs: the news feed and its likes, the survey through the SDK stand-in, the cinema.
@RunWith(RobolectricTestRunner::class)
class ContentTest {

    companion object {
        @BeforeClass @JvmStatic fun backend() { Backend.server }
    }

    @Test
    fun likingANewsItemChangesItsCountOnTheServerAndOnScreen() {
        newMember("3131301").findViewById<View>(R.id.firstSectionLayout).performClick()  // home's ABC Live
        val list = launch(ABCLiveActivity::class.java)
        // The row and its count are read again on each call, so every check sees the list's
        // current views.
        val row = { list.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) }
        val count = { row().findViewById<TextView>(R.id.label2).text.toString() }
        // Reads the number before the first space, for example "5 likes" gives 5. The later checks
        // expect before + 1 and then before.
        val before = count().substringBefore(' ').toInt()
        row().findViewById<View>(R.id.label1).performClick()
        idle()
        assertEquals("${before + 1} likes", count())
        // The like is stored on the server as one entry in this member's likedNews.
        assertEquals(1, Backend.server.member("+9613131301").getAsJsonArray("likedNews").size())
        // the details screen unlikes it on the server and returns the entry, which the list shows
        row().performClick()
        // nextStartedActivity takes the intent started by the row tap, and the same intent is
        // later passed to receiveResult.
        val started = shadowOf(app).nextStartedActivity
        val details = launch(ABCLiveDetailsActivity::class.java, parceled(started))
        assertTrue(screen(details).contains("${before + 1} likes"))
        details.findViewById<View>(R.id.label1).performClick()
        idle()
        // After the unlike, the details screen shows the old count, and the control reads "Like"
        // again.
        assertTrue(screen(details).containsAll(listOf("$before likes", "Like")))
        assertEquals(0, Backend.server.member("+9613131301").getAsJsonArray("likedNews").size())
        details.onBackPressedDispatcher.onBackPressed()
        // Hands the details screen's result, parceled, back to the list as the answer to the
        // intent it started.
        shadowOf(list).receiveResult(started, shadowOf(details).resultCode, parceled(shadowOf(details).resultIntent))
        idle()
        assertEquals("$before likes", count())
    }

    @Test
    fun aSurveyFilledInIsRecordedAndClaimed() {
        val main = newMember("3131302")
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.takeSurveyFragment, 0)
        idle()
        // Finds the Compose node showing survey_start and runs its click action directly; !! fails
        // the test when the node is missing.
        compose(main.window.decorView, app.getString(R.string.survey_start))!!.config[SemanticsActions.OnClick].action!!.invoke()
        val started = shadowOf(app).nextStartedActivity
        val survey = launch(SurveyActivity::class.java, started)
        // the user fills in the page's form in the web view, which then loads the reply page
        val web = survey.findViewById<ViewGroup>(R.id.container).getChildAt(0) as WebView
        val page = shadowOf(web).lastLoadDataWithBaseURL
        // Takes the respondent_token from the hidden input in the loaded HTML, so the posted
        // answers can be matched to this form.
        val token = Regex("name=\"respondent_token\" value=\"([^\"]+)\"").find(page.data)!!.groupValues[1]
        val form = FormBody.Builder().add("respondent_token", token).add("q0", "Very").add("q1", "Yes").build()
        // Posts the answers to the page's base URL as the web view would, and closes the response.
        OkHttpClient().newCall(Request.Builder().url(page.baseUrl).post(form).build()).execute().close()
        // The page load is reported by hand, so the screen handles the reply page and finishes.
        shadowOf(web).webViewClient.onPageFinished(web, page.baseUrl)
        idle()
        assertTrue(survey.isFinishing)
        shadowOf(main).receiveResult(started, shadowOf(survey).resultCode, shadowOf(survey).resultIntent)
        idle()
        // single() fails unless exactly one stored answer carries this token.
        val answer = Backend.server.surveyAnswers().single { it.get("respondent_token").asString == token }
        assertEquals("[\"Very\",\"Yes\"]", answer.get("answers").toString())
        // The first entry of this member's surveysClaimed must be 3.
        assertEquals(3, Backend.server.member("+9613131302").getAsJsonArray("surveysClaimed")[0].asInt)
        // the server's message shows in the survey screen's dialog
        assertTrue(compose(ShadowDialog.getLatestDialog().window!!.decorView, "Thank you for your feedback!") != null)
    }

    @Test
    fun aMovieShowsItsShowtimesAndCinemaPageAndNoMovieReturnsToTheList() {
        newMember("3131303").findViewById<View>(R.id.moviesLayout).performClick()  // home's movies
        val movies = launch(MoviesActivity::class.java)
        movies.findViewById<RecyclerView>(R.id.movies_recycler).getChildAt(0).performClick()
        val details = launch(MovieDetailsActivity::class.java)
        assertTrue(screen(details).containsAll(listOf("The Long Road", "Drama")))
        // A showtime can share a line with other text, so any line containing "16:30" passes.
        assertTrue(screen(details).any { "16:30" in it })
        // the base screen's own rules: the progress dialog shows and goes, an error shows
        // on the reload view with an action that runs
        details.showMessageRes(R.string.please_wait)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        details.dismissMessage()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        var retried = false
        details.showMessageWithAction(R.string.retry, "No connection") { retried = true }
        assertTrue(screen(details).containsAll(listOf("No connection", details.getString(R.string.retry))))
        // The reload view's child at index 2 is the action; clicking it must run the lambda passed
        // above.
        details.findViewById<View>(R.id.loading_view).let { (it as ViewGroup).getChildAt(2).performClick() }
        assertTrue(retried)
        details.findViewById<View>(R.id.actionShare).performClick()
        val web = launch(WebViewActivity::class.java)
        // The share action must open WebViewActivity on the movies page under the server's base
        // URL.
        assertEquals(Backend.server.url() + "/movies.html", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // An intent with no extras makes the details screen finish at once.
        val none = launch(MovieDetailsActivity::class.java, Intent(app, MovieDetailsActivity::class.java))
        assertTrue(none.isFinishing)
    }

    /** [intent] as another process gets it: Robolectric hands extras over without copying them. */
    private fun parceled(intent: Intent): Intent {
        val parcel = Parcel.obtain()
        intent.writeToParcel(parcel, 0)
        // Reading starts from the current position, so the parcel is rewound before the Intent is
        // rebuilt.
        parcel.setDataPosition(0)
        return Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }
}
