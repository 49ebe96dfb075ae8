package com.ixvadex.abc

import A0.v_2
import androidx.lifecycle.e_2
import androidx.lifecycle.s_2
import auth.AuthResult
import com.ixvadex.abc.exception.AppException
import app.error.ApiExceptionMapper
import models.Optional
import app.presentation.ErrorHandlingObserver

internal class AppLifecycleObserver(private val app: App) : e_2 {

    override fun C(owner: s_2) {
        app.updateSettingsUseCase.clear()
    }

    override fun L(owner: s_2) {
        app.updateSettingsUseCase.disposeIfActive()
    }

    override fun O(owner: s_2) {
        // Each call starts a new subscription. L disposes an active one and C clears the use case.
        app.updateSettingsUseCase.subscribe(Unit, SettingsUpdateSubscriber(app, app.appExceptionFactory))
    }

    override fun h(owner: s_2) {
        v_2.n(owner)
    }

    override fun j(owner: s_2) {
        v_2.m(owner)
    }

    @Suppress("EmptyFunctionBlock")
    override fun w(owner: s_2) {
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
            app.settingsRelay.a(Optional(authResult))
        }
    }
}
