package com.ixvadex.abc

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.auth.AuthResult
import com.ixvadex.abc.exception.AppException
import app.error.ApiExceptionMapper
import models.Optional
import app.presentation.ErrorHandlingObserver

internal class AppLifecycleObserver(private val app: App) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        app.updateSettingsUseCase.clear()
    }

    override fun onStop(owner: LifecycleOwner) {
        app.updateSettingsUseCase.disposeIfActive()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Each call starts a new subscription. onStop disposes an active one and onDestroy clears the use case.
        app.updateSettingsUseCase.subscribe(Unit, SettingsUpdateSubscriber(app, app.appExceptionFactory))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    @Suppress("EmptyFunctionBlock")
    override fun onPause(owner: LifecycleOwner) {
    }

    // Stores each settings update and publishes it to the relay; errors are ignored
    private class SettingsUpdateSubscriber(
        private val app: App,
        exceptionFactory: ApiExceptionMapper
    ) : ErrorHandlingObserver<AuthResult>(exceptionFactory) {
        /**
         * A failed update leaves the stored result and the relay unchanged.
         */
        override fun handleError(e: AppException) {
        }

        override fun onNext(authResult: AuthResult) {
            // The result is stored before it is published, so relay listeners that read dataStore
            // see the new value.
            app.dataStore.authResult = authResult
            app.settingsRelay.accept(Optional(authResult))
        }
    }
}
