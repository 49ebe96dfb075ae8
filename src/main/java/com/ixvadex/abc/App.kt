/*
 * Configures process-wide services once at startup: OneSignal push with an id read through
 * encryptor, Fresco and Coil image loading on the two injected OkHttp clients, a default
 * notification channel, and process lifecycle observation. DaggerApplication injects the @Inject
 * fields inside super.onCreate(), so every later step depends on that call coming first.
 */
package com.ixvadex.abc

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.backends.okhttp3.OkHttpNetworkFetcher
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.jakewharton.rxrelay2.BehaviorRelay
import com.onesignal.OneSignal
import okhttp3.OkHttpClient
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ProcessLifecycleOwner
import app.auth.AuthResult
import app.error.ApiExceptionMapper
import app.injection.AppInjectorFactory
import injection.ImageCacheInitializer
import javax.inject.Inject
import app.launch.UpdateSettingsUseCase
import models.Optional
import push.NotificationClickHandler
import security.Encryptor
import app.data.DataStore

class App : DaggerApplication() {

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var okHttpClientNoCache: OkHttpClient

    @Inject
    lateinit var updateSettingsUseCase: UpdateSettingsUseCase

    @Inject
    lateinit var appExceptionFactory: ApiExceptionMapper

    /**
     * Receives each AuthResult from the subscriber in AppLifecycleObserver; as a BehaviorRelay it
     * replays the latest value to new subscribers.
     */
    @Inject
    lateinit var settingsRelay: BehaviorRelay<Optional<AuthResult>>

    @Inject
    lateinit var dataStore: DataStore

    @Inject
    lateinit var encryptor: Encryptor

    private val lifecycleObserver: Lazy<AppLifecycleObserver> = lazy { AppLifecycleObserver(this) }

    /**
     * DaggerApplication uses this injector to fill the fields above; AppInjectorFactory is given
     * this App.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = AppInjectorFactory().create(this)

    override fun onCreate() {
        super.onCreate()

        val oneSignalAppId = encryptor.decrypt(getString(R.string.one_signal))
        OneSignal.initWithContext(this, oneSignalAppId)
        OneSignal.Notifications.addClickListener(NotificationClickHandler(this))

        // Fresco setup with the OkHttp-backed network fetcher and downsampling
        val config = ImagePipelineConfig.newBuilder(this).apply {
            setNetworkFetcher(OkHttpNetworkFetcher(okHttpClient))
            setDownsampleEnabled(true)
        }.build()
        // Fresco must be initialized once per process, before any drawee view is inflated;
        // onCreate meets this because it runs once per process.
        Fresco.initialize(this, config)

        // Image loader; the decoder added depends on the API level
        Coil.setImageLoader(ImageLoader.Builder(this).run {
            okHttpClient(okHttpClientNoCache)
            diskCache(
                ImageCacheInitializer(this@App)
            )
            components {
                // ImageDecoderDecoder uses the platform ImageDecoder added in API 28; older
                // devices get GifDecoder instead, so animated images decode on both.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            build()
        })

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = NotificationManagerCompat.from(this)

            // Create the notification channel.
            val name = getString(R.string.notifications_title)
            val description = getString(R.string.notifications_text)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Once a channel with this id exists, later calls only update its name and
            // description, so changes to sound, lights or importance reach only new installs
            // unless the id changes.
            val mChannel = NotificationChannel("notification_channel_default", name, importance)
            mChannel.description = description
            mChannel.group = null
            mChannel.setShowBadge(true)
            mChannel.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT)
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.vibrationPattern = null
            mChannel.enableVibration(true)

            notificationManager.createNotificationChannel(mChannel)
        }

        // ProcessLifecycleOwner sends onStart when the first activity starts and onStop shortly
        // after the last one stops, and these calls drive the settings subscription in
        // AppLifecycleObserver.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver.value)
    }
}
