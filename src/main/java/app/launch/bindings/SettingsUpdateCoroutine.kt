package app.launch.bindings

import app.auth.AuthResult
import app.launch.bindings.SplashViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the repository's observable emits the settings once.
internal val SplashViewModel.fetchSettings: suspend () -> AuthResult
    get() = { this.updateSettingsUseCase.repository.let { imp -> suspendCancellableCoroutine<AuthResult> { imp.fetch().subscribe(ResumeSubscriber(it)) } } }
