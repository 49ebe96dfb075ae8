package app.data

import app.auth.AuthResult
import com.jakewharton.rxrelay2.BehaviorRelay
import dagger.internal.Factory
import models.Optional

/**
 * Builds the relay the latest shop settings ([AuthResult]) are published on; it starts empty.
 */
class AuthResultFlowFactory : Factory<BehaviorRelay<Optional<AuthResult>>> {
    /**
     * Each get creates a new relay; subscribers receive nothing until the first Optional is
     * accepted.
     */
    override fun get(): BehaviorRelay<Optional<AuthResult>> = BehaviorRelay.create()

    object InstanceHolder {
        @JvmField
        val INSTANCE = AuthResultFlowFactory()
    }
}
