package adapters

import toggle.ToggleHandler

/** Hands a switch's new state to its [handler]; kind 2 is the settings push switch. */
class CallbackAdapter(val kind: Int, private val handler: ToggleHandler) : (Boolean) -> Unit {
    /**
     * Each change of the switch reaches the handler once, with the state it changed to.
     */
    override fun invoke(checked: Boolean) = handler(checked)
}
