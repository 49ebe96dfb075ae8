/*
 * Checks that dispatchCollectors sends each state posted on a ResourceLiveData to the matching
 * callback. A plain ComponentActivity, under the default Application, provides the lifecycle the
 * collectors need. States are posted one at a time, and the main looper is drained after each
 * post. The recorded list shows both which callbacks ran and in what order.
 */
package com.ixvadex.abc.features.launch

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import app.resource.Resource
import app.resource.ResourceLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// A screen's progress, data and error callbacks follow the states its view model posts.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceCollectorsTest {

    @Test
    fun eachPostedStateReachesItsCallback() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val state = ResourceLiveData<Resource<String>>()
        val seen = mutableListOf<String>()
        // The callbacks add to the same list, so the final list records the order in which they
        // were called.
        state.dispatchCollectors(screen) {
            showProgress = { seen += "progress" }
            hideProgress = { seen += "hide" }
            onSuccess = { seen += "data $it" }
            onError = { seen += "error $it" }
        }
        state.postLoading()
        // Draining the looper after every post lets each state reach the collectors before the
        // next one is posted.
        shadowOf(Looper.getMainLooper()).idle()
        state.postSuccess("card 42")
        shadowOf(Looper.getMainLooper()).idle()
        state.postError("No connection")
        shadowOf(Looper.getMainLooper()).idle()
        // Loading only calls showProgress. Success calls hideProgress and then onSuccess, and
        // error calls hideProgress and then onError, giving hide, then data or error.
        assertEquals(listOf("progress", "hide", "data card 42", "hide", "error No connection"), seen)
    }
}
