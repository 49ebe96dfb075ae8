/*
 * Runs the app's API clients against a backend replacement that is started fresh for each test,
 * and checks the results on the server's stored member record or in the errors the app maps.
 * wire() must run before any client is built, because the address goes into the system property
 * first. It builds the session store, one shared HTTP client and the three API interfaces from the
 * app's own factory classes. stop() clears the property and stops the server. The helper signIn
 * leaves a loyalty token in the session, and the shop and error-mapping tests build on that token.
 */
package api

import android.app.Application
import android.content.SharedPreferences
import app.data.PlaybackControls
import app.data.artist
import app.data.genre
import app.di.AppBindingFactory
import app.di.ClientBindingFactory
import app.di.HandlerBindingFactory
import app.di.ProviderFactory
import app.di.RepositoryBindingFactory
import app.error.ApiExceptionMapper
import app.error.ApiExceptionMapperFactory
import app.launch.UseCaseBindingFactory
import app.loyalty.LoginResponse
import app.presentation.NavigatingObserver
import app.presentation.Navigator
import app.repository.RepositoryFactory
import app.repository.RepositoryProviderFactory
import app.shop2.MappingFactory
import backend.BackendServer
import com.ixvadex.abc.exception.AppException
import dagger.internal.SingleCheck
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

// The app's own clients, wired as AppComponent wires them, reach the backend replacement through the
// abc.backend setting; the shop calls carry the session's customer token.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendApiTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer
    private lateinit var session: PlaybackControls
    private lateinit var loyalty: LoyaltyApi
    private lateinit var shop: ShopApi
    private lateinit var vehicles: VehicleApi
    private lateinit var mapper: ApiExceptionMapper

    @Before
    fun wire() {
        // The property is set before any client below is built, and stop() clears it, so a later
        // test cannot reach a server that has already stopped.
        server = BackendServer.start(0)
        System.setProperty("abc.backend", server.url())
        // SingleCheck caches the first instance it provides, so every get() returns the same
        // preferences object to each part of the session chain.
        val prefs = SingleCheck.provider(UseCaseBindingFactory<SharedPreferences>(Provider { app }, 5))
        // The Provider lambdas below read the session field each time they are called, so the
        // tokens that the tests write to the session are the ones that authClient sees.
        session = RepositoryFactory<PlaybackControls>(
            ApiBindingFactory<Any>(AppBindingFactory<Any>(prefs, 8), prefs, 2), Provider { app }, 2
        ).get()
        val client = SingleCheck.provider(ClientBindingFactory<OkHttpClient>(Provider { app }, 1))
        val gson = GsonFactory.InstanceHolder.INSTANCE
        loyalty = ClientBindingFactory<LoyaltyApi>(ApiServiceFactory<Any>(HandlerBindingFactory<Any>(client, 3), gson), 2).get()
        // Only shop calls go through authClient, which is tied to the session. The loyalty and
        // vehicle clients use the bare shared client.
        val authClient = RepositoryBindingFactory<Any>(client, Provider { session }, 1)
        shop = RepositoryProviderFactory<ShopApi>(ApiBindingFactory<Any>(authClient, gson, 0), 4).get()
        vehicles = HandlerBindingFactory<VehicleApi>(MappingFactory<Any>(ProviderFactory<Any>(client, 4), gson, 1), 4).get()
        mapper = ApiExceptionMapperFactory(Provider { app }, gson, HandlerBindingFactory<Any>(Provider { app }, 2)).get()
    }

    @After
    fun stop() {
        System.clearProperty("abc.backend")
        server.stop()
    }

    private fun signIn(phone: String): LoginResponse {
        // signUp returns a registration token. The PIN for verification is read from the server
        // for the same phone.
        val registration = loyalty.signUp(phone, "instance-1").blockingFirst()
        // The verified token is stored as session.genre, which getNewCard and setCustomerToken
        // then take as their first argument.
        return loyalty.verify(registration.registrationToken!!, server.lastPin(phone)).blockingFirst()
            .also { session.genre = it.token!! }
    }

    @Test
    fun signedInMemberShopsWithCustomerToken() {
        signIn("+96170111222")
        // The card's number and type are used for both setEmail and setCustomerToken. The customer
        // token that comes back goes into session.artist before the cart call.
        val card = loyalty.getNewCard(session.genre).blockingFirst().card!!
        shop.setEmail(card.cardNumber, "jane@example.com").blockingFirst()
        session.artist = shop.setCustomerToken(session.genre, card.cardType.orEmpty(), card.cardNumber)
            .blockingFirst().customerToken!!

        shop.addCartItem("HK-600", 2, null, null, null, null).blockingFirst()

        // The assertions read the server's own record, so they check what the request carried and
        // not what the client parsed.
        val line = server.member("+96170111222").getAsJsonArray("cart")[0].asJsonObject
        assertEquals("HK-600", line["sku"].asString)
        assertEquals(2, line["qty"].asInt)
    }

    @Test
    fun mappedErrorCodesReachTheirHandling() {
        // Outcomes are recorded in order, so the final list checks both which path each error took
        // and the order of the calls.
        val handled = mutableListOf<String>()
        val navigator = object : Navigator {
            override fun navigateToSplash() { handled += "splash" }
        }
        // Each call builds a new observer. Successes are recorded as "next", so a call that should
        // fail but succeeds shows up in the list.
        fun observer(mode: Int) = object : NavigatingObserver<Any>(mapper, navigator, mode) {
            override fun onNext(t: Any) { handled += "next" }
            override fun handleError(appException: AppException) {
                handled += "${appException.statusCode} ${appException.code}"
            }
        }
        // No customer token yet: the shop answers 401 with status 103 and the screen returns to splash.
        shop.getCartInfo(null).blockingSubscribe(observer(1))
        // A member without an e-mail asks for a customer token: 455 goes to the screen's handler.
        signIn("+96170333444")
        // An empty card type and a null card number are sent as given. Per the assertion below,
        // the 455 arrives with statusCode 400.
        shop.setCustomerToken(session.genre, "", null).blockingSubscribe(observer(0))
        // An unknown EV token: HTTP 401 from the vehicles backend.
        vehicles.getVehicles("Bearer unknown", "unknown", "application/json").blockingSubscribe(observer(1))

        // There is one entry per call, in order: the navigation from the first call, status and
        // code from the second, and 401 with code -1002 from the vehicles call.
        assertEquals(listOf("splash", "400 455", "401 -1002"), handled)
    }
}
