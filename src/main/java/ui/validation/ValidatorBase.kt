/*
 * Holds a validator's current ValidationState and a relay through which subclasses announce
 * changes to that state.
 */
package ui.validation

import relay.EventRelay

abstract class ValidatorBase {

    val listeners = EventRelay<ValidationState>()

    var state = ValidationState.NOT_VALIDATED
    abstract fun dispose()
    abstract fun validate()
}
