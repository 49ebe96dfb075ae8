/*
 * Runs one-time process setup: reads an app id through encryptor for initWithContext, configures
 * image loading around okHttpClient and okHttpClientNoCache with warnings on repeated setup,
 * registers a high-importance notification channel on API 26 and above, and finally attaches
 * AppLifecycleObserver. Every step after super.onCreate() reads lateinit injected fields, so they
 * must already be assigned by then.
 */
package com.ixvadex.abc

import Ed.b_2
import Y2.p_2
import Y2.t_2
import Ye.A_2
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.B_2
import auth.AuthResult
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.nativecode.NativeCodeInitializer
import app.error.ApiExceptionMapper
import app.injection.AppInjectorFactory
import injection.ImageCacheInitializer
import java.lang.reflect.InvocationTargetException
import javax.inject.Inject
import k1.u_2
import app.launch.UpdateSettingsUseCase
import models.Optional
import push.NotificationClickHandler
import security.Encryptor
import storage.DataStore

class App : b_2() {

    @Inject
    lateinit var okHttpClient: A_2

    @Inject
    lateinit var okHttpClientNoCache: A_2

    @Inject
    lateinit var updateSettingsUseCase: UpdateSettingsUseCase

    @Inject
    lateinit var appExceptionFactory: ApiExceptionMapper

    @Inject
    lateinit var settingsRelay: ia.a_2<Optional<AuthResult>>

    @Inject
    lateinit var dataStore: DataStore

    @Inject
    lateinit var encryptor: Encryptor

    /**
     * Created on first access in the last step of onCreate; the observer holds this App and reads
     * its injected fields when lifecycle callbacks arrive.
     */
    private val lifecycleObserver: Lazy<AppLifecycleObserver> = lazy { AppLifecycleObserver(this) }

    override fun a(): dagger.android.a_2<out b_2> = AppInjectorFactory().create(this)

    override fun onCreate() {
        super.onCreate()

        // The resource string goes through encryptor.decrypt, and only the result is used as the
        // id for initWithContext.
        val oneSignalAppId = encryptor.decrypt(getString(R.string.one_signal))
        (ma.b_2.a_5.value as ma.a_2).initWithContext(this, oneSignalAppId)
        (ma.b_2.a_5.value as ma.a_2).notifications.addClickListener(NotificationClickHandler(this))

        // Fresco setup with the OkHttp-backed network fetcher and downsampling
        val config = q4.f_2(q4.f_2.a_2(this).apply {
            c = m4.a_2(okHttpClient)
            b = true
        })

        A4.b_2.d()
        // If the flag is already set, this block has run before; that case only logs a warning,
        // and only when level 5 is enabled, and setup continues.
        if (X3.b_2.b) {
            if (L3.a_2.a.a(5)) {
                L3.b_2.b(
                    5, X3.b_2::class.java.simpleName,
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
                )
            }
        } else {
            X3.b_2.b = true
        }
        o4.v_2.e = true
        // init(Context) is called through reflection, so a missing class or method, or an
        // exception thrown inside init, lands in one of the four catch blocks, each passing
        // o4.v_2(0) to N4.a_2.a, instead of crashing startup.
        if (!N4.a_2.b()) {
            A4.b_2.d()
            try {
                NativeCodeInitializer::class.java.getMethod("init", Context::class.java).invoke(null, this)
            } catch (e: ClassNotFoundException) {
                N4.a_2.a(o4.v_2(0))
            } catch (e: IllegalAccessException) {
                N4.a_2.a(o4.v_2(0))
            } catch (e: InvocationTargetException) {
                N4.a_2.a(o4.v_2(0))
            } catch (e: NoSuchMethodException) {
                N4.a_2.a(o4.v_2(0))
            } finally {
                A4.b_2.d()
            }
        }
        val appContext = applicationContext
        // The class lock makes the check of t and its assignment one step; t is assigned even
        // after the warning, so a repeat call replaces the earlier instance built from config.
        synchronized(q4.i_2::class.java) {
            if (q4.i_2.t != null && L3.a_2.a.a(5)) {
                L3.b_2.b(
                    5, q4.i_2::class.java.simpleName,
                    "ImagePipelineFactory has already been initialized! `ImagePipelineFactory.initialize(...)` should only be called once to avoid unexpected behavior."
                )
            }
            q4.i_2.t = q4.i_2(config)
        }
        A4.b_2.d()
        val controllerBuilderSupplier = D5.Q2_2(appContext)
        X3.b_2.a = controllerBuilderSupplier
        SimpleDraweeView.i = controllerBuilderSupplier
        A4.b_2.d()
        A4.b_2.d()

        // Image loader; the decoder added depends on the API level
        W2.g_2.a_2(this).run {
            d = lazyOf(okHttpClientNoCache)
            // Kotlin's lazy takes a () -> T here, so ImageCacheInitializer runs on the first read
            // of c, not during onCreate, while d wraps the client that is already injected.
            c = lazy(
                ImageCacheInitializer(this@App)
            )
            e = W2.b_2.a_2().run {
                // API 28 and above gets the t_2 factory and older versions get the p_2 one;
                // exactly one is added.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    this.e.add(t_2.a_2())
                } else {
                    this.e.add(p_2.a_2())
                }
                c()
            }
            val frescoConfig = a()
            W2.a_2.b(frescoConfig)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = u_2(this)

            // Create the notification channel.
            val name = getString(R.string.notifications_title)
            val description = getString(R.string.notifications_text)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel("notification_channel_default", name, importance)
            mChannel.description = description
            mChannel.group = null
            mChannel.setShowBadge(true)
            mChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.vibrationPattern = null
            mChannel.enableVibration(true)

            u_2.b_2.a(notificationManager.b, mChannel)
        }

        B_2.i.f.a(lifecycleObserver.value)
    }
}
