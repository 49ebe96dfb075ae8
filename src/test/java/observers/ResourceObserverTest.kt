/*
 * Checks that observeResource sends each Resource status to its matching callback, in order, and
 * that an error's retry action is carried through to onError.
 */
package observers

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import app.resource.Resource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// observeResource runs loading, finished, success and error callbacks by status; an error keeps its retry.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceObserverTest {

    @Test
    fun statusReachesItsCallbackAndErrorCarriesRetry() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val state = MutableLiveData<Resource<Int>>()
        val seen = mutableListOf<String>()
        screen.observeResource(state) {
            onLoading { seen += "loading" }
            onFinished { seen += "finished ${it.status}" }
            onSuccess { seen += "points $it" }
            onError { seen += "error ${it.message}"; it.action?.invoke() }
        }
        // The activity was set up to resumed, so the observer is active. Setting the value here
        // delivers it at once, and the list records the exact order.
        state.value = Resource.loading()
        state.value = Resource.success(250)
        // Loading reaches only onLoading, with no finished call. Success and error each call
        // onFinished first, and the error's action runs when onError invokes it.
        state.value = Resource.error("Server down") { seen += "retried" }
        assertEquals(
            listOf("loading", "finished SUCCESS", "points 250", "finished ERROR", "error Server down", "retried"),
            seen
        )
    }
}
